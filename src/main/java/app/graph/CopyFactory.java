/*
 * Makes the copies a GraphCopier puts into the target: a cell of the source, and an item of the
 * source between the copies of its end cells.
 */
package app.graph;

import app.reflect.CellRef;
import app.reflect.ItemRef;
import app.reflect.Owner;

public interface CopyFactory {
	CellRef copyCell(Owner source, CellRef cell, Owner target);

	ItemRef copyItem(Owner source, ItemRef item, CellRef from, CellRef to, Owner target);
}
