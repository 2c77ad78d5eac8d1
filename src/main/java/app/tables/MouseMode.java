/*
 * A view mode that works with the mouse alone.
 */
package app.tables;

public class MouseMode extends ViewMode {
}
