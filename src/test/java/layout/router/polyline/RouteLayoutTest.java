/*
 * Tests RouteLayout on a LayoutGraph through its bind, route and unbind steps, and through run,
 * which the last test uses alone to get routes. While bound, the graph is rewritten for routing.
 * Edges in a shared target group are reversed, and source and target providers answer for the
 * opposite end of reversed edges. A PolylineKeys.GROUP_KEY provider groups edges that share an id
 * at the same end, and grouped edges share one descriptor length. route builds RouteChains in
 * layout.data whose grouped members share point objects, and unbind writes the points back and
 * restores the edge directions and the providers. A NODE_LABEL_KEY provider makes routes avoid
 * grid cells covered by node labels.
 */
package layout.router.polyline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.algo.Maps;
import app.base.Edge;
import app.base.EdgeMap;
import app.base.Node;
import app.layout.EdgeKeys;
import app.layout.LayoutGraph;
import app.layout.PortKeys;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class RouteLayoutTest {
   private static EdgeMap map(Object... edgesAndValues) {
      EdgeMap map = Maps.createEdgeMap();
      // Arguments alternate edge and value; an odd count makes the last read run past the array
      // and throw ArrayIndexOutOfBoundsException.
      for(int i = 0; i < edgesAndValues.length; i += 2) {
         map.set(edgesAndValues[i], edgesAndValues[i + 1]);
      }

      return map;
   }

   @Test
   void groupedEdgesShareRoutesAndTheRunRestoresTheGraph() {
      LayoutGraph graph = new LayoutGraph();
      Node a = graph.createNode(0, 0);
      Node b = graph.createNode(1, 2);
      Node c = graph.createNode(2, 1);
      Node k = graph.createNode(1, 3);
      Node d = graph.createNode(5, 5);
      Edge e1 = graph.createEdge(a, b);
      Edge e2 = graph.createEdge(a, c);
      Edge e3 = graph.createEdge(a, k);
      Edge e4 = graph.createEdge(b, d);
      Edge e5 = graph.createEdge(c, d);
      Object s = new Object();
      Object t = new Object();
      // e1, e2 and e3 share id s at their common source a; e4 and e5 share id t at their common
      // target d, so that group is the one reversed.
      EdgeMap sourceIds = map(e1, s, e2, s, e3, s);
      EdgeMap targetIds = map(e4, t, e5, t);
      // The source group takes the larger of e1's 10 and e2's 25, which also gives 25 to e3
      // although it has no descriptor; the target group ends at 30, e4's second value, above e5's
      // 12.
      EdgeMap descriptors = map(e1, new RouteDescriptor(10, 1), e2, new RouteDescriptor(25, 2), e4, new RouteDescriptor(3, 30), e5, new RouteDescriptor(4, 12));
      EdgeMap sourceConstraints = map(e4, "at b");
      graph.addDataProvider(EdgeKeys.SOURCE_GROUP_ID, sourceIds);
      graph.addDataProvider(EdgeKeys.TARGET_GROUP_ID, targetIds);
      graph.addDataProvider(RouteLayout.DESCRIPTOR_KEY, descriptors);
      graph.addDataProvider(EdgeKeys.SOURCE_CONSTRAINT, sourceConstraints);

      RouteLayout layout = new RouteLayout(graph);
      layout.bind();
      layout.route();
      // While bound: e4 runs from d, its views answer for the opposite end, and each group has the
      // largest length of its members (reversed members count their preferred length).
      assertSame(d, e4.source());
      // e4's source constraint "at b" is read under TARGET_CONSTRAINT while the edge runs from d.
      assertEquals("at b", graph.getDataProvider(EdgeKeys.TARGET_CONSTRAINT).get(e4));
      // Likewise, e5's target id t is read under SOURCE_GROUP_ID.
      assertSame(t, graph.getDataProvider(EdgeKeys.SOURCE_GROUP_ID).get(e5));
      assertEquals(25.0, layout.getSettings().getDescriptor(e1).getDescriptorLength());
      assertEquals(25.0, layout.getSettings().getDescriptor(e3).getDescriptorLength());
      assertEquals(30.0, layout.getSettings().getDescriptor(e5).getDescriptorLength());
      assertEquals(4.0, layout.getSettings().getDescriptor(e5).getPreferredLength());
      // The chains stay in layout.data after unbind and are checked afterwards.
      layout.unbind();

      // e1 and e3 go (0,0),(1,0),(1,1),(1,2) on the same point instances; e2 leaves at (0,1).
      RouteChain chain1 = layout.data.getChain(e1);
      RouteChain chain3 = layout.data.getChain(e3);
      for(int i = 0; i < 4; ++i) {
         // assertSame shows that the grouped routes share point objects, not just equal
         // coordinates.
         assertSame(chain1.get(i), chain3.get(i));
      }

      assertSame(chain1.get(0), layout.data.getChain(e2).get(0));
      assertSame(chain1.get(2), layout.data.getChain(e2).get(2));
      for(int i = 0; i < 4; ++i) {
         // The reversed e4 and e5 start together at d and share their first four points.
         assertSame(layout.data.getChain(e4).get(i), layout.data.getChain(e5).get(i));
      }

      // After the run: e4 runs b to d again, along its route, and every provider is as it was.
      assertSame(b, e4.source());
      assertSame(d, e4.target());
      List points = graph.getEdgeLayout(e4).getPoints();
      // Written back from b (1, 2) to d (5, 5), x runs first to 5 and then y to 5, one point per
      // grid step.
      assertEquals(Arrays.asList(new Point(1, 2), new Point(2, 2), new Point(3, 2), new Point(4, 2), new Point(5, 2), new Point(5, 3), new Point(5, 4), new Point(5, 5)), points);
      assertEquals(Arrays.asList(new Point(0, 0), new Point(1, 0), new Point(1, 1), new Point(1, 2)), graph.getEdgeLayout(e1).getPoints());
      assertSame(sourceIds, graph.getDataProvider(EdgeKeys.SOURCE_GROUP_ID));
      assertSame(targetIds, graph.getDataProvider(EdgeKeys.TARGET_GROUP_ID));
      assertSame(descriptors, graph.getDataProvider(RouteLayout.DESCRIPTOR_KEY));
      assertSame(sourceConstraints, graph.getDataProvider(EdgeKeys.SOURCE_CONSTRAINT));
      // Providers that exist only while bound are gone after unbind.
      assertNull(graph.getDataProvider(EdgeKeys.TARGET_CONSTRAINT));
      assertNull(graph.getDataProvider(PortKeys.SOURCE_CANDIDATES));
      assertNull(graph.getDataProvider(PortKeys.TARGET_CANDIDATES));
      assertNull(graph.getDataProvider(PolylineKeys.GROUP_KEY));
   }

   @Test
   void groupsFormOnlyWhereAnIdIsSharedAndOnlyWithAGroupIdProvider() {
      LayoutGraph graph = new LayoutGraph();
      Node a = graph.createNode(0, 0);
      Node b = graph.createNode(2, 0);
      Node c = graph.createNode(0, 2);
      Edge ab = graph.createEdge(a, b);
      Edge cb = graph.createEdge(c, b);
      Edge ac = graph.createEdge(a, c);
      Edge cx = graph.createEdge(c, graph.createNode(2, 2));
      Edge cy = graph.createEdge(c, graph.createNode(2, 3));
      Object id = new Object();
      // ab and cb share the source id at different sources; ac's target id is its own at c; cx and
      // cy have equal ids that are distinct objects.
      graph.addDataProvider(EdgeKeys.SOURCE_GROUP_ID, map(ab, id, cb, id, cx, new String("g"), cy, new String("g")));
      graph.addDataProvider(EdgeKeys.TARGET_GROUP_ID, map(ac, new Object()));
      RouteLayout layout = new RouteLayout(graph);
      layout.bind();
      for(Edge edge : new Edge[]{ab, cb, ac}) {
         assertNull(graph.getDataProvider(PolylineKeys.GROUP_KEY).get(edge));
      }

      // ac's target id has no partner, so ac is not reversed.
      assertSame(a, ac.source());
      assertNotNull(graph.getDataProvider(PolylineKeys.GROUP_KEY).get(cx));
      assertSame(graph.getDataProvider(PolylineKeys.GROUP_KEY).get(cx), graph.getDataProvider(PolylineKeys.GROUP_KEY).get(cy));
      layout.unbind();

      // Without a group id provider the stages leave every provider in place.
      LayoutGraph plain = new LayoutGraph();
      Edge edge = plain.createEdge(plain.createNode(0, 0), plain.createNode(1, 1));
      EdgeMap constraints = map(edge, "north");
      EdgeMap descriptors = map(edge, new RouteDescriptor(2, 3));
      plain.addDataProvider(EdgeKeys.SOURCE_CONSTRAINT, constraints);
      plain.addDataProvider(RouteLayout.DESCRIPTOR_KEY, descriptors);
      RouteLayout run = new RouteLayout(plain);
      run.bind();
      // Without a group id provider, bind leaves the constraint and descriptor providers as given
      // and adds neither a target constraint nor a group provider.
      assertSame(constraints, plain.getDataProvider(EdgeKeys.SOURCE_CONSTRAINT));
      assertSame(descriptors, plain.getDataProvider(RouteLayout.DESCRIPTOR_KEY));
      assertNull(plain.getDataProvider(EdgeKeys.TARGET_CONSTRAINT));
      assertNull(plain.getDataProvider(PolylineKeys.GROUP_KEY));
      run.route();
      run.unbind();
      // The single edge from (0, 0) to (1, 1) goes x first, then y.
      assertEquals(Arrays.asList(new Point(0, 0), new Point(1, 0), new Point(1, 1)), plain.getEdgeLayout(edge).getPoints());
   }

   @Test
   void nodeLabelsTurnTheRouteAwayFromTheCellsTheyCover() {
      LayoutGraph graph = new LayoutGraph();
      Node a = graph.createNode(0, 0);
      Node b = graph.createNode(2, 2);
      Node d = graph.createNode(1, 0);
      Edge ab = graph.createEdge(a, b);
      Edge ad = graph.createEdge(a, d);
      new RouteLayout(graph).run();
      // Without labels, ab goes x first along y 0 to (2, 0), then down to (2, 2).
      assertEquals(Arrays.asList(new Point(0, 0), new Point(1, 0), new Point(2, 0), new Point(2, 1), new Point(2, 2)), graph.getEdgeLayout(ab).getPoints());

      // The labels of a and b lie over (1,0), on ab's x-first path only; d has none.
      Rectangle label = new Rectangle(1, 0, 1, 1);
      // The provider gives a label rectangle for a and b and none for d.
      graph.addDataProvider(RouteLayout.NODE_LABEL_KEY, node -> node == d ? null : label);
      RouteLayout layout = new RouteLayout(graph);
      layout.run();
      // With (1, 0) covered, ab takes the y-first path, which avoids that cell.
      assertEquals(Arrays.asList(new Point(0, 0), new Point(0, 1), new Point(0, 2), new Point(1, 2), new Point(2, 2)), graph.getEdgeLayout(ab).getPoints());
      // a ends two edges but its label counts once at (1,0), where ad ends.
      assertEquals(Arrays.asList(1.0, 1.0), layout.data.getChain(ad).get(1).getEdgeData().getData(EdgeDataKeys.LABEL_CROSSINGS));
   }
}
