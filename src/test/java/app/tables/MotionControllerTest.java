/*
 * Drives a MotionController on a CanvasView by calling actionPerformed directly as one tick. It
 * detects the marker by scanning a 17 by 17 pixel square around (60, 50) of the painted view for
 * pure red. start shows the marker, stop hides it, and each tick shifts the view center.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Point;
import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class MotionControllerTest {
	static boolean markerShown(CanvasView view) {
		BufferedImage img = CanvasViewTest.paint(view);
		// the marker's point is 10 to the right of the center, pixel (60, 50)
		for (int x = 52; x <= 68; x++)
			for (int y = 42; y <= 58; y++)
				if (img.getRGB(x, y) == Color.RED.getRGB())
					return true;
		return false;
	}

	@Test
	void ticksMoveTheCenterAndTheMarkerShowsWhileStarted() {
		CanvasView view = new CanvasView(new PositionModel());
		MotionController motion = new MotionController(view, 10, 0);
		motion.setSpeed(2);
		motion.setVelocity(3, 4);
		motion.start();
		assertTrue(markerShown(view));
		motion.actionPerformed(null);
		// speed 2 and |v| = 5: a step of 2 * 5 along (0.6, 0.8)
		double step = 2 * 5;
		// The expected (6, 8) equals speed times the velocity, (2 * 3, 2 * 4).
		assertEquals(new Point(0.6 * step, 0.8 * step), view.getCenter());
		motion.stop();
		assertFalse(markerShown(view));
	}

	@Test
	void startTwiceRegistersOnceAndZeroVelocityStaysStill() {
		CanvasView view = new CanvasView(new PositionModel());
		MotionController motion = new MotionController(view, 10, 0);
		motion.start();
		// A second start must not register the controller again, so one stop is enough to hide the
		// marker.
		motion.start();
		motion.stop();
		assertFalse(markerShown(view));
		motion.setVelocity(0, 0);
		motion.actionPerformed(null);
		assertEquals(new Point(0, 0), view.getCenter());
	}
}
