/*
 * On a property change whose old value is a DataStore, drops the owner's provider from that store
 * under DATA_KEY, then puts it into the canvas's current store when findProvider finds none there.
 */
package app.tables;

import app.data.DataStore;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ValueChangeListener implements PropertyChangeListener {
	private final EditMode owner;

	ValueChangeListener(EditMode owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		DataStore store = (DataStore) evt.getOldValue();
		if ((store != null) && (store.getData(EditMode.DATA_KEY) == EditMode.providerOf(this.owner))) {
			store.removeData(EditMode.DATA_KEY);
		}
		if (EditMode.findProvider(this.owner.canvas.getDataStore()) == null)
			this.owner.canvas.getDataStore().putData(EditMode.DATA_KEY, EditMode.providerOf(this.owner));
	}
}
