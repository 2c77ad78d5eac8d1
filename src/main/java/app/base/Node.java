/*
 * A node of a Graph with its outgoing and incoming edges.
 */
package app.base;

import java.util.ArrayList;

public class Node {
   final ArrayList outs = new ArrayList();
   final ArrayList ins = new ArrayList();

   Node() {
   }

   public EdgeCursor outEdges() {
      return new EdgeCursor(this.outs);
   }

   public EdgeCursor inEdges() {
      return new EdgeCursor(this.ins);
   }
}
