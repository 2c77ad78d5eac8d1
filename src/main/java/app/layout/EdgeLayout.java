/*
 * The stored path of an edge: its points in cell coordinates, from source to target.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

public class EdgeLayout {
   private final ArrayList points = new ArrayList();

   EdgeLayout() {
   }

   // The live list of java.awt.Point, in edge direction.
   public List getPoints() {
      return this.points;
   }
}
