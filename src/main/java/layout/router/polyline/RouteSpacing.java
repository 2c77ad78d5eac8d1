/*
 * What one route records for one of its points: the bend with which it reached the point.
 */
package layout.router.polyline;

class RouteSpacing {
   private final RouteBend endBend;

   RouteSpacing(RouteBend endBend) {
      this.endBend = endBend;
   }

   RouteBend getEndBend() {
      return this.endBend;
   }
}
