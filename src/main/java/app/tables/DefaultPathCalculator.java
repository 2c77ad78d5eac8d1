/*
 * The path calculator every ConfigRegistry configuration starts with.
 */
package app.tables;

public class DefaultPathCalculator implements PathCalculator {
}
