/*
 * RecordingMode on a CanvasView: it records the last events and waits while its model is busy.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import org.junit.jupiter.api.Test;

/**
 * Sends mouse events through a CanvasView to a RecordingMode and checks that it keeps the latest
 * event of each kind. The nested Model is a StateModel whose busy flag the test sets, and setBusy
 * notifies every registered ChangeListener with a new ChangeEvent. While the model is busy a press
 * is not recorded; once it turns idle the mode's listener is gone and recording resumes.
 */
class RecordingModeTest {
	private static class Model implements StateModel {
		final EventListenerList listeners = new EventListenerList();
		boolean busy;

		public boolean isBusy() {
			return busy;
		}

		public void addChangeListener(final ChangeListener l) {
			listeners.add(ChangeListener.class, l);
		}

		public void removeChangeListener(final ChangeListener l) {
			listeners.remove(ChangeListener.class, l);
		}

		void setBusy(final boolean busy) {
			this.busy = busy;
			final ChangeListener[] ls = listeners.getListeners(ChangeListener.class);
			for (int i = 0; i < ls.length; i++)
				ls[i].stateChanged(new ChangeEvent(this));
		}
	}

	private final CanvasView view = new CanvasView(new PositionModel());

	/**
	 * Every event is at (5, 5) with button 1 and differs only in its time; the event is returned
	 * for identity checks.
	 */
	private MouseEvent send(final int id, final long when) {
		final MouseEvent e = new MouseEvent(view, id, when, 0, 5, 5, 1, false, MouseEvent.BUTTON1);
		view.dispatchEvent(e);
		return e;
	}

	@Test
	void recordsTheLastEventsAndWaitsWhileTheModelIsBusy() {
		final Model model = new Model();
		final RecordingMode mode = new RecordingMode(model);
		view.addViewMode(mode);
		send(MouseEvent.MOUSE_PRESSED, 1);
		// The second press replaces the first as the last press.
		final MouseEvent press = send(MouseEvent.MOUSE_PRESSED, 2);
		assertSame(send(MouseEvent.MOUSE_DRAGGED, 3), mode.getLastDragEvent());
		assertSame(send(MouseEvent.MOUSE_RELEASED, 4), mode.getLastReleaseEvent());
		assertSame(send(MouseEvent.MOUSE_CLICKED, 5), mode.getLastClickEvent());
		assertSame(press, mode.getLastPressEvent());

		model.setBusy(true);
		send(MouseEvent.MOUSE_PRESSED, 6);
		// The press at time 6 came while the model was busy, so the earlier press stays.
		assertSame(press, mode.getLastPressEvent());
		model.setBusy(false);
		// No listener remains once the model turns idle.
		assertEquals(0, model.listeners.getListenerCount());
		assertSame(send(MouseEvent.MOUSE_PRESSED, 7), mode.getLastPressEvent());
	}
}
