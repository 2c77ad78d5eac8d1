/*
 * MouseReplayTool replaying what a RecordingMode on a CanvasView recorded into the view's edit mode.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Records a press, drag, release and click through a RecordingMode on a CanvasView, then has
 * MouseReplayTool replay them into an EditMode subclass. That subclass logs each event's id,
 * tagged " off" when the stub InputHandler was disabled at delivery. The stub handler logs reset
 * into the same list and keeps its on state in enabled, so one log shows the order of resets and
 * replayed events. The tests check the replay order, that the handler ends enabled, which edit
 * mode receives the replay, and which tool events replay nothing.
 */
class MouseReplayToolTest {
	private final CanvasView view = new CanvasView(new PositionModel());
	private final RecordingMode recording = new RecordingMode(null);
	private final MouseReplayTool tool = new MouseReplayTool();
	private final List log = new ArrayList();
	private boolean enabled = true;

	private final InputHandler handler = new InputHandler() {
		public void setEnabled(final boolean on) {
			enabled = on;
		}

		public void reset() {
			log.add("reset");
		}
	};

	private final EditMode edit = new EditMode() {
		public void mousePressed(final MouseEvent e) {
			note(e);
		}

		public void mouseDragged(final MouseEvent e) {
			note(e);
		}

		public void mouseReleased(final MouseEvent e) {
			note(e);
		}

		public void mouseClicked(final MouseEvent e) {
			note(e);
		}
	};

	private void note(final MouseEvent e) {
		log.add(e.getID() + (enabled ? "" : " off"));
	}

	/** Records press, drag, release and click, the press at the given time, then installs the edit mode. */
	private void record(final long pressTime) {
		view.addViewMode(recording);
		final int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
		for (int i = 0; i < ids.length; i++)
			view.dispatchEvent(new MouseEvent(view, ids[i], i == 0 ? pressTime : i + 1, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		// The edit mode goes in only after recording, so the log starts empty.
		view.addViewMode(edit);
		tool.bind(view, handler, null);
	}

	@Test
	void aDragReplaysTheRecordingInTimeOrderWithTheHandlerOff() {
		record(1);
		tool.handle(new ToolEvent(recording, MouseEvent.MOUSE_DRAGGED, MouseEvent.NOBUTTON));
		// In AWT ids, 501 is pressed, 506 dragged, 502 released and 500 clicked; each arrives
		// after the reset with the handler off.
		assertEquals(Arrays.asList("reset", "501 off", "506 off", "502 off", "500 off"), log);
		assertTrue(enabled);
		// an active edit mode among the recording's children comes before the view's
		final EditMode child = new EditMode() {
			public void mousePressed(final MouseEvent e) {
				log.add("child");
			}
		};
		view.addViewMode(child);
		recording.setChildMode(child);
		log.clear();
		tool.handle(new ToolEvent(recording, MouseEvent.MOUSE_DRAGGED, MouseEvent.NOBUTTON));
		// Only the child's press override logs, and the view's edit mode received nothing.
		assertEquals(Arrays.asList("reset", "child"), log);
	}

	@Test
	void aLeftClickOrAPressAtTimeZeroReplaysNothing() {
		record(0);
		final ToolEvent left = new ToolEvent(recording, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
		// A left click is refused and, when handled anyway, does not even reset the handler.
		assertFalse(tool.accepts(left));
		tool.handle(left);
		assertEquals(Arrays.asList(), log);
		// A right click resets the handler but replays nothing, since the recorded press has time
		// 0.
		tool.handle(new ToolEvent(recording, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3));
		assertEquals(Arrays.asList("reset"), log);
		assertTrue(enabled);
	}
}
