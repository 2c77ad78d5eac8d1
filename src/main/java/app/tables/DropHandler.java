package app.tables;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * The drag methods take the drag event and the drop methods take the drop event. The payload
 * methods return an Object.
 */
public abstract interface DropHandler {
	public abstract boolean acceptDrag(DropTargetDragEvent paramDropTargetDragEvent);

	public abstract boolean rejectDrag(DropTargetDragEvent paramDropTargetDragEvent);

	public abstract boolean acceptDrop(DropTargetDropEvent paramDropTargetDropEvent);

	public abstract Object createDragPayload(DropTargetDragEvent paramDropTargetDragEvent);

	public abstract Object extractDropPayload(DropTargetDropEvent paramDropTargetDropEvent);
}
