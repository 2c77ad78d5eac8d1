/*
 * A list of items that can be used as a queue and joined with another list.
 */
package app.base;

import java.util.ArrayList;

public class ItemList extends ArrayList {
   // Appends all items of the other list in order and empties it.
   public void splice(ItemList other) {
      this.addAll(other);
      other.clear();
   }
}
