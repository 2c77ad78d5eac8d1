/*
 * An edge of a Graph, from its source cell to its target cell.
 */
package app.reflect;

public class ItemRef {
	private final CellRef source;
	private final CellRef target;

	public ItemRef(final CellRef source, final CellRef target) {
		this.source = source;
		this.target = target;
	}

	public CellRef getSource() {
		return source;
	}

	public CellRef getTarget() {
		return target;
	}
}
