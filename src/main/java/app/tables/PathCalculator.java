/*
 * ConfigRegistry component type: the path calculator.
 */
package app.tables;

public interface PathCalculator {
}
