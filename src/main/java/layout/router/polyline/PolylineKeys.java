/*
 * Keys and flags of the polyline routing stages.
 */
package layout.router.polyline;

final class PolylineKeys {
   // The edge to group provider, present while PolylineEdgeRouter is bound.
   static final Object GROUP_KEY = "PolylineKeys.GROUP_KEY";
   // Always false, so the branches that test it never run.
   static final boolean FLOW_FLAG = false;

   private PolylineKeys() {
   }
}
