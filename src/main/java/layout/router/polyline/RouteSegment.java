/*
 * A segment between two route points on one side, with a multiplicity.
 */
package layout.router.polyline;

/**
 * Ends and side are fixed at construction; only the count changes afterwards, through setCount.
 */
class RouteSegment {
   private final RoutePoint start;
   private final RoutePoint end;
   private final RouteSide side;
   private int count;

   RouteSegment(RoutePoint start, RoutePoint end, RouteSide side, int count) {
      this.start = start;
      this.end = end;
      this.side = side;
      this.count = count;
   }

   // Same ends and side.
   boolean matches(RouteSegment other) {
      // The ends and side are compared by reference, and the count is ignored, so two segments
      // match only when they hold the very same point and side instances.
      return other.start == this.start && other.end == this.end && other.side == this.side;
   }

   int getCount() {
      return this.count;
   }

   void setCount(int count) {
      this.count = count;
   }

   /**
    * These static accessors are the only way the shown code reads a segment's ends and side from
    * outside.
    */
   static RoutePoint startOf(RouteSegment segment) {
      return segment.start;
   }

   static RoutePoint endOf(RouteSegment segment) {
      return segment.end;
   }

   static RouteSide sideOf(RouteSegment segment) {
      return segment.side;
   }
}
