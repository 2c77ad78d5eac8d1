/*
 * The edges that share a group id at a common node, the route points they share, and the length
 * the group asks for. Groups are equal when the node is the same object and the ids are equal.
 */
package layout.router.polyline;

import app.base.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class RouteGroup {
   private final Node node;
   private final Object id;
   private final boolean atTarget;
   private final ArrayList edges = new ArrayList();
   private final ArrayList points = new ArrayList();
   private final HashSet pointSet = new HashSet();
   private double length;
   private boolean routed;

   RouteGroup(Node node, Object id, boolean atTarget) {
      this.node = node;
      this.id = id;
      this.atTarget = atTarget;
   }

   // A point already held is not added twice.
   void add(RoutePoint point) {
      if(this.pointSet.add(point)) {
         this.points.add(point);
      }
   }

   void remove(RoutePoint point) {
      if(this.pointSet.remove(point)) {
         this.points.remove(point);
      }
   }

   public boolean equals(Object other) {
      return other instanceof RouteGroup && ((RouteGroup)other).node == this.node && ((RouteGroup)other).id.equals(this.id);
   }

   public int hashCode() {
      return System.identityHashCode(this.node) * 31 + this.id.hashCode();
   }

   static List edgesOf(RouteGroup group) {
      return group.edges;
   }

   static List pointsOf(RouteGroup group) {
      return group.points;
   }

   static Set pointSetOf(RouteGroup group) {
      return group.pointSet;
   }

   static double getLength(RouteGroup group) {
      return group.length;
   }

   static void setLength(RouteGroup group, double length) {
      group.length = length;
   }

   static boolean isRouted(RouteGroup group) {
      return group.routed;
   }

   static void setRouted(RouteGroup group, boolean routed) {
      group.routed = routed;
   }
}
