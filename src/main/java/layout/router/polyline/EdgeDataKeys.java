/*
 * Keys of the data a RouteEdgeData holds.
 */
package layout.router.polyline;

final class EdgeDataKeys {
   // List of the nodes in the cell.
   static final Object COVERED_NODES = "EdgeDataKeys.COVERED_NODES";
   // List of the nodes the cell crosses.
   static final Object CROSSED_NODES = "EdgeDataKeys.CROSSED_NODES";
   // List of Double, one per node label crossing.
   static final Object LABEL_CROSSINGS = "EdgeDataKeys.LABEL_CROSSINGS";

   private EdgeDataKeys() {
   }
}
