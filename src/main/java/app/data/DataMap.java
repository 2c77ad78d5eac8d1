/*
 * Values kept per element: each getter reads the value of one element, each setter writes it.
 */
package app.data;

public interface DataMap {
	Object get(Object bean);

	void set(Object bean, Object val);

	int getInt(Object bean);

	void setInt(Object bean, int val);

	double getDouble(Object bean);

	void setDouble(Object bean, double val);

	boolean getBool(Object bean);

	void setBool(Object bean, boolean val);
}
