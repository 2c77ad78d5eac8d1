/*
 * Draws the selection handles around a state's box.
 */
package app.tables;

import java.awt.Graphics2D;

public interface HandlePainter {
	void draw(RenderState state, Graphics2D g);
}
