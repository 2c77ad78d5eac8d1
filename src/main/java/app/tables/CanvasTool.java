/*
 * A tool an InputHandler binds to a canvas and asks to handle the tool events it accepts.
 */
package app.tables;

import java.awt.Cursor;

public interface CanvasTool {
	void bind(CanvasView canvas, InputHandler handler, RenderState state);

	boolean accepts(ToolEvent event);

	void handle(ToolEvent event);

	boolean isHit(double x, double y);

	Cursor getCursor(ToolEvent event);
}
