/*
 * Stores a value for an item, and reads it back.
 */
package app.reflect;

public interface DataAcceptor extends DataProvider {
	void set(Object item, Object value);
}
