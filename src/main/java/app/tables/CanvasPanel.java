/*
 * A JPanel tied to a CanvasView whose paintComponent is overridden to leave its area unpainted.
 */
package app.tables;

import java.awt.Graphics;

import javax.swing.JPanel;

class CanvasPanel extends JPanel {
	
	private final CanvasView owner;	
	
	CanvasPanel(final CanvasView owner) {
		this.owner = owner;
	}
	
	// paints nothing, not even the background
	protected void paintComponent(final Graphics g) {
	}
}
