/*
 * The search results of a run: each edge's chain and route node. They last for the whole run.
 */
package layout.router.polyline;

import app.base.Edge;

import java.util.HashMap;

class RouteData {
   private final HashMap chains = new HashMap();
   private final HashMap nodesByChain = new HashMap();
   private final HashMap nodesByEdge = new HashMap();

   void store(Edge edge, RouteChain chain, RouteNode node) {
      this.chains.put(edge, chain);
      this.nodesByChain.put(chain, node);
      this.nodesByEdge.put(edge, node);
   }

   RouteChain getChain(Edge edge) {
      return (RouteChain)this.chains.get(edge);
   }

   RouteChain findChain(Edge edge) {
      return (RouteChain)this.chains.get(edge);
   }

   RouteNode getChainNode(RouteChain chain) {
      return (RouteNode)this.nodesByChain.get(chain);
   }

   RouteNode getEdgeNode(Edge edge) {
      return (RouteNode)this.nodesByEdge.get(edge);
   }
}
