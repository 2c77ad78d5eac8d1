/*
 * Data map whose object get and set reach the user data of a cell's DataRenderState through the
 * cell's PositionModel owner. Any other bean, owner or state type makes get return null and set do
 * nothing. The int, double and boolean accessors ignore their input and return zero or false.
 */
package app.tables;

import app.reflect.CellRef;
import app.data.DataMap;
import app.data.DataStore;

class ValueAccessor implements DataMap {
	public int getInt(Object bean) {
		return 0;
	}

	public double getDouble(Object bean) {
		return 0.0D;
	}

	public boolean getBool(Object bean) {
		return false;
	}

	@Override
	public void setDouble(Object bean, double val) {
	}

	@Override
	public void setInt(Object bean, int val) {
	}

	@Override
	public void setBool(Object bean, boolean val) {
	}

	@Override
	public Object get(Object bean) {
		if (bean instanceof CellRef) {
			DataStore owner = ((CellRef) bean).getOwner();
			if (owner instanceof PositionModel) {
				RenderState state = ((PositionModel) owner).getRenderState((CellRef) bean);
				if (state instanceof DataRenderState)
					return ((DataRenderState) state).getUserData();
			}
		}
		return null;
	}

	@Override
	public void set(Object bean, Object val) {
		if (bean instanceof CellRef) {
			DataStore owner = ((CellRef) bean).getOwner();
			if (owner instanceof PositionModel) {
				RenderState state = ((PositionModel) owner).getRenderState((CellRef) bean);
				if (state instanceof DataRenderState)
					((DataRenderState) state).setUserData(val);
			}
		}
	}
}
