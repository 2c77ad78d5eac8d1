/*
 * Reads a value for an item.
 */
package app.reflect;

public interface DataProvider {
	Object get(Object item);

	int getInt(Object item);

	double getDouble(Object item);

	boolean getBool(Object item);
}
