/*
 * The points of a searched route; it shares its list with the edge's chain.
 */
package layout.router.polyline;

import java.util.ArrayList;

class RoutePath {
   private final ArrayList points;

   RoutePath(ArrayList points) {
      this.points = points;
   }

   ArrayList getPoints() {
      return this.points;
   }
}
