/*
 * Adds a cost for crossing node labels to each candidate routing cost. onPreLayout reads the
 * configured cost per crossing and switches the stage off unless it is positive. punishCrossings
 * sums that cost over the edge's recorded label crossings and adds the sum to every entry of the
 * costs array.
 */
package layout.router.polyline;

import app.tables.Packer;

import java.util.List;

class CrossingPenalty extends RouterStage {
   private double penalty;
   private boolean enabled;
   private static final long seed = Packer.create(4626732814760142672L, -611636991022705312L, null).derive(255142885661044L);

   /**
    * penalty and enabled start at 0 and false, so labelCost returns 0 until this has run.
    */
   protected void onPreLayout(LayoutContext context) {
      super.onPreLayout(context);
      this.penalty = this.getContext().getConfiguration().getPenalties().getNodeLabelCrossingCost();
      // A zero or negative configured cost disables the stage, and labelCost then skips the edge
      // data entirely.
      this.enabled = this.penalty > 0.0D;
   }

   void punishCrossings(RoutePoint point, RouteEdgeData edgeData, RouteBend[] bends, RouteSpacing[] spacings, double[] costs, double[] extraCosts) {
      long key = seed ^ 0x7bc4d8901061L;
      double cost = this.labelCost(edgeData);
      this.trace("punish node label crossing", cost, false);
      // Each entry of costs is raised by the label cost; a zero cost leaves the array as it was.
      if(cost > 0.0D) {
         for(int i = 0; i < costs.length; ++i) {
            costs[i] += cost;
         }
      }

   }

   // Sums the recorded label crossings of the edge, each weighted by the configured penalty.
   private double labelCost(RouteEdgeData edgeData) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      if(!this.enabled) {
         return 0.0D;
      } else {
         // A missing or empty crossings list yields 0, which leaves costs unchanged.
         List crossings = (List)edgeData.getData(EdgeDataKeys.LABEL_CROSSINGS);
         if(crossings != null && crossings.size() != 0) {
            // Example: crossings [1.0, 2.0] with a penalty of 0.5 sum to 0.5 + 1.0 = 1.5.
            double sum = 0.0D;
            double next;
            for(Double crossing : (List<Double>)crossings) {
               next = sum + crossing * this.penalty;
               if(flag) {
                  return next;
               }
               sum = next;
               if(flag) {
                  break;
               }
            }

            return sum;
         } else {
            return 0.0D;
         }
      }
   }
}
