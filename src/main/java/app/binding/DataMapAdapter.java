/*
 * A DataMap that keeps nothing: getters give null, 0 and false, setters do nothing. Subclasses
 * override the members they serve.
 */
package app.binding;

import app.data.DataMap;

public class DataMapAdapter implements DataMap {
	public Object get(Object bean) {
		return null;
	}

	public void set(Object bean, Object val) {
	}

	public int getInt(Object bean) {
		return 0;
	}

	public void setInt(Object bean, int val) {
	}

	public double getDouble(Object bean) {
		return 0.0D;
	}

	public void setDouble(Object bean, double val) {
	}

	public boolean getBool(Object bean) {
		return false;
	}

	public void setBool(Object bean, boolean val) {
	}
}
