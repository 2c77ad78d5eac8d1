/*
 * Animates a CanvasView over a duration of 500 from the zoom and center captured in initialize to
 * the given end zoom and point, blending both linearly by t.
 */
package app.tables;

import app.anim.Animation;
import app.anim.AnimationTarget;

import java.awt.geom.Point2D;

class MoveAnimation
implements Animation {
	double endZoom;

	Point2D endPoint;

	CanvasView target;
	double startZoom;
	Point2D startPoint;

	public MoveAnimation(CanvasView targ, double endZoom, Point2D endPos) {
		this.endZoom = endZoom;
		this.endPoint = endPos;
		this.target = targ;
	}

	@Override
	public AnimationTarget getTarget() {
		return this.target;
	}

	@Override
	public long getDuration() {
		return 500L;
	}

	@Override
	public void initialize() {
		this.startZoom = this.target.getZoom();
		this.startPoint = this.target.getCenter();
	}

	@Override
	public void update(double t) {
		// t of 0 gives the start values and 1 the end; zoom 1 to 3 at t 0.25 gives 0.75*1 + 0.25*3
		// = 1.5.
		double prog = 1.0D - t;
		this.target.setZoom(prog * this.startZoom + t * this.endZoom);
		this.target.setCenter(prog * this.startPoint.getX() + t * this.endPoint.getX(),
				prog * this.startPoint.getY() + t * this.endPoint.getY());
	}

	@Override
	public void finish() {
	}
}
