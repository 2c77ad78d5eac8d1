/*
 * NodeRealizerRegistry component type that is applied to a realizer when a configuration is applied.
 */
package app.tables;

public interface j6 {
	void apply(NodeRealizer realizer);
}
