/*
 * A width and a height.
 */
package app.geom;

public class Dimension {
	public double width;
	public double height;

	public Dimension(final double width, final double height) {
		this.width = width;
		this.height = height;
	}
}
