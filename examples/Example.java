/*
 * What a caller of the library writes. Run it against the built classes:
 *   mvn -q compile && java -cp target/classes examples/Example.java
 */
import app.algo.Maps;
import app.base.Edge;
import app.base.EdgeMap;
import app.base.Node;
import app.geom.Dimension;
import app.layout.EdgeKeys;
import app.layout.LayoutGraph;
import app.markup.core.AttributeType;
import app.markup.core.Base64;
import app.markup.core.MarkupLoader;
import app.markup.core.Scope;
import app.markup.core.ValueHolder;
import app.reflect.CellRef;
import app.reflect.DataAcceptor;
import app.reflect.DataProvider;
import app.reflect.Graph;
import app.tables.Item;
import app.tables.PositionModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import layout.grid.Container;
import layout.grid.HorizontalLayout;
import layout.grid.Row;
import layout.grid.Table;
import layout.router.polyline.RouteLayout;

public class Example {
    public static void main(String[] args) throws Exception {
        // value types of GraphML keys, by their names
        System.out.println("types: " + AttributeType.allTypes());
        System.out.println("fromName(\"DOUBLE\"): " + AttributeType.fromName("DOUBLE"));

        // Base64 with 76-character lines
        String encoded = Base64.encode("hello, graph".getBytes("UTF-8"));
        System.out.println("base64: " + encoded + " -> " + new String(Base64.decode(encoded), "UTF-8"));

        // write a small graph as GraphML, then read it back
        Graph graph = new Graph();
        CellRef a = graph.createNode(), b = graph.createNode();
        graph.createEdge(a, b);
        DataAcceptor weight = app.util.Maps.wrap(new HashMap());
        weight.set(a, 3);
        weight.set(b, 4);
        MarkupLoader writer = new MarkupLoader();
        writer.addOutput("weight", null, Scope.NODE, AttributeType.INT, weight);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.write(out, graph);
        MarkupLoader reader = new MarkupLoader();
        ValueHolder weights = reader.addDataMap("weight", Scope.NODE, AttributeType.INT);
        Graph copy = new Graph();
        reader.read(new ByteArrayInputStream(out.toByteArray()), copy);
        System.out.println("weight of second node read back: " + ((DataProvider) weights.getValue()).getInt(copy.getNodes().get(1)));

        // a table of two rows, and an item placed halfway along the second row
        Table table = new Table(new PositionModel(), 0, 0, 200, 40);
        Container grid = table.getGrid();
        Row second = grid.addRow();
        HorizontalLayout layout = new HorizontalLayout();
        Item item = table.addItem(layout, HorizontalLayout.newPlacement(second, true, 0.5));
        System.out.println("rows: " + grid.rowCount() + ", table height: " + table.getHeight());
        System.out.println("item at: " + layout.positionFor(item, new Dimension(30, 10)));
        System.out.println("its row is the second: " + (HorizontalLayout.fromItem(item) == second));

        // edge grouping: two edges leaving n with the same source group id share their route points
        LayoutGraph layoutGraph = new LayoutGraph();
        Node n = layoutGraph.createNode(0, 0);
        Edge first = layoutGraph.createEdge(n, layoutGraph.createNode(1, 2));
        Edge other = layoutGraph.createEdge(n, layoutGraph.createNode(2, 1));
        Object group = new Object();
        EdgeMap groupIds = Maps.createEdgeMap();
        groupIds.set(first, group);
        groupIds.set(other, group);
        layoutGraph.addDataProvider(EdgeKeys.SOURCE_GROUP_ID, groupIds);
        new RouteLayout(layoutGraph).run();
        System.out.println("route of the first edge: " + layoutGraph.getEdgeLayout(first).getPoints());
    }
}
