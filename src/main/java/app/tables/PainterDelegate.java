/*
 * Implements ItemPainter by forwarding each node and port paint call unchanged to the owning
 * PaintingView, with the same Graphics2D, type and item.
 */
package app.tables;

import java.awt.Graphics2D;

final class PainterDelegate implements ItemPainter {

	private final PaintingView owner;

	PainterDelegate(final PaintingView owner) {	
		this.owner = owner;		
	}
	
	public void paintNode(final Graphics2D g, final int type, final NodeItem node) { 
		this.owner.paintNode(g, type, node);
	}
	
	public void paintPort(final Graphics2D g, final int type, final RenderState port) {
		this.owner.paintPort(g, type, port);
	}
}
