/*
 * Adapts a CanvasView as a coordinate target: setting one axis recenters the view and keeps the
 * other axis of its current center.
 */
package app.tables;

import app.binding.CoordinateTarget;

final class CoordinateSetter implements CoordinateTarget {
	private final CanvasView target;

	CoordinateSetter(CanvasView targ) {
		this.target = targ;
	}

	public void setX(double x) {
		this.target.setCenter(x, this.target.getCenter().getY());
	}

	public void setY(double y) {
		this.target.setCenter(this.target.getCenter().getX(), y);
	}
}
