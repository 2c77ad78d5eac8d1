/*
 * Creates the maps that algorithms keep per graph item.
 */
package app.algo;

import app.base.EdgeMap;

public class Maps {
   private Maps() {
   }

   public static EdgeMap createEdgeMap() {
      return new EdgeMap();
   }
}
