/*
 * Tells which selection handle around a state's box lies at a point.
 */
package app.tables;

public interface HandleLocator {
	byte handleAt(RenderState state, double x, double y);
}
