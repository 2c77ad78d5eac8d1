/*
 * A graph whose nodes sit in integer cells and whose edges each store a path.
 */
package app.layout;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;

import java.awt.Point;
import java.util.HashMap;

public class LayoutGraph extends Graph {
   private final HashMap positions = new HashMap();
   private final HashMap layouts = new HashMap();

   public Node createNode(int x, int y) {
      Node node = this.createNode();
      this.positions.put(node, new Point(x, y));
      return node;
   }

   // The cell of the node.
   public Point getPosition(Node node) {
      return (Point)this.positions.get(node);
   }

   public EdgeLayout getEdgeLayout(Edge edge) {
      EdgeLayout layout = (EdgeLayout)this.layouts.get(edge);
      if(layout == null) {
         layout = new EdgeLayout();
         this.layouts.put(edge, layout);
      }

      return layout;
   }
}
