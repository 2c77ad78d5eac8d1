/*
 * The marker a MotionController shows on its view while started: a ring at the controller's
 * point (the center plus the stored offset) with a stroke along the current direction. It only
 * keeps the controller, which has no view yet when this is created.
 */
package app.tables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class MotionBoundable implements Boundable {
	private static final double RADIUS = 6.0D;

	private final MotionController controller;

	MotionBoundable(final MotionController controller) {
		this.controller = controller;
	}

	public void paint(final Graphics2D g) {
		final Rectangle2D box = getBounds();
		final double x = box.getCenterX();
		final double y = box.getCenterY();
		g.setColor(Color.RED);
		g.draw(new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()));
		g.draw(new Line2D.Double(x, y, x + MotionController.dirXOf(controller) * RADIUS,
				y + MotionController.dirYOf(controller) * RADIUS));
	}

	public Rectangle2D getBounds() {
		final CanvasView view = MotionController.targetOf(controller);
		return new Rectangle2D.Double(view.getCenter().getX() + MotionController.offsetXOf(controller) - RADIUS,
				view.getCenter().getY() + MotionController.offsetYOf(controller) - RADIUS, 2 * RADIUS, 2 * RADIUS);
	}
}
