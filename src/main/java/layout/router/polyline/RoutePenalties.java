/*
 * The costs a routing run charges.
 */
package layout.router.polyline;

class RoutePenalties {
   private final double groupingCost = 5.0D;
   private final double nodeLabelCrossingCost = 4.0D;

   // Charged for a point outside the current edge's group.
   double getGroupingCost() {
      return this.groupingCost;
   }

   // Charged per node label crossing.
   double getNodeLabelCrossingCost() {
      return this.nodeLabelCrossingCost;
   }
}
