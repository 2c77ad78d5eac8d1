/*
 * Draws the node and port items of a view; type tells which kind of drawing is asked for.
 */
package app.tables;

import java.awt.Graphics2D;

public interface ItemPainter {
	void paintNode(Graphics2D g, int type, NodeItem node);

	void paintPort(Graphics2D g, int type, RenderState port);
}
