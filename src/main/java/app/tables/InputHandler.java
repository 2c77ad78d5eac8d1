/*
 * Hands tool events to the canvas tools bound to it; tools disable it while they replay input.
 */
package app.tables;

public interface InputHandler {
	void setEnabled(boolean enabled);

	void reset();
}
