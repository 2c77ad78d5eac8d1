/*
 * The data of one cell of the routing grid, by key (see EdgeDataKeys). A run holds one instance
 * per cell.
 */
package layout.router.polyline;

import java.util.HashMap;

class RouteEdgeData {
   final int x;
   final int y;
   private final HashMap data = new HashMap();

   RouteEdgeData(int x, int y) {
      this.x = x;
      this.y = y;
   }

   Object getData(Object key) {
      return this.data.get(key);
   }

   void setData(Object key, Object value) {
      this.data.put(key, value);
   }
}
