/*
 * What a caller asks of an edge's route: the length it needs at its source end (descriptor
 * length) and at its target end (preferred length), plus position, side and bend settings that
 * the run passes along. Put under RouteLayout.DESCRIPTOR_KEY.
 */
package layout.router.polyline;

public class RouteDescriptor {
   private double descriptorLength;
   private double preferredLength;
   private double x;
   private double y;
   private byte side;
   private RouteSide bend;

   RouteDescriptor() {
   }

   public RouteDescriptor(double descriptorLength, double preferredLength) {
      this.descriptorLength = descriptorLength;
      this.preferredLength = preferredLength;
   }

   public double getDescriptorLength() {
      return this.descriptorLength;
   }

   public double getPreferredLength() {
      return this.preferredLength;
   }

   double getDelegateX() {
      return this.x;
   }

   double getDelegateY() {
      return this.y;
   }

   byte getDelegateSide() {
      return this.side;
   }

   RouteSide getDelegateBend() {
      return this.bend;
   }

   void setDelegateX(double value) {
      this.x = value;
   }

   void setDelegateY(double value) {
      this.y = value;
   }

   void setDelegateSide(byte side) {
      this.side = side;
   }

   void setDelegateBend(RouteSide side) {
      this.bend = side;
   }
}
