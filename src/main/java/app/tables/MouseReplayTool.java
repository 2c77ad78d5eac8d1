package app.tables;

import java.awt.Cursor;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MouseReplayTool extends BaseTool implements CanvasTool {
	/**
	 * Weak references, so this tool does not keep the canvas or handler reachable.
	 */
	WeakReference<CanvasView> canvasRef = new WeakReference(null);
	WeakReference<InputHandler> handlerRef = new WeakReference(null);

	protected boolean shouldReplay(ToolEvent ee) {
		// Ids 500 and 506 match the AWT mouse-clicked and mouse-dragged constants. Button 1 clicks
		// are not replayed.
		return (((ee.getId() == 500) && (ee.getButton() != 1)) || (ee.getId() == 506));
	}

	public boolean accepts(ToolEvent ee) {
		return shouldReplay(ee);
	}

	public void handle(ToolEvent ee) {
		resetState();
		if (shouldReplay(ee))
			replayEvents(ee);
	}

	@Override
	public void bind(CanvasView can, InputHandler teh, RenderState rc) {
		this.canvasRef = new WeakReference(can);
		this.handlerRef = new WeakReference(teh);
	}

	public boolean isHit(double x, double y) {
		return false;
	}

	public Cursor getCursor(ToolEvent ee) {
		return null;
	}

	protected void replayEvents(ToolEvent batEvent) {
		CanvasView canvas = (CanvasView) this.canvasRef.get();
		InputHandler cmdHandler = (InputHandler) this.handlerRef.get();
		if ((canvas == null) || (cmdHandler == null))
			return;
		Object obj = batEvent.getSubject();
		if (!(obj instanceof RecordingMode))
			return;
		RecordingMode edit = (RecordingMode) obj;
		EditMode exec = null;
		// Prefer an active edit mode among the recording mode's children
		for (ViewMode mode = edit.getChildMode(); mode != null; mode = mode.getChildMode()) {
			if ((mode.isActive()) && (mode instanceof EditMode)) {
				exec = (EditMode) mode;
				break;
			}
		}
		Iterator i;
		// Falls back to the first active EditMode among the canvas view modes.
		if (exec == null) {
			i = canvas.getViewModes();
			while (i.hasNext()) {
				ViewMode ed = (ViewMode) i.next();
				if ((!ed.isActive()) || (!(ed instanceof EditMode)))
					continue;
				exec = (EditMode) ed;
				break;
			}
		}
		if (exec != null) {
			// The handler is disabled during the replay, and the finally block re-enables it even
			// if an edit mode throws.
			cmdHandler.setEnabled(false);
			cmdHandler.reset();
			try {
				// Replay the recorded press, drag, release and click in time order
				if ((exec.isActive()) && (edit.getLastPressEvent() != null)) {
					// A press with a timestamp of 0 or less skips the whole replay. Each later
					// event runs only if it is strictly newer than the last one replayed and exec
					// is still active. A click runs only after a replayed release.
					long when;
					if (edit.getLastPressEvent().getWhen() > 0L) {
						when = edit.getLastPressEvent().getWhen();
						exec.mousePressed(edit.getLastPressEvent());
						if ((exec.isActive()) && (edit.getLastDragEvent() != null) && (edit.getLastDragEvent().getWhen() > when)) {
							when = edit.getLastDragEvent().getWhen();
							exec.mouseDragged(edit.getLastDragEvent());
						}
						if ((exec.isActive()) && (edit.getLastReleaseEvent() != null) && (edit.getLastReleaseEvent().getWhen() > when)) {
							when = edit.getLastReleaseEvent().getWhen();
							exec.mouseReleased(edit.getLastReleaseEvent());
							if ((exec.isActive()) && (edit.getLastClickEvent() != null) && (edit.getLastClickEvent().getWhen() > when))
								exec.mouseClicked(edit.getLastClickEvent());
						}
					}
				}
			} finally {
				cmdHandler.setEnabled(true);
			}
		}
	}
}
