/*
 * The search result of one edge: its path and, for every point of it, what the route recorded
 * there.
 */
package layout.router.polyline;

import java.util.HashMap;

class RouteNode {
   RoutePath path;
   private final HashMap spacings;

   RouteNode(RoutePath path, HashMap spacings) {
      this.path = path;
      this.spacings = spacings;
   }

   RouteSpacing getSpacing(RoutePoint point) {
      return (RouteSpacing)this.spacings.get(point);
   }
}
