/*
 * NodeRealizerRegistry component type: whether a point lies in a realizer.
 */
package app.tables;

public interface ContainsTest {
	boolean contains(NodeRealizer realizer, double x, double y);
}
