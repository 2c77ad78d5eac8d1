/*
 * Answers a value for an item, such as an edge; null when it holds none.
 */
package app.base;

public interface DataProvider {
   Object get(Object item);
}
