/*
 * Exercises CanvasView painting, hit testing and animated moves over a PositionModel. The box
 * helper builds 10 by 10 render states with a fill and a null line color. The paint helper sizes
 * the view to 100 by 100 and paints it into an RGB image. Painting maps world coordinates to the
 * screen around the view's center and zoom, and boundables added to the view are painted through
 * the same mapping. moveTo returns an AnimationRunner that is either stepped by hand or left to
 * its own timer, and it is driven on the Swing event thread.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import app.anim.AnimationRunner;
import app.geom.Point;
import app.reflect.CellRef;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.time.Duration;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class CanvasViewTest {
	static RenderStateImpl box(double x, double y, Color fill) {
		RenderStateImpl s = new RenderStateImpl();
		s.setLocation(x, y);
		s.setSize(10, 10);
		s.setFillColor(fill);
		s.setLineColor(null);
		return s;
	}

	static BufferedImage paint(CanvasView view) {
		view.setSize(100, 100);
		BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		view.paint(g);
		g.dispose();
		return img;
	}

	@Test
	void paintsCellsAndBoundablesAroundCenterAndZoom() {
		PositionModel model = new PositionModel();
		model.createNode(box(20, 0, Color.BLUE));
		CanvasView view = new CanvasView(model);
		assertTrue(view.getComponent(0) instanceof CanvasPanel);
		view.getCenterTarget().setX(20);
		view.getCenterTarget().setY(5);
		// With the center (20,5) at the middle of the 100-pixel view and zoom 2, screen = (world -
		// center) * 2 + 50 on each axis. So the cell's y 0..10 lands on 40..60, and the mark's y
		// 5..7 lands on 50..54, which covers (91,51).
		view.setZoom(2);
		Boundable mark = new Boundable() {
			public void paint(Graphics2D g) {
				g.setColor(Color.GREEN);
				g.fill(getBounds());
			}

			public Rectangle2D getBounds() {
				return new Rectangle2D.Double(40, 5, 2, 2);
			}
		};
		view.addBoundable(mark);
		BufferedImage img = paint(view);
		// the cell spans x 20..30 in the world, so pixels 50..70 at zoom 2; the mark sits at 90..94
		assertEquals(Color.BLUE.getRGB(), img.getRGB(55, 45));
		// Pixel x 45 lies left of the cell's screen span 50..70, so it shows the white background.
		assertEquals(Color.WHITE.getRGB(), img.getRGB(45, 45));
		assertEquals(Color.GREEN.getRGB(), img.getRGB(91, 51));
		// toWorldX inverts the mapping: (90 - 50) / 2 + 20 = 40.
		assertEquals(40.0, view.toWorldX(90), 1e-9);
		view.removeBoundable(mark);
		// A fresh paint after removal leaves the mark's pixel white.
		assertEquals(Color.WHITE.getRGB(), paint(view).getRGB(91, 51));
	}

	@Test
	void hitTestFindsTheCellOrNone() {
		PositionModel model = new PositionModel();
		CellRef cell = model.createNode(box(0, 0, Color.BLUE));
		CanvasView view = new CanvasView(model);
		assertSame(cell, view.hitTest(5, 5, 1, true).getNode());
		// A point outside every node gives a result whose node is null, not a null result.
		assertNull(view.hitTest(50, 50, 1, true).getNode());
		// where two nodes overlap, the one painted later, on top, is hit
		CellRef top = model.createNode(box(4, 4, Color.RED));
		assertSame(top, view.hitTest(5, 5, 1, true).getNode());
		// (2,2) lies only in the first box, since the second one covers 4..14.
		assertSame(cell, view.hitTest(2, 2, 1, true).getNode());
	}

	@Test
	void moveToAnimatesZoomAndCenterLinearly() throws Exception {
		CanvasView view = new CanvasView(new PositionModel());
		SwingUtilities.invokeAndWait(() -> {
			AnimationRunner run = view.moveTo(3, new Point(100, -40));
			// 250 ms is half of the 500 ms run, so the zoom is halfway from 1 to 3 and the center
			// halfway to (100,-40). The later step goes beyond 500 ms and lands exactly on the
			// target.
			run.step(250);
			assertEquals(2.0, view.getZoom(), 1e-9);
			assertEquals(new Point(50, -20), view.getCenter());
			run.step(600);
			assertEquals(3.0, view.getZoom(), 1e-9);
			assertEquals(new Point(100, -40), view.getCenter());
		});
		// not stepped, the runner's own timer brings it back over 500 ms
		long start = System.currentTimeMillis();
		SwingUtilities.invokeAndWait(() -> view.moveTo(1, new Point(0, 0)));
		// The one-element array lets the lambda store the zoom it reads on the event thread.
		double[] zoom = new double[1];
		// The loop polls every 10 ms until the timer-driven run reaches zoom 1, and the preemptive
		// timeout fails the test instead of letting it hang.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			do {
				Thread.sleep(10);
				SwingUtilities.invokeAndWait(() -> zoom[0] = view.getZoom());
			} while (zoom[0] != 1);
		});
		// The zoom reaches 1 only at the end of the run, so at least 500 ms have passed since
		// moveTo.
		assertTrue(System.currentTimeMillis() - start >= 500);
		assertEquals(new Point(0, 0), view.getCenter());
	}
}
