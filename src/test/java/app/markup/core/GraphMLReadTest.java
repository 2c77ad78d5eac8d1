/*
 * Reads a small GraphML document into a Graph through MarkupLoader and checks how registered
 * acceptors and data maps receive the values. A key is read only when its attribute name, scope
 * and type all match a registration. A data element without text ends the read with
 * HandlerException. A ValueHolder returned by registration stays unset while reading and
 * afterwards holds the acceptor that got the values. The read helper feeds the document to a fresh
 * Graph as UTF-8 bytes, and GraphMLWriteTest reuses it.
 */
package app.markup.core;

import static org.junit.jupiter.api.Assertions.*;

import app.markup.core.handlers.HandlerException;
import app.reflect.DataAcceptor;
import app.reflect.Graph;
import app.reflect.ItemRef;
import app.util.Maps;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GraphMLReadTest {

    /**
     * Nodes a, b and c carry int weights 1, 2 and 3 under key w, and edges a->b and b->c carry
     * string labels under key l. Registrations name the keys by attr.name (weight, label), not by
     * the ids w and l.
     */
    static final String DOC = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'>"
        + "<key id='w' for='node' attr.name='weight' attr.type='int'/>"
        + "<key id='l' for='edge' attr.name='label' attr.type='string'/>"
        + "<graph edgedefault='directed'>"
        + "<node id='a'><data key='w'>1</data></node><node id='b'><data key='w'>2</data></node>"
        + "<node id='c'><data key='w'>3</data></node>"
        + "<edge source='a' target='b'><data key='l'>ab</data></edge>"
        + "<edge source='b' target='c'><data key='l'>bc</data></edge>"
        + "</graph></graphml>";

    static Graph read(MarkupLoader loader, String doc) throws HandlerException {
        Graph graph = new Graph();
        loader.read(new ByteArrayInputStream(doc.getBytes(StandardCharsets.UTF_8)), graph);
        return graph;
    }

    @Test
    void readsDataIntoAcceptorsUnderCreatedItems() throws Exception {
        MarkupLoader loader = new MarkupLoader();
        DataAcceptor weights = Maps.wrap(new HashMap());
        loader.addDataAcceptor("weight", AttributeType.INT, Scope.NODE, weights);
        ValueHolder labels = loader.addDataMap("label", Scope.EDGE, AttributeType.STRING);
        Graph graph = read(loader, DOC);
        List nodes = graph.getNodes();
        assertEquals(3, nodes.size());
        // Nodes come back in document order, so node i holds weight i + 1.
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, weights.getInt(nodes.get(i)));
        }
        // The second edge, b->c, must point at the very node instances created for b and c.
        ItemRef second = (ItemRef) graph.getEdges().get(1);
        assertSame(nodes.get(1), second.getSource());
        assertSame(nodes.get(2), second.getTarget());
        // addDataMap supplies its own storage, which is reached through the holder's value after
        // reading.
        DataAcceptor map = (DataAcceptor) labels.getValue();
        assertEquals("ab", map.get(graph.getEdges().get(0)));
        assertEquals("bc", map.get(second));
    }

    @Test
    void keyOfOtherScopeOrTypeIsNotRead() throws Exception {
        MarkupLoader loader = new MarkupLoader();
        Map edgeWeights = new HashMap();
        Map doubleWeights = new HashMap();
        // Each registration differs from a key in the document in one respect: weight for edges
        // instead of nodes, weight as double instead of int, and label for nodes instead of edges.
        // So none of them may receive data.
        loader.addDataAcceptor("weight", AttributeType.INT, Scope.EDGE, Maps.wrap(edgeWeights));
        loader.addDataAcceptor("weight", AttributeType.DOUBLE, Scope.NODE, Maps.wrap(doubleWeights));
        ValueHolder nodeLabels = loader.addDataMap("label", Scope.NODE, AttributeType.STRING);
        read(loader, DOC);
        assertTrue(edgeWeights.isEmpty());
        assertTrue(doubleWeights.isEmpty());
        // A data map whose key never matched stays unset.
        assertFalse(nodeLabels.isSet());
    }

    @Test
    void dataWithoutTextThrows() throws Exception {
        MarkupLoader loader = new MarkupLoader();
        loader.addDataAcceptor("weight", AttributeType.INT, Scope.NODE, Maps.wrap(new HashMap()));
        // Replacing b's weight with an empty data element makes the whole read fail rather than
        // skip that node.
        assertThrows(HandlerException.class,
            () -> read(loader, DOC.replace("<data key='w'>2</data>", "<data key='w'/>")));
    }

    @Test
    void holderIsSetAfterReadingWithTheAcceptorThatGotTheValues() throws Exception {
        MarkupLoader loader = new MarkupLoader();
        Map weights = new HashMap();
        DataAcceptor acceptor = Maps.wrap(weights);
        // This registration selects keys by a predicate on the key element's attr.name, with no
        // scope given.
        ValueHolder holder = loader.addDataAcceptor(
            context -> "weight".equals(context.getElement().getAttribute("attr.name")),
            AttributeType.INT, acceptor);
        List seenWhileReading = new ArrayList();
        // Each key handler call records whether the holder was already set at that moment.
        loader.addKeyHandler((context, key) -> seenWhileReading.add(Boolean.valueOf(holder.isSet())));
        read(loader, DOC);
        assertFalse(seenWhileReading.isEmpty());
        // None of the recorded states is true, so the holder is set only after the read finishes.
        // It then holds the same acceptor that received all three weights.
        assertFalse(seenWhileReading.contains(Boolean.TRUE));
        assertTrue(holder.isSet());
        assertSame(acceptor, holder.getValue());
        assertEquals(3, weights.size());
    }

}
