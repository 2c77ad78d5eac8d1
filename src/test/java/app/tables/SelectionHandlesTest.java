package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/**
 * Checks SelectionHandles built with the mask 0x1 | 0x80 on a 40 by 40 state at (20, 20). The
 * subclass draws each handle as a 5 by 5 square and counts a hit within 2 pixels of it. The
 * painted pixels show handles near (14, 14) and (66, 66) but none at (40, 14). handleAt answers 0
 * and 5 near those two points and 8 where no handle is hit, including the state's center.
 */
class SelectionHandlesTest {
	@Test
	void masksHandlesAndLocatesThem() {
		final SelectionHandles handles = new SelectionHandles(0x1 | 0x80) {
			protected void drawHandle(byte b, double x, double y, Graphics2D g) {
				g.fillRect((int) x - 2, (int) y - 2, 5, 5);
			}

			protected boolean hitHandle(byte b, double hx, double hy, double x, double y) {
				return Math.abs(hx - x) <= 2 && Math.abs(hy - y) <= 2;
			}
		};
		final RenderStateImpl state = new RenderStateImpl();
		state.setLocation(20, 20);
		state.setSize(40, 40);
		final BufferedImage image = new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = image.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		// A white background lets handle pixels be told apart from the rest.
		g.fillRect(0, 0, 80, 80);
		handles.draw(state, g);
		final int handle = RenderState.getHandleColor().getRGB();
		assertEquals(handle, image.getRGB(14, 14));
		assertEquals(handle, image.getRGB(66, 66));
		assertNotEquals(handle, image.getRGB(40, 14));
		assertEquals(0, handles.handleAt(state, 15, 13));
		assertEquals(5, handles.handleAt(state, 66, 66));
		assertEquals(8, handles.handleAt(state, 40, 14));
		assertEquals(8, handles.handleAt(state, 40, 40));
	}
}
