/*
 * An input event handed to canvas tools: an AWT mouse event id and button, and the mode it came
 * from.
 */
package app.tables;

public class ToolEvent {
	private final Object subject;
	private final int id;
	private final int button;

	public ToolEvent(final Object subject, final int id, final int button) {
		this.subject = subject;
		this.id = id;
		this.button = button;
	}

	public Object getSubject() {
		return subject;
	}

	public int getId() {
		return id;
	}

	public int getButton() {
		return button;
	}
}
