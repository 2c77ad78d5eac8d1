/*
 * Serves an edge's target constraint from the constraint providers PolylineEdgeRouter saved before
 * replacing them, using the router's reversal marks to choose which saved provider to read.
 */
package layout.router.polyline;

import app.algo.DataProviderAdapter;

class GroupedValueProvider extends DataProviderAdapter {
   private final PolylineEdgeRouter router;

   GroupedValueProvider(PolylineEdgeRouter router) {
      this.router = router;
   }

   // Reversed edges answer with the value saved for the opposite end.
   public Object get(Object item) {
      if(PolylineEdgeRouter.getReversalMarks(this.router).getBool(item)) {
         // Yields null when the graph had no such provider before installHooks replaced it.
         return PolylineEdgeRouter.getSavedSourceConstraints(this.router) != null?PolylineEdgeRouter.getSavedSourceConstraints(this.router).get(item):null;
      } else {
         return PolylineEdgeRouter.getSavedTargetConstraints(this.router) != null?PolylineEdgeRouter.getSavedTargetConstraints(this.router).get(item):null;
      }
   }
}
