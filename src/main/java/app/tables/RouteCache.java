/*
 * Records two-way correspondences between cells and items of a source and a target PositionModel,
 * with separate forward and reverse caches for each kind. copy copies from source to target
 * through a GraphCopier whose factory is a CachingCopyFactory bound to this object. registerCell
 * and registerItem fill both directions at once, so either side can be looked up from the other.
 * clear empties all four caches.
 */
package app.tables;

import app.graph.CopyFactory;
import app.graph.CursorUtil;
import app.graph.GraphCopier;
import app.reflect.CellRef;
import app.reflect.ItemRef;
import java.util.Collection;

final class RouteCache {
	final PositionModel source;
	final CopyFactory factory;
	final PositionModel target;	
	private final ObjectCache forwardItemCache;
	private final ObjectCache forwardCellCache;	
	private final ObjectCache reverseItemCache;
	private final ObjectCache reverseCellCache;
	
	RouteCache(final PositionModel source, final CopyFactory factory, final PositionModel target) {
		this.source = source;
		this.factory = factory;
		this.target = target;
		this.forwardItemCache = new ObjectCache();
		this.forwardCellCache = new ObjectCache();
		this.reverseItemCache = new ObjectCache();
		this.reverseCellCache = new ObjectCache();
	}
	
	/**
	 * Looks the key up among registered values and gives back the key it was paired with.
	 */
	CellRef reverseCell(final CellRef key) {
		return (CellRef) reverseCellCache.get(key);
	}
	
	CellRef forwardCell(final CellRef key) {
		return (CellRef) forwardCellCache.get(key);
	}
		
	ItemRef reverseItem(final ItemRef key) { 
		return (ItemRef) reverseItemCache.get(key);
	}
	
	ItemRef forwardItem(final ItemRef key) {
		return (ItemRef) forwardItemCache.get(key);
	}
			
	void copy(final Collection cells, final Collection items) { 		
		final GraphCopier copier = new GraphCopier(createFactory()); 
		copier.copy(source, CursorUtil.forSources(cells), CursorUtil.forTargets(items), target);
	}
				
	void clear() {
		this.forwardItemCache.clear();
		this.forwardCellCache.clear();
		this.reverseItemCache.clear();
		this.reverseCellCache.clear();
	}
	
	/**
	 * Storing both directions together keeps the forward and reverse caches in step; clear
	 * likewise empties all four.
	 */
	void registerCell(final CellRef key, final CellRef value) {
		this.forwardCellCache.put(key, value);
		this.reverseCellCache.put(value, key);
	}
	
	void registerItem(final ItemRef key, final ItemRef value) { 
		this.forwardItemCache.put(key, value);
		this.reverseItemCache.put(value, key);
	}
	
	CopyFactory createFactory() {
		return new CachingCopyFactory(this);	
	}
}
