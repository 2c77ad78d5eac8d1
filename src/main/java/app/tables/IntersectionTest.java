/*
 * NodeRealizerRegistry component type: where a segment meets a realizer, written into result.
 */
package app.tables;

import java.awt.geom.Point2D;

public interface IntersectionTest {
	boolean findIntersection(NodeRealizer realizer, double x1, double y1, double x2, double y2, Point2D result);
}
