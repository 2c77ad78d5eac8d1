/*
 * A node of a Graph. getContainer, getOwner and getModel all give the owner it was created for.
 */
package app.reflect;

import app.data.DataStore;

public class CellRef {
	private final Owner owner;

	public CellRef(final Owner owner) {
		this.owner = owner;
	}

	protected Owner getContainer() {
		return owner;
	}

	public DataStore getOwner() {
		return owner;
	}

	public DataStore getModel() {
		return getOwner();
	}

	/**
	 * The cell that stands for this one in the other owner: this cell itself in its own owner,
	 * otherwise null.
	 */
	public CellRef resolve(final Owner other) {
		return other == owner ? this : null;
	}
}
