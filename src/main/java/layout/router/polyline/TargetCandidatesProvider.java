/*
 * Installed under TARGET_CANDIDATES while PolylineEdgeRouter is bound.
 * Reversed edges answer with the value saved for the opposite end; the answer is null when that
 * provider is absent.
 */
package layout.router.polyline;

import app.algo.DataProviderAdapter;
import app.base.DataProvider;

class TargetCandidatesProvider extends DataProviderAdapter {
   private final PolylineEdgeRouter router;

   TargetCandidatesProvider(PolylineEdgeRouter router) {
      this.router = router;
   }

   public Object get(Object item) {
      DataProvider provider = PolylineEdgeRouter.getReversalMarks(this.router).getBool(item) ? PolylineEdgeRouter.getSavedSourceCandidates(this.router) : PolylineEdgeRouter.getSavedTargetCandidates(this.router);
      return provider != null ? provider.get(item) : null;
   }
}
