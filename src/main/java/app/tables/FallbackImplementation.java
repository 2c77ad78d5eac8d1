/*
 * The kE component PortStyle installs when its map has none.
 */
package app.tables;

public class FallbackImplementation implements kE {
}
