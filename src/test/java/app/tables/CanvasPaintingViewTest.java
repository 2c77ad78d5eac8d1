/*
 * Paints one node and one port straight through the item painter of a new PaintingView and checks
 * the fill of each on the image.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class CanvasPaintingViewTest {
	@Test
	void itemPainterDrawsNodesAndPortsOfTheView() {
		BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		ItemPainter painter = new PaintingView().getItemPainter();
		painter.paintNode(g, 0, CanvasViewTest.box(0, 0, Color.BLUE));
		painter.paintPort(g, 0, CanvasViewTest.box(20, 0, Color.GREEN));
		g.dispose();
		// Each box is 10 by 10 with no outline, so (5,5) falls inside the node at x 0..10 and
		// (25,5) inside the port at x 20..30. The pixels match world coordinates directly.
		assertEquals(Color.BLUE.getRGB(), img.getRGB(5, 5));
		assertEquals(Color.GREEN.getRGB(), img.getRGB(25, 5));
	}
}
