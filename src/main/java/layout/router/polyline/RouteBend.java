/*
 * The direction, one cell step along x or y, in which a route reaches a point.
 */
package layout.router.polyline;

class RouteBend {
   private final int dx;
   private final int dy;

   RouteBend(int dx, int dy) {
      this.dx = dx;
      this.dy = dy;
   }

   // A missing bend coincides with none.
   boolean coincides(RouteBend other) {
      return other != null && other.dx == this.dx && other.dy == this.dy;
   }
}
