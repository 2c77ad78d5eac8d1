/*
 * Routes the edges of a LayoutGraph in one run with the polyline stages bound: edges that share a
 * group id (EdgeKeys.SOURCE_GROUP_ID or TARGET_GROUP_ID, the same id object) at a common node share
 * their route points. After run() each edge's layout holds its route, the cells from its source to
 * its target, and the graph's providers are as they were.
 *
 * The path search is a plain stand-in, not a real router's search: for each edge it takes the
 * cheaper of the two orthogonal L-shaped paths over integer cells (x first or y first), reusing
 * the points that the stages hand over through collectAdjustments. On a tie it prefers x first
 * and y first in turn, edge by edge. Its cells carry the label crossings of the node labels given
 * under NODE_LABEL_KEY, one for each label over a cell.
 */
package layout.router.polyline;

import app.base.DataProvider;
import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeList;
import app.base.Node;
import app.layout.LayoutGraph;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RouteLayout {
   // Key of an optional provider of a RouteDescriptor per edge.
   public static final Object DESCRIPTOR_KEY = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";
   // Key of an optional provider of a node's label as a Rectangle of grid cells (null: no label).
   public static final Object NODE_LABEL_KEY = "RouteLayout.NODE_LABEL_KEY";
   private final LayoutGraph graph;
   private final RouteSettings settings;
   private RouterStage[] stages;
   // One RouteEdgeData per cell, by its Point.
   private HashMap cells;
   // The search results of the last run.
   RouteData data;

   public RouteLayout(LayoutGraph graph) {
      this.graph = graph;
      this.settings = new RouteSettings(this);
   }

   public void run() {
      this.bind();
      this.route();
      this.unbind();
   }

   LayoutGraph getGraph() {
      return this.graph;
   }

   RouteSettings getSettings() {
      return this.settings;
   }

   // The stages are bound after the caller has put its providers on the graph.
   void bind() {
      this.stages = new RouterStage[]{new CrossingPenalty(), new PolylineEdgeRouter()};
      for(int i = 0; i < this.stages.length; ++i) {
         this.stages[i].onBindLayout(this);
      }
   }

   // Routes context by context, then writes each route into its edge's layout.
   void route() {
      this.data = new RouteData();
      this.cells = new HashMap();
      // A group's edges form one context; every other edge forms a context of its own.
      DataProvider groups = this.graph.getDataProvider(PolylineKeys.GROUP_KEY);
      ArrayList contexts = new ArrayList();
      HashMap edgesByGroup = new HashMap();
      for(EdgeCursor cursor = this.graph.edges(); cursor.ok(); cursor.next()) {
         Edge edge = cursor.edge();
         this.cover(edge.source());
         this.cover(edge.target());
         Object group = groups != null ? groups.get(edge) : null;
         EdgeList edges = group != null ? (EdgeList)edgesByGroup.get(group) : null;
         if(edges == null) {
            edges = new EdgeList();
            contexts.add(new LayoutContext(edges, this.data, this.settings));
            if(group != null) {
               edgesByGroup.put(group, edges);
            }
         }

         edges.add(edge);
      }

      int turn = 0;
      for(Object item : contexts) {
         LayoutContext context = (LayoutContext)item;
         for(EdgeCursor cursor = context.edges(); cursor.ok(); cursor.next()) {
            context.current = cursor.edge();
            ArrayList adjustments = new ArrayList();
            for(int i = 0; i < this.stages.length; ++i) {
               this.stages[i].onPreLayout(context);
            }

            for(int i = 0; i < this.stages.length; ++i) {
               this.stages[i].collectAdjustments(adjustments);
            }

            this.search(context.current, adjustments, turn++ % 2 == 0);
            for(int i = 0; i < this.stages.length; ++i) {
               this.stages[i].onLayoutStart(context);
            }
         }

         for(int i = 0; i < this.stages.length; ++i) {
            this.stages[i].onLayoutEdges(context);
         }

         for(int i = 0; i < this.stages.length; ++i) {
            this.stages[i].onPostLayout(context);
         }
      }

      // Reversed edges are still reversed here; unbinding turns them and their layouts back.
      for(EdgeCursor cursor = this.graph.edges(); cursor.ok(); cursor.next()) {
         RouteChain chain = this.data.getChain(cursor.edge());
         List points = this.graph.getEdgeLayout(cursor.edge()).getPoints();
         points.clear();
         for(int i = 0; i < chain.size(); ++i) {
            RouteEdgeData cell = chain.get(i).getEdgeData();
            points.add(new Point(cell.x, cell.y));
         }
      }
   }

   void unbind() {
      for(int i = this.stages.length - 1; i >= 0; --i) {
         this.stages[i].onUnbindLayout();
      }

      this.stages = null;
   }

   // Stores the cheaper L-shaped path of the edge as its chain and route node.
   private void search(Edge edge, List adjustments, boolean xFirst) {
      ArrayList best = this.path(edge, xFirst, adjustments);
      ArrayList other = this.path(edge, !xFirst, adjustments);
      if(this.cost(other) < this.cost(best)) {
         best = other;
      }

      HashMap spacings = new HashMap();
      spacings.put(best.get(0), new RouteSpacing(null));
      for(int i = 1; i < best.size(); ++i) {
         RoutePoint previous = (RoutePoint)best.get(i - 1);
         RoutePoint point = (RoutePoint)best.get(i);
         point.setPrevious(previous);
         spacings.put(point, new RouteSpacing(this.bendOf(previous, point)));
      }

      this.data.store(edge, new RouteChain(best), new RouteNode(new RoutePath(best), spacings));
   }

   private ArrayList path(Edge edge, boolean xFirst, List adjustments) {
      Point from = this.graph.getPosition(edge.source());
      Point to = this.graph.getPosition(edge.target());
      ArrayList points = new ArrayList();
      int x = from.x;
      int y = from.y;
      RouteBend bend = null;
      while(true) {
         points.add(this.pointAt(this.cell(x, y), bend, adjustments));
         int dx = 0;
         int dy = 0;
         if(x != to.x && (xFirst || y == to.y)) {
            dx = Integer.signum(to.x - x);
         } else if(y != to.y) {
            dy = Integer.signum(to.y - y);
         } else {
            return points;
         }

         x += dx;
         y += dy;
         bend = new RouteBend(dx, dy);
      }
   }

   // A handed-over point in the cell is reused; otherwise a new point is made.
   private RoutePoint pointAt(RouteEdgeData cell, RouteBend bend, List adjustments) {
      for(Object item : adjustments) {
         if(((RoutePoint)item).getEdgeData() == cell) {
            return (RoutePoint)item;
         }
      }

      return new RoutePoint(cell, bend);
   }

   // One per point, plus what every stage charges for it.
   private double cost(List points) {
      double cost = points.size();
      double[] costs = new double[1];
      for(Object item : points) {
         RoutePoint point = (RoutePoint)item;
         for(int i = 0; i < this.stages.length; ++i) {
            costs[0] = 0.0D;
            this.stages[i].punishCrossings(point, point.getEdgeData(), null, null, costs, null);
            cost += costs[0] + this.stages[i].getExtraCost(point);
         }
      }

      return cost;
   }

   private RouteBend bendOf(RoutePoint previous, RoutePoint point) {
      return new RouteBend(Integer.signum(point.getEdgeData().x - previous.getEdgeData().x), Integer.signum(point.getEdgeData().y - previous.getEdgeData().y));
   }

   private RouteEdgeData cell(int x, int y) {
      Point key = new Point(x, y);
      RouteEdgeData cell = (RouteEdgeData)this.cells.get(key);
      if(cell == null) {
         cell = new RouteEdgeData(x, y);
         this.cells.put(key, cell);
      }

      return cell;
   }

   // Lists the node among the covered nodes of its cell, and records its label's crossings once.
   private void cover(Node node) {
      Point position = this.graph.getPosition(node);
      RouteEdgeData cell = this.cell(position.x, position.y);
      List nodes = listOf(cell, EdgeDataKeys.COVERED_NODES);
      if(!nodes.contains(node)) {
         nodes.add(node);
         this.label(node);
      }
   }

   // Records one crossing (1.0) in each cell that the node's label covers.
   private void label(Node node) {
      DataProvider labels = this.graph.getDataProvider(NODE_LABEL_KEY);
      Rectangle label = labels != null ? (Rectangle)labels.get(node) : null;
      for(int x = 0; label != null && x < label.width; ++x) {
         for(int y = 0; y < label.height; ++y) {
            listOf(this.cell(label.x + x, label.y + y), EdgeDataKeys.LABEL_CROSSINGS).add(1.0D);
         }
      }
   }

   // The cell's list under the key, made and stored when it has none.
   private static List listOf(RouteEdgeData cell, Object key) {
      List list = (List)cell.getData(key);
      if(list == null) {
         list = new ArrayList();
         cell.setData(key, list);
      }

      return list;
   }
}
