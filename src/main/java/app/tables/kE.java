/*
 * NodeRealizerRegistry component type; PortStyle supplies a FallbackImplementation when it is absent.
 */
package app.tables;

public interface kE {
}
