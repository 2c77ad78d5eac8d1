/*
 * Something placed on a table by a layout, with the layout's placement data.
 */
package app.tables;

public interface Item {
	Object getLayout();

	Object getTable();

	Object getData();
}
