/*
 * Exposes a PositionModel's selection flag as a boolean data map; each ID is cast to CellRef, so
 * any other ID type throws ClassCastException.
 */
package app.tables;

import app.binding.DataMapAdapter;
import app.reflect.CellRef;

final class ModelBoolAccessor extends DataMapAdapter {
	private PositionModel model;

	ModelBoolAccessor(PositionModel model) {
		this.model = model;
	}

	public void setBool(Object ID, boolean is) {
		this.model.setSelected((CellRef) ID, is);
	}

	public boolean getBool(Object ID) {
		return this.model.isSelected((CellRef) ID);
	}
}
