/*
 * Base of canvas tools: resetState is called before a tool handles an event.
 */
package app.tables;

public abstract class BaseTool implements CanvasTool {
	protected void resetState() {
	}
}
