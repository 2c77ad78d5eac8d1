/*
 * A directed graph of nodes and edges, in the order they were created, that holds data providers
 * by key.
 */
package app.base;

import java.util.HashMap;

public class Graph {
   private final EdgeList edges = new EdgeList();
   private final HashMap providers = new HashMap();

   protected Node createNode() {
      return new Node();
   }

   public Edge createEdge(Node source, Node target) {
      Edge edge = new Edge(source, target);
      source.outs.add(edge);
      target.ins.add(edge);
      this.edges.add(edge);
      return edge;
   }

   public EdgeCursor edges() {
      return this.edges.edges();
   }

   // Swaps the ends of the edge; it keeps its identity and its place among the graph's edges.
   public void reverseEdge(Edge edge) {
      edge.source.outs.remove(edge);
      edge.target.ins.remove(edge);
      Node source = edge.source;
      edge.source = edge.target;
      edge.target = source;
      edge.source.outs.add(edge);
      edge.target.ins.add(edge);
   }

   public DataProvider getDataProvider(Object key) {
      return (DataProvider)this.providers.get(key);
   }

   // Replaces the provider held under the key.
   public void addDataProvider(Object key, DataProvider provider) {
      this.providers.put(key, provider);
   }

   public void removeDataProvider(Object key) {
      this.providers.remove(key);
   }
}
