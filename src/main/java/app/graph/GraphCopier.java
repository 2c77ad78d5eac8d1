/*
 * Copies cells and items of a source into a target through a CopyFactory. Each cell is copied
 * once; an item's end cells are copied first when they were not among the cells given.
 */
package app.graph;

import app.reflect.CellRef;
import app.reflect.ItemRef;
import app.reflect.Owner;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public class GraphCopier {
	private final CopyFactory factory;

	public GraphCopier(final CopyFactory factory) {
		this.factory = factory;
	}

	public void copy(final Owner source, final Iterator cells, final Iterator items, final Owner target) {
		final Map copies = new IdentityHashMap();
		while (cells.hasNext()) {
			copyOf((CellRef) cells.next(), source, target, copies);
		}
		while (items.hasNext()) {
			final ItemRef item = (ItemRef) items.next();
			factory.copyItem(source, item, copyOf(item.getSource(), source, target, copies),
					copyOf(item.getTarget(), source, target, copies), target);
		}
	}

	private CellRef copyOf(final CellRef cell, final Owner source, final Owner target, final Map copies) {
		CellRef copy = (CellRef) copies.get(cell);
		if (copy == null) {
			copy = factory.copyCell(source, cell, target);
			copies.put(cell, copy);
		}
		return copy;
	}
}
