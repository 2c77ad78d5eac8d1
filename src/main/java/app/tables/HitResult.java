/*
 * What a CanvasView finds under a point: the cell there, or null.
 */
package app.tables;

import app.reflect.CellRef;

public class HitResult {
	private final CellRef node;

	HitResult(final CellRef node) {
		this.node = node;
	}

	public CellRef getNode() {
		return node;
	}
}
