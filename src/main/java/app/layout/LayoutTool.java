/*
 * Operations on stored edge paths.
 */
package app.layout;

import java.util.Collections;

public class LayoutTool {
   private LayoutTool() {
   }

   // Turns the path around so that it runs in the reversed edge's direction.
   public static void reversePath(EdgeLayout layout) {
      Collections.reverse(layout.getPoints());
   }
}
