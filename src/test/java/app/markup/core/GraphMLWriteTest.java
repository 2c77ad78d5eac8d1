/*
 * Writes graphs through MarkupLoader outputs and checks the GraphML produced, mostly by reading it
 * back with a second loader. Each output is registered with an attribute name, an optional URI, a
 * scope and a type, and takes its values from a DataAcceptor. The written keys carry attr.type and
 * attr.uri. A StringProperty is driven directly against a MarkupWriter to pin down XML escaping.
 * COMPLEX values are written through a callback and read back through a deserializer.
 */
package app.markup.core;

import static org.junit.jupiter.api.Assertions.*;

import app.markup.core.model.MarkupWriter;
import app.markup.core.model.ModelContext;
import app.reflect.CellRef;
import app.reflect.DataAcceptor;
import app.reflect.DataProvider;
import app.reflect.Graph;
import app.reflect.ItemRef;
import app.util.Maps;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class GraphMLWriteTest {

    /**
     * Builds a map with two entries, which is the shape every output here needs for two nodes or
     * two edges.
     */
    static DataAcceptor map(Object a, Object va, Object b, Object vb) {
        DataAcceptor map = Maps.wrap(new HashMap());
        map.set(a, va);
        map.set(b, vb);
        return map;
    }

    static String write(MarkupLoader loader, Graph graph) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        loader.write(out, graph);
        // The bytes are decoded as UTF-8, so the document can be searched as text and passed to
        // read, which encodes it as UTF-8 again.
        return out.toString("UTF-8");
    }

    @Test
    void writtenGraphReadsBackWithTheSameValues() throws Exception {
        Graph graph = new Graph();
        CellRef a = graph.createNode();
        CellRef b = graph.createNode();
        ItemRef ab = graph.createEdge(a, b);
        // The two edges run in opposite directions, so reading back has to keep which end is the
        // source.
        ItemRef ba = graph.createEdge(b, a);
        MarkupLoader writer = new MarkupLoader();
        writer.addOutput("rank", null, Scope.NODE, AttributeType.INT, map(a, 7, b, -2));
        writer.addOutput("size", null, Scope.NODE, AttributeType.DOUBLE, map(a, 1.5, b, 2.0));
        // 1765000000000 is beyond int range, so the long type has to survive without truncation;
        // -1 checks the sign.
        writer.addOutput("stamp", null, Scope.NODE, AttributeType.LONG, map(a, 1765000000000L, b, -1L));
        writer.addOutput("bent", null, Scope.EDGE, AttributeType.BOOLEAN, map(ab, true, ba, false));
        // The '<' in x<y has to be escaped on writing and restored on reading, and urn:l is
        // written as attr.uri.
        writer.addOutput("label", "urn:l", Scope.EDGE, AttributeType.STRING, map(ab, "x<y", ba, "z"));
        String doc = write(writer, graph);
        assertTrue(doc.contains("attr.type=\"int\""));
        assertTrue(doc.contains("attr.uri=\"urn:l\""));

        MarkupLoader reader = new MarkupLoader();
        DataAcceptor rank = Maps.wrap(new HashMap());
        DataAcceptor size = Maps.wrap(new HashMap());
        reader.addDataAcceptor("rank", AttributeType.INT, Scope.NODE, rank);
        reader.addDataAcceptor("size", AttributeType.DOUBLE, Scope.NODE, size);
        DataAcceptor stamp = Maps.wrap(new HashMap());
        reader.addDataAcceptor("stamp", AttributeType.LONG, Scope.NODE, stamp);
        ValueHolder bent = reader.addDataMap("bent", Scope.EDGE, AttributeType.BOOLEAN);
        ValueHolder label = reader.addDataMap("label", Scope.EDGE, AttributeType.STRING);
        Graph read = GraphMLReadTest.read(reader, doc);
        // Items read back are matched to the originals by creation order: nodes a and b, then
        // edges ab and ba.
        Object ra = read.getNodes().get(0), rb = read.getNodes().get(1);
        Object rab = read.getEdges().get(0), rba = read.getEdges().get(1);
        assertSame(ra, ((ItemRef) rab).getSource());
        assertEquals(7, rank.getInt(ra));
        assertEquals(-2, rank.getInt(rb));
        assertEquals(1.5, size.getDouble(ra));
        assertEquals(2.0, size.getDouble(rb));
        // stamp.get returns an Object, here a boxed Long, so the expected values are long
        // literals. An int literal would box to an Integer and never be equal.
        assertEquals(1765000000000L, stamp.get(ra));
        assertEquals(-1L, stamp.get(rb));
        // Data maps for the boolean and string keys expose their values through DataProvider.
        assertTrue(((DataProvider) bent.getValue()).getBool(rab));
        assertFalse(((DataProvider) bent.getValue()).getBool(rba));
        assertEquals("x<y", ((DataProvider) label.getValue()).get(rab));
        assertEquals("z", ((DataProvider) label.getValue()).get(rba));
    }

    @Test
    void stringPropertyWritesEscapedTextAndNothingForNull() {
        StringProperty property = new StringProperty("s", Scope.NODE);
        // The entry for "n" maps to null, to show what a null value writes.
        property.setSource(map("a", "<b & \"c\">", "n", null));
        StringWriter text = new StringWriter();
        ModelContext context = new ModelContext(new Graph(), new MarkupWriter(text));
        property.write(context, "a");
        // The characters <, &, > and the double quotes become entities, and only the escaped value
        // is written, with no surrounding element.
        assertEquals("&lt;b &amp; &quot;c&quot;&gt;", text.toString());
        property.write(context, "n");
        // The text is unchanged after writing "n", so a null value appends nothing.
        assertEquals("&lt;b &amp; &quot;c&quot;&gt;", text.toString());
    }

    @Test
    void complexValueGoesThroughItsCallback() throws Exception {
        Graph graph = new Graph();
        CellRef a = graph.createNode();
        CellRef b = graph.createNode();
        MarkupLoader writer = new MarkupLoader();
        writer.addOutput("shape", null, Scope.NODE, AttributeType.COMPLEX, map(a, "box", b, "oval"),
            (w, value) -> w.getWriter().write("<shape kind='" + value + "'/>"));
        String doc = write(writer, graph);
        assertTrue(doc.contains("<shape kind='oval'/>"));

        MarkupLoader reader = new MarkupLoader();
        // The deserializer takes the kind attribute of the data element's first child. The cast to
        // Element needs that child to be the shape element itself, with no text before it.
        ValueHolder shapes = reader.addDeserializer("shape", Scope.NODE, data ->
            data.setValue(((Element) data.getNode().getFirstChild()).getAttribute("kind")));
        Graph read = GraphMLReadTest.read(reader, doc);
        DataProvider values = (DataProvider) shapes.getValue();
        assertEquals("box", values.get(read.getNodes().get(0)));
        assertEquals("oval", values.get(read.getNodes().get(1)));
    }

}
