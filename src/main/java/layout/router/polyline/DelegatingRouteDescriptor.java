/*
 * Wraps the route descriptor of an edge that belongs to a route group. Its descriptor length is
 * the group's shared length. Its preferred length comes from the delegate, with the delegate's
 * descriptor length used instead for reversed edges. Every delegate coordinate, side and bend
 * getter and setter passes straight through, so writes land on the wrapped descriptor.
 */
package layout.router.polyline;

import app.base.Edge;

class DelegatingRouteDescriptor extends RouteDescriptor {
   private final RouteDescriptor delegate;
   private final boolean reversed;
   private final RouteGroup group;
   private final PolylineEdgeRouter router;

   DelegatingRouteDescriptor(PolylineEdgeRouter router, RouteDescriptor delegate, Edge edge, boolean reversed) {
      this.router = router;
      this.delegate = delegate;
      this.reversed = reversed;
       // The group is looked up once, at construction, under GROUP_KEY; installHooks builds these
       // wrappers only for edges that provider maps to a group.
       group = (RouteGroup)router.getLayout().getGraph().getDataProvider(PolylineKeys.GROUP_KEY).get(edge);
   }

   /**
    * Returns the length onPostLayout stores on the group, which is the largest length any member
    * edge asks for, rather than the delegate's own.
    */
   public double getDescriptorLength() {
      return RouteGroup.getLength(group);
   }

   public double getPreferredLength() {
      // For a reversed edge, the delegate's descriptor length is reported as the preferred
      // length.
      return reversed ? this.delegate.getDescriptorLength() : this.delegate.getPreferredLength();
   }

   public double getDelegateX() {
      return this.delegate.getDelegateX();
   }

   public double getDelegateY() {
      return this.delegate.getDelegateY();
   }

   public byte getDelegateSide() {
      return this.delegate.getDelegateSide();
   }

   public RouteSide getDelegateBend() {
      return this.delegate.getDelegateBend();
   }

   public void setDelegateX(double value) {
      this.delegate.setDelegateX(value);
   }

   public void setDelegateY(double value) {
      this.delegate.setDelegateY(value);
   }

   public void setDelegateSide(byte side) {
      this.delegate.setDelegateSide(side);
   }

   public void setDelegateBend(RouteSide side) {
      this.delegate.setDelegateBend(side);
   }
}
