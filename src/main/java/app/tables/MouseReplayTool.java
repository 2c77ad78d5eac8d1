package app.tables;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MouseReplayTool extends BaseTool implements CanvasTool {
	/**
	 * Weak references, so this tool does not keep the canvas or handler reachable.
	 */
	WeakReference<CanvasView> canvasRef = new WeakReference(null);
	WeakReference<InputHandler> handlerRef = new WeakReference(null);

	protected boolean shouldReplay(ToolEvent event) {
		// Button 1 clicks are not replayed.
		return (((event.getId() == MouseEvent.MOUSE_CLICKED) && (event.getButton() != MouseEvent.BUTTON1)) || (event.getId() == MouseEvent.MOUSE_DRAGGED));
	}

	public boolean accepts(ToolEvent event) {
		return shouldReplay(event);
	}

	public void handle(ToolEvent event) {
		resetState();
		if (shouldReplay(event))
			replayEvents(event);
	}

	@Override
	public void bind(CanvasView canvas, InputHandler handler, RenderState state) {
		this.canvasRef = new WeakReference(canvas);
		this.handlerRef = new WeakReference(handler);
	}

	public boolean isHit(double x, double y) {
		return false;
	}

	public Cursor getCursor(ToolEvent event) {
		return null;
	}

	protected void replayEvents(ToolEvent event) {
		CanvasView canvas = this.canvasRef.get();
		InputHandler handler = this.handlerRef.get();
		if ((canvas == null) || (handler == null))
			return;
		Object obj = event.getSubject();
		if (!(obj instanceof RecordingMode))
			return;
		RecordingMode recording = (RecordingMode) obj;
		EditMode editMode = null;
		// Prefer an active edit mode among the recording mode's children
		for (ViewMode mode = recording.getChildMode(); mode != null; mode = mode.getChildMode()) {
			if ((mode.isActive()) && (mode instanceof EditMode)) {
				editMode = (EditMode) mode;
				break;
			}
		}
		Iterator i;
		// Falls back to the first active EditMode among the canvas view modes.
		if (editMode == null) {
			i = canvas.getViewModes();
			while (i.hasNext()) {
				ViewMode mode = (ViewMode) i.next();
				if ((!mode.isActive()) || (!(mode instanceof EditMode)))
					continue;
				editMode = (EditMode) mode;
				break;
			}
		}
		if (editMode != null) {
			// The handler is disabled during the replay, and the finally block re-enables it even
			// if an edit mode throws.
			handler.setEnabled(false);
			handler.reset();
			try {
				// Replay the recorded press, drag, release and click in time order
				if ((editMode.isActive()) && (recording.getLastPressEvent() != null)) {
					// A press with a timestamp of 0 or less skips the whole replay. Each later
					// event runs only if it is strictly newer than the last one replayed and editMode
					// is still active. A click runs only after a replayed release.
					long when;
					if (recording.getLastPressEvent().getWhen() > 0L) {
						when = recording.getLastPressEvent().getWhen();
						editMode.mousePressed(recording.getLastPressEvent());
						if ((editMode.isActive()) && (recording.getLastDragEvent() != null) && (recording.getLastDragEvent().getWhen() > when)) {
							when = recording.getLastDragEvent().getWhen();
							editMode.mouseDragged(recording.getLastDragEvent());
						}
						if ((editMode.isActive()) && (recording.getLastReleaseEvent() != null) && (recording.getLastReleaseEvent().getWhen() > when)) {
							when = recording.getLastReleaseEvent().getWhen();
							editMode.mouseReleased(recording.getLastReleaseEvent());
							if ((editMode.isActive()) && (recording.getLastClickEvent() != null) && (recording.getLastClickEvent().getWhen() > when))
								editMode.mouseClicked(recording.getLastClickEvent());
						}
					}
				}
			} finally {
				handler.setEnabled(true);
			}
		}
	}
}
