/*
 * Fills a component map from NodeRealizerRegistry with lambda Painter, ContainsTest and
 * IntersectionTest entries. It checks that PortStyle paints, hit-tests and intersects a PortItem
 * through them, with the painter seeing the style's fill color and selection. A map left without a
 * painter makes paint throw IllegalStateException.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Map;
import org.junit.jupiter.api.Test;

class PortStyleTest {
	@Test
	void portStylePaintsHitsAndIntersectsThroughComponents() {
		final Map map = NodeRealizerRegistry.INSTANCE.createMap();
		final PortItem port = new PortItem(null);
		map.put(Painter.class, (Painter) (r, g) -> {
			// The painter receives a RenderStateImpl that carries the port under this property
			// key.
			assertSame(port, ((RenderStateImpl) r).getProperty("y.view.PortConfigurationAdapter.PORT"));
			g.setColor(r.isSelected() ? Color.GREEN : r.getFillColor());
			g.fillRect(0, 0, 10, 10);
		});
		map.put(ContainsTest.class, (ContainsTest) (r, x, y) -> x < 5);
		map.put(IntersectionTest.class, (IntersectionTest) (r, x1, y1, x2, y2, p) -> {
			p.setLocation(x2, y2);
			return true;
		});
		final PortStyle style = new PortStyle(map);
		assertTrue(map.get(kE.class) instanceof FallbackImplementation);
		final BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = image.createGraphics();
		style.setFillColor(Color.RED);
		style.paint(port, g);
		assertEquals(Color.RED.getRGB(), image.getRGB(5, 5));
		// The painter fills only 10 by 10, so (15, 15) keeps the new image's black.
		assertEquals(Color.BLACK.getRGB(), image.getRGB(15, 15));
		style.setSelected(true);
		port.setSelected(true);
		style.paint(port, g);
		assertEquals(Color.GREEN.getRGB(), image.getRGB(5, 5));
		// The contains entry answers x < 5: true at x 1 and false at x 9.
		assertTrue(style.hitTest(port, 1, 1));
		assertFalse(style.hitTest(port, 9, 1));
		final Point2D p = new Point2D.Double();
		// The intersection entry writes the segment's end (3, 4) into p and reports a hit.
		assertTrue(style.intersects(port, 0, 0, 3, 4, p));
		assertEquals(new Point2D.Double(3, 4), p);
	}

	@Test
	void portStyleWithoutPainterRefusesToPaint() {
		final PortStyle style = new PortStyle(NodeRealizerRegistry.INSTANCE.createMap());
		final Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		assertThrows(IllegalStateException.class, () -> style.paint(new PortItem(null), g));
	}
}
