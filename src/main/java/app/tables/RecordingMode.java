/*
 * A view mode that records the last press, drag, release and click it receives, so that a tool can
 * replay them into an edit mode. While its state model is busy it waits: it records nothing until a
 * SelectionWatcher finds the model idle and resumes it.
 */
package app.tables;

import java.awt.event.MouseEvent;

public class RecordingMode extends ViewMode {
	private final StateModel stateModel;
	private boolean waiting;
	private MouseEvent lastPress;
	private MouseEvent lastDrag;
	private MouseEvent lastRelease;
	private MouseEvent lastClick;

	public RecordingMode(final StateModel stateModel) {
		this.stateModel = stateModel;
	}

	static StateModel stateModelOf(final RecordingMode mode) {
		return mode.stateModel;
	}

	/**
	 * Whether this mode waits for its model; starts the wait when the model is busy.
	 */
	private boolean isWaiting() {
		if (!waiting && stateModel != null && stateModel.isBusy()) {
			waiting = true;
			stateModel.addChangeListener(new SelectionWatcher(this));
		}
		return waiting;
	}

	void resume() {
		waiting = false;
	}

	public void mousePressed(final MouseEvent e) {
		if (!isWaiting())
			lastPress = e;
	}

	public void mouseDragged(final MouseEvent e) {
		if (!isWaiting())
			lastDrag = e;
	}

	public void mouseReleased(final MouseEvent e) {
		if (!isWaiting())
			lastRelease = e;
	}

	public void mouseClicked(final MouseEvent e) {
		if (!isWaiting())
			lastClick = e;
	}

	public MouseEvent getLastPressEvent() {
		return lastPress;
	}

	public MouseEvent getLastDragEvent() {
		return lastDrag;
	}

	public MouseEvent getLastReleaseEvent() {
		return lastRelease;
	}

	public MouseEvent getLastClickEvent() {
		return lastClick;
	}
}
