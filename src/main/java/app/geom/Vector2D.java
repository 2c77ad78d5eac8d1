/*
 * A direction or displacement.
 */
package app.geom;

/**
 * Holds an x and y offset whose components are final, so they are fixed at construction.
 */
public class Vector2D {
	public final double dx;
	public final double dy;

	public Vector2D(final double dx, final double dy) {
		this.dx = dx;
		this.dy = dy;
	}
}
