/*
 * A component that draws node and port items. Its ItemPainter (a PainterDelegate) hands every
 * call back to paintNode and paintPort here, which draw the item through its RenderState; the
 * type is passed on unchanged and not told apart.
 */
package app.tables;

import java.awt.Graphics2D;
import javax.swing.JComponent;

public class PaintingView extends JComponent {
	private final ItemPainter itemPainter = new PainterDelegate(this);

	public ItemPainter getItemPainter() {
		return itemPainter;
	}

	public void paintNode(final Graphics2D g, final int type, final NodeItem node) {
		if (node instanceof RenderState) {
			((RenderState) node).paint(g);
		}
	}

	public void paintPort(final Graphics2D g, final int type, final RenderState port) {
		port.paint(g);
	}
}
