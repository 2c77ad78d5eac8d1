/*
 * Space kept free on each side of a box.
 */
package app.geom;

public class Margins {
	public double top;
	public double left;
	public double bottom;
	public double right;

	public Margins(final double top, final double left, final double bottom, final double right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}
}
