/*
 * Installed under TARGET_GROUP_ID while PolylineEdgeRouter is bound.
 * Reversed edges answer with the value saved for the opposite end; the answer is null when that
 * provider is absent.
 */
package layout.router.polyline;

import app.algo.DataProviderAdapter;
import app.base.DataProvider;

class TargetGroupIdProvider extends DataProviderAdapter {
   private final PolylineEdgeRouter router;

   TargetGroupIdProvider(PolylineEdgeRouter router) {
      this.router = router;
   }

   public Object get(Object item) {
      DataProvider provider = PolylineEdgeRouter.getReversalMarks(this.router).getBool(item) ? PolylineEdgeRouter.getOriginalSourceGroupIds(this.router) : PolylineEdgeRouter.getOriginalTargetGroupIds(this.router);
      return provider != null ? provider.get(item) : null;
   }
}
