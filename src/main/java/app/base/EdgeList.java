/*
 * A list of edges with a cursor over them.
 */
package app.base;

public class EdgeList extends ItemList {
   public EdgeCursor edges() {
      return new EdgeCursor(this);
   }
}
