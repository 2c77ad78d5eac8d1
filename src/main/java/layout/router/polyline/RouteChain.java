/*
 * The ordered points of one edge's route. Chains are equal only to themselves, since they serve as
 * keys while their points change.
 */
package layout.router.polyline;

import java.util.ArrayList;

class RouteChain {
   private final ArrayList points;

   RouteChain(ArrayList points) {
      this.points = points;
   }

   RoutePoint get(int index) {
      return (RoutePoint)this.points.get(index);
   }

   void set(int index, RoutePoint point) {
      this.points.set(index, point);
   }

   int indexOf(RoutePoint point) {
      return this.points.indexOf(point);
   }

   int size() {
      return this.points.size();
   }
}
