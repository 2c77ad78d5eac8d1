/*
 * A directed edge of a Graph; reversing it in the graph swaps its ends.
 */
package app.base;

public class Edge {
   Node source;
   Node target;

   Edge(Node source, Node target) {
      this.source = source;
      this.target = target;
   }

   public Node source() {
      return this.source;
   }

   public Node target() {
      return this.target;
   }
}
