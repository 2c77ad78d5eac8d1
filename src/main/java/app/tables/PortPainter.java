/*
 * Draws a port.
 */
package app.tables;

import java.awt.Graphics2D;

public interface PortPainter {
	void paint(PortItem port, Graphics2D g);
}
