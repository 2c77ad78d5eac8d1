/*
 * A forward cursor over a snapshot of edges, so edges may be changed while it is open.
 */
package app.base;

import java.util.List;

public class EdgeCursor {
   private final Object[] edges;
   private int index;

   EdgeCursor(List edges) {
      this.edges = edges.toArray();
   }

   public boolean ok() {
      return this.index < this.edges.length;
   }

   public Edge edge() {
      return (Edge)this.edges[this.index];
   }

   public void next() {
      ++this.index;
   }
}
