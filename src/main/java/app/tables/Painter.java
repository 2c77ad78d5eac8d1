/*
 * NodeRealizerRegistry component type: paints a realizer.
 */
package app.tables;

import java.awt.Graphics2D;

public interface Painter {
	void paint(NodeRealizer realizer, Graphics2D g);
}
