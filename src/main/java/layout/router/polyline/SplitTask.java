/*
 * Splits a bundle of routes that start alike: from its index on, the routes share the first
 * route's point instances as long as all of them lie in the same cell; where they part, each part
 * of two or more routes becomes a follow-up task.
 */
package layout.router.polyline;

import app.base.ItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

class SplitTask {
   private final List nodes;
   private final int index;
   private final RouteFactory factory;

   SplitTask(List nodes, int index, RouteFactory factory) {
      this.nodes = nodes;
      this.index = index;
      this.factory = factory;
   }

   ItemList run() {
      for(int i = this.index; ; ++i) {
         // The routes that reach position i, by the cell they are in there.
         LinkedHashMap parts = new LinkedHashMap();
         for(Object item : this.nodes) {
            ArrayList points = ((RouteNode)item).path.getPoints();
            if(i < points.size()) {
               RouteEdgeData edgeData = ((RoutePoint)points.get(i)).getEdgeData();
               if(!parts.containsKey(edgeData)) {
                  parts.put(edgeData, new ArrayList());
               }

               ((List)parts.get(edgeData)).add(item);
            }
         }

         if(parts.size() != 1 || ((List)parts.values().iterator().next()).size() != this.nodes.size()) {
            ItemList followUps = new ItemList();
            for(Iterator iterator = parts.values().iterator(); iterator.hasNext(); ) {
               List part = (List)iterator.next();
               if(part.size() > 1) {
                  followUps.add(new SplitTask(part, i, this.factory));
               }
            }

            return followUps;
         }

         RoutePoint shared = (RoutePoint)((RouteNode)this.nodes.get(0)).path.getPoints().get(i);
         for(Object item : this.nodes) {
            ArrayList points = ((RouteNode)item).path.getPoints();
            points.set(i, shared);
            // The successor's back link follows the shared point.
            if(i + 1 < points.size()) {
               ((RoutePoint)points.get(i + 1)).setPrevious(shared);
            }
         }
      }
   }
}
