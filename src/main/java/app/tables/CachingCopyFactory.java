/*
 * The factory of a RouteCache's copier: each copy is made by the cache's own factory, and the
 * original and its copy are registered in the cache.
 */
package app.tables;

import app.graph.CopyFactory;
import app.reflect.CellRef;
import app.reflect.ItemRef;
import app.reflect.Owner;

final class CachingCopyFactory implements CopyFactory {
	private final RouteCache cache;

	CachingCopyFactory(final RouteCache cache) {
		this.cache = cache;
	}

	public CellRef copyCell(final Owner source, final CellRef cell, final Owner target) {
		final CellRef copy = cache.factory.copyCell(source, cell, target);
		cache.registerCell(cell, copy);
		return copy;
	}

	public ItemRef copyItem(final Owner source, final ItemRef item, final CellRef from, final CellRef to,
			final Owner target) {
		final ItemRef copy = cache.factory.copyItem(source, item, from, to, target);
		cache.registerItem(item, copy);
		return copy;
	}
}
