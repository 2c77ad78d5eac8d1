/*
 * Counts how far a run of route segments overlaps. A slice holds a running count and at most one
 * pending segment. merge adds the shared count of a matching segment and keeps any unmatched
 * remainder as the new pending segment.
 */
package layout.router.polyline;

class EdgeSlice {
   private int count;
   private RouteSegment segment;

   public EdgeSlice(int count) {
      this(count, null);
   }

   public EdgeSlice(int count, RouteSegment segment) {
      this.count = count;
      this.segment = segment;
   }

   public int getCount() {
      return this.count;
   }

   public RouteSegment getSegment() {
      return this.segment;
   }

   public boolean hasSegment() {
      return this.segment != null;
   }

   // Adds the overlap of both segments to the count and keeps whatever is left over.
   public void merge(RouteSegment other) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      // With no pending segment, the incoming one is simply kept and nothing is counted.
      if(this.segment == null) {
         this.segment = other;
         if(!flag) {
            return;
         }
      }

      // A null or non-matching segment leaves the slice unchanged. Example: pending count 5 and
      // other count 3 share 3, so the count rises by 3 and the pending segment keeps 2.
      if(other != null && this.segment.matches(other)) {
         int ownCount = this.segment.getCount();
         int otherCount = other.getCount();
         int shared = Math.min(ownCount, otherCount);
         this.count += shared;
         if(otherCount > shared) {
            // Example: own count 3 and other count 5 share 3; the remaining 2 belong to a new
            // segment built from other's ends and side.
            this.segment = new RouteSegment(RouteSegment.startOf(other), RouteSegment.endOf(other), RouteSegment.sideOf(other), otherCount - shared);
            if(!flag) {
               return;
            }
         }

         if(ownCount > shared) {
            this.segment.setCount(ownCount - shared);
            if(!flag) {
               return;
            }
         }

         // Equal counts use each other up, so no segment stays pending.
         this.segment = null;
      }

   }
}
