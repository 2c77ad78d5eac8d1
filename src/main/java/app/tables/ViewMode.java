/*
 * A mode installed on a CanvasView: it receives the view's mouse events while installed, turns left
 * presses and releases into world coordinates for mousePressedLeft and mouseReleasedLeft, and may
 * hand on to a child mode.
 */
package app.tables;

import java.awt.event.MouseEvent;
import javax.swing.event.MouseInputAdapter;

public class ViewMode extends MouseInputAdapter {
	protected CanvasView view;
	private ViewMode childMode;
	private boolean active;

	/**
	 * Called by the view when this mode is installed on it (a view) or removed from it (null).
	 */
	protected void setView(final CanvasView view) {
		this.view = view;
		this.active = view != null;
	}

	public ViewMode getChildMode() {
		return childMode;
	}

	public void setChildMode(final ViewMode childMode) {
		this.childMode = childMode;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void mousePressed(final MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			mousePressedLeft(view.toWorldX(e.getX()), view.toWorldY(e.getY()));
		}
	}

	public void mouseReleased(final MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			mouseReleasedLeft(view.toWorldX(e.getX()), view.toWorldY(e.getY()));
		}
	}

	public void mousePressedLeft(final double x, final double y) {
	}

	public void mouseReleasedLeft(final double x, final double y) {
	}
}
