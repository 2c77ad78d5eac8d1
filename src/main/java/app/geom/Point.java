/*
 * A point in world coordinates.
 */
package app.geom;

import java.awt.geom.Point2D;

public class Point extends Point2D.Double {
	public Point(final double x, final double y) {
		super(x, y);
	}
}
