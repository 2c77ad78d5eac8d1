/*
 * Plays an Animation in real time on a Swing timer: start initializes it and shows t = 0, each
 * tick shows the time elapsed since start as a fraction of the duration, and the tick that
 * reaches the duration shows t = 1, stops the timer and finishes the animation.
 */
package app.anim;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Timer;

public class AnimationRunner implements ActionListener {
	private final Animation animation;
	private final Timer timer = new Timer(20, this);
	private long startTime;
	private boolean finished;

	public AnimationRunner(final Animation animation) {
		this.animation = animation;
	}

	public void start() {
		animation.initialize();
		animation.update(0.0D);
		startTime = System.currentTimeMillis();
		timer.start();
	}

	public void actionPerformed(final ActionEvent e) {
		step(System.currentTimeMillis() - startTime);
	}

	/**
	 * Shows the animation as it is the given number of milliseconds after start.
	 */
	public void step(final long elapsed) {
		if (finished)
			return;
		final double t = Math.min(1.0D, (double) elapsed / animation.getDuration());
		animation.update(t);
		if (t >= 1.0D) {
			finished = true;
			timer.stop();
			animation.finish();
		}
	}
}
