/*
 * A store of values by key, such as the data providers of a model.
 */
package app.data;

public interface DataStore {
	Object getData(Object key);

	void putData(Object key, Object value);

	void removeData(Object key);
}
