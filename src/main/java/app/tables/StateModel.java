/*
 * A model that is busy at times and tells its change listeners when that changes. Listeners may
 * remove themselves while they are notified.
 */
package app.tables;

import javax.swing.event.ChangeListener;

public interface StateModel {
	boolean isBusy();

	void addChangeListener(ChangeListener listener);

	void removeChangeListener(ChangeListener listener);
}
