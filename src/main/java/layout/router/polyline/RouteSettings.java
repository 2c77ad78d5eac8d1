/*
 * The settings of a RouteLayout run: descriptors, penalties and the route factory.
 */
package layout.router.polyline;

import app.base.DataProvider;
import app.base.Edge;
import app.base.Graph;

class RouteSettings {
   private final RouteLayout layout;
   private final RouteDescriptor defaultDescriptor = new RouteDescriptor(1.0D, 1.0D);
   private final RoutePenalties penalties = new RoutePenalties();
   private final RouteFactory factory = new RouteFactory();

   RouteSettings(RouteLayout layout) {
      this.layout = layout;
   }

   // Read from the graph on every call, so a provider replaced during the run takes effect; an edge
   // without a descriptor gets the default.
   RouteDescriptor getDescriptor(Edge edge) {
      DataProvider provider = this.layout.getGraph().getDataProvider(RouteLayout.DESCRIPTOR_KEY);
      RouteDescriptor descriptor = provider != null ? (RouteDescriptor)provider.get(edge) : null;
      return descriptor != null ? descriptor : this.defaultDescriptor;
   }

   RouteDescriptor getDefaultDescriptor() {
      return this.defaultDescriptor;
   }

   // No route is fixed in this run.
   boolean isFixed(Edge edge, Graph graph) {
      return false;
   }

   RouteFactory getRouteFactory() {
      return this.factory;
   }

   RoutePenalties getPenalties() {
      return this.penalties;
   }
}
