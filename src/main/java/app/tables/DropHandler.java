/*
 * Declares drop-target callbacks: accepting or rejecting a drag, accepting a drop, and building a
 * payload from a drag or reading one from a drop.
 */
package app.tables;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

public interface DropHandler {
	boolean acceptDrag(DropTargetDragEvent event);

	boolean rejectDrag(DropTargetDragEvent event);

	boolean acceptDrop(DropTargetDropEvent event);

	Object createDragPayload(DropTargetDragEvent event);

	Object extractDropPayload(DropTargetDropEvent event);
}
