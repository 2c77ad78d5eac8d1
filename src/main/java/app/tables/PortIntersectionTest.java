/*
 * Finds where a segment meets a port, written into the given point.
 */
package app.tables;

import java.awt.geom.Point2D;

public interface PortIntersectionTest {
	boolean intersects(PortItem port, double x1, double y1, double x2, double y2, Point2D result);
}
