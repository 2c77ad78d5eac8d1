/*
 * A change of a target over a duration: initialize once, update for each frame with t running
 * from 0 to 1, then finish.
 */
package app.anim;

public interface Animation {
	AnimationTarget getTarget();

	long getDuration();

	void initialize();

	void update(double t);

	void finish();
}
