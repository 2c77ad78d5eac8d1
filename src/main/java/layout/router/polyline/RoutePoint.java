/*
 * A point of a route: the cell it lies in, the bend with which it was reached, and a link to the
 * preceding point. Points are equal only to themselves.
 */
package layout.router.polyline;

class RoutePoint {
   private final RouteEdgeData edgeData;
   private RouteBend bend;
   private Object anchor;
   private double cost;
   private boolean fixed;
   private RoutePoint previous;

   RoutePoint(RouteEdgeData edgeData, RouteBend bend) {
      this.edgeData = edgeData;
      this.bend = bend;
   }

   RoutePoint(RoutePoint other) {
      this.edgeData = other.edgeData;
      this.bend = other.bend;
      this.anchor = other.anchor;
      this.cost = other.cost;
      this.fixed = other.fixed;
      this.previous = other.previous;
   }

   RouteEdgeData getEdgeData() {
      return this.edgeData;
   }

   RouteBend getBend() {
      return this.bend;
   }

   void setBend(RouteBend bend) {
      this.bend = bend;
   }

   Object getAnchor() {
      return this.anchor;
   }

   void setCost(double cost) {
      this.cost = cost;
   }

   void setFixed(boolean fixed) {
      this.fixed = fixed;
   }

   void setPrevious(RoutePoint previous) {
      this.previous = previous;
   }
}
