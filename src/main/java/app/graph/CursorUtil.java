/*
 * Turns the collections handed to a GraphCopier into the cursors it walks: the cells to copy, and
 * the items to copy.
 */
package app.graph;

import java.util.Collection;
import java.util.Iterator;

public class CursorUtil {
	public static Iterator forSources(final Collection cells) {
		return cells.iterator();
	}

	public static Iterator forTargets(final Collection items) {
		return items.iterator();
	}
}
