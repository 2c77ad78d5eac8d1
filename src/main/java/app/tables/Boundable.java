/*
 * A drawable with bounds, painted over a view's content.
 */
package app.tables;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public interface Boundable {
	void paint(Graphics2D g);

	Rectangle2D getBounds();
}
