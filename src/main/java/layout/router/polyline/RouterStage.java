/*
 * A stage of a routing run: RouteLayout binds it, calls its hooks around each edge's search and
 * unbinds it. Every hook does nothing here.
 */
package layout.router.polyline;

import java.util.List;

abstract class RouterStage {
   private RouteLayout layout;
   private LayoutContext context;

   protected void onBindLayout(RouteLayout layout) {
      this.layout = layout;
   }

   protected void onUnbindLayout() {
      this.layout = null;
      this.context = null;
   }

   // Called for each edge before its search; the context stays current until the next call.
   protected void onPreLayout(LayoutContext context) {
      this.context = context;
   }

   // Called for each edge after its chain is stored.
   protected void onLayoutStart(LayoutContext context) {
   }

   // Called once per context, after all of its edges have chains.
   protected void onLayoutEdges(LayoutContext context) {
   }

   // Called once per context, after onLayoutEdges.
   protected void onPostLayout(LayoutContext context) {
   }

   // The extra cost of a candidate point for the current edge.
   protected double getExtraCost(RoutePoint point) {
      return 0.0D;
   }

   // Adds the points the search of the current edge may reuse.
   protected void collectAdjustments(List points) {
   }

   // Sets the costs of one search step.
   void punishCrossings(RoutePoint point, RouteEdgeData edgeData, RouteBend[] bends, RouteSpacing[] spacings, double[] costs, double[] extraCosts) {
   }

   protected RouteLayout getLayout() {
      return this.layout;
   }

   protected LayoutContext getContext() {
      return this.context;
   }

   // A debug hook; it records nothing.
   protected void trace(String message, double value, boolean flag) {
   }
}
