/*
 * A rectangle: its top-left corner x, y and its width and height.
 */
package app.geom;

import java.awt.geom.Rectangle2D;

public class Region extends Rectangle2D.Double {
	public Region(final double x, final double y, final double width, final double height) {
		super(x, y, width, height);
	}
}
