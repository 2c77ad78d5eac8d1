/*
 * Moves a CanvasView's center at a constant velocity: each action event shifts the center by the
 * step that setVelocity computed. attachTo binds the view and records the offset of a given point
 * from its center, and getPosition adds that offset back to the moving center. start and stop add
 * and remove the Boundable listener on the view, and attachTo and setListener first remove a
 * registered listener, so start must be called again afterwards.
 */
package app.tables;

import app.geom.Point;
import app.geom.Vector2D;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

/**
 * Each action event moves the target's center by stepDistance along the unit direction. The
 * attached flag records whether the listener is currently registered on the target, so it is never
 * added twice.
 */
public class MotionController implements ActionListener {
	private CanvasView target;

	private boolean attached;

	private double speed = 1.0D;

	private double velocityX;

	private double velocityY;

	private double dirX;

	private double dirY;

	/**
	 * Distance moved per action event, fixed when setVelocity runs as speed times the velocity's
	 * length, so a later setSpeed only takes effect at the next setVelocity.
	 */
	private double stepDistance;

	/**
	 * Offset from the view center to the point given to attachTo; it stays constant while the
	 * center moves.
	 */
	private double offsetX;

	private double offsetY;
	private boolean active;
	private Boundable listener = new MotionBoundable(this);

	public MotionController(CanvasView view, double x, double y) {
		attachTo(view, x, y);
	}

	public void attachTo(CanvasView view, double x, double y) {
		if (view == null)
			return;
		if ((this.attached) && (this.target != null) && (this.listener != null)) {
			this.target.removeBoundable(this.listener);
			this.attached = false;
		}
		this.target = view;
		// Runs after target is assigned because setVelocity calls updateView on the target.
		setVelocity(0.0D, 0.0D);
		this.active = true;
		// With view center (10,20) and point (15,26), the offsets are (5,6).
		this.offsetY = (y - view.getCenter().getY());
		this.offsetX = (x - view.getCenter().getX());
		this.dirY = 0.0D;
		this.dirX = 0.0D;
		this.velocityY = 0.0D;
		this.velocityX = 0.0D;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public double getSpeed() {
		return this.speed;
	}

	public void setListener(Boundable listener) {
		if ((this.attached) && (this.target != null) && (this.listener != null)) {
			this.target.removeBoundable(this.listener);
			this.attached = false;
		}
		this.listener = listener;
	}

	public Boundable getListener() {
		return this.listener;
	}

	public void start() {
		if (this.target == null)
			return;
		if ((!this.attached) && (this.listener != null)) {
			this.target.addBoundable(this.listener);
			this.attached = true;
		}
		this.target.updateView();
	}

	public void stop() {
		if (this.target == null)
			return;
		if (this.attached) {
			this.target.removeBoundable(this.listener);
			this.attached = false;
		}
		this.target.updateView();
	}

	public void setVelocity(double velX, double velY) {
		double length = Math.sqrt(velX * velX + velY * velY);
		this.velocityX = velX;
		this.velocityY = velY;
		// A zero vector cannot be normalized, so the direction is zeroed and steps leave the
		// center in place.
		if (length == 0.0D) {
			this.dirX = 0.0D;
			this.dirY = 0.0D;
			if (RenderState.traceMode) {
				this.dirX = velX / length;
				this.dirY = velY / length;
			}
		} else {
			this.dirX = (velX / length);
			this.dirY = (velY / length);
		}
		// For example, speed 2 and velocity (3,4) give length 5, so the step is 2*5 = 10.
		this.stepDistance = (this.speed * length);
		this.target.updateView();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		step();
		this.target.updateView();
	}

	private void step() {
		Point2D v = this.target.getCenter();
		// Shifts the center by direction times stepDistance; direction (0.6,0.8) with step 10
		// moves it by (6,8).
		this.target.setCenter(v.getX() + this.dirX * this.stepDistance, v.getY() + this.dirY * this.stepDistance);
	}

	public Vector2D getDirection() {
		return new Vector2D(this.dirX, this.dirY);
	}

	public Point getPosition() {
		double x = this.target.getCenter().getX() + this.offsetX;
		double y = this.target.getCenter().getY() + this.offsetY;
		return new Point(x, y);
	}

	/**
	 * These static accessors give same-package code read access to private state.
	 */
	static CanvasView targetOf(MotionController controller) {
		return controller.target;
	}

	static double offsetXOf(MotionController controller) {
		return controller.offsetX;
	}

	static double offsetYOf(MotionController controller) {
		return controller.offsetY;
	}

	static double velocityXOf(MotionController controller) {
		return controller.velocityX;
	}

	static double velocityYOf(MotionController controller) {
		return controller.velocityY;
	}

	static double dirXOf(MotionController controller) {
		return controller.dirX;
	}

	static double dirYOf(MotionController controller) {
		return controller.dirY;
	}
}
