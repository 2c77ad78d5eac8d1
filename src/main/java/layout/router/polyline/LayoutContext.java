/*
 * One routing batch: its edges, the edge being routed now, and the route data and settings of the
 * run.
 */
package layout.router.polyline;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeList;

import java.util.List;

class LayoutContext {
   private final EdgeList edges;
   private final RouteData data;
   private final RouteSettings settings;
   Edge current;

   LayoutContext(EdgeList edges, RouteData data, RouteSettings settings) {
      this.edges = edges;
      this.data = data;
      this.settings = settings;
   }

   EdgeCursor edges() {
      return this.edges.edges();
   }

   Edge getCurrentEdge() {
      return this.current;
   }

   RouteData getRoutes() {
      return this.data;
   }

   RouteData getRouteData() {
      return this.data;
   }

   RouteSettings getConfiguration() {
      return this.settings;
   }

   // True when the cell of the edge data holds the current edge's source node.
   boolean isAtSource(RouteEdgeData edgeData) {
      List nodes = (List)edgeData.getData(EdgeDataKeys.COVERED_NODES);
      return nodes != null && nodes.contains(this.current.source());
   }

   boolean isAtTarget(RouteEdgeData edgeData) {
      List nodes = (List)edgeData.getData(EdgeDataKeys.COVERED_NODES);
      return nodes != null && nodes.contains(this.current.target());
   }
}
