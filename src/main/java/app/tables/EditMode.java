/*
 * A view mode that edits the view's model. While installed it keeps its data provider in the
 * view's current data store under DATA_KEY, through a ValueChangeListener on the view.
 */
package app.tables;

import app.data.DataStore;

public class EditMode extends ViewMode {
	public static final Object DATA_KEY = "EditMode.DATA_KEY";

	/** The same view as {@code view}, set together with it. */
	CanvasView canvas;
	/** This mode's own provider, found by others in the store under DATA_KEY. */
	private final Object provider = new Object();
	private final ValueChangeListener storeListener = new ValueChangeListener(this);

	static Object providerOf(final EditMode mode) {
		return mode.provider;
	}

	static Object findProvider(final DataStore store) {
		return store.getData(DATA_KEY);
	}

	protected void setView(final CanvasView view) {
		if (canvas != null) {
			canvas.removePropertyChangeListener(CanvasView.DATA_STORE_PROPERTY, storeListener);
			if (findProvider(canvas.getDataStore()) == provider)
				canvas.getDataStore().removeData(DATA_KEY);
		}
		super.setView(view);
		canvas = view;
		if (view != null) {
			view.addPropertyChangeListener(CanvasView.DATA_STORE_PROPERTY, storeListener);
			if (findProvider(view.getDataStore()) == null)
				view.getDataStore().putData(DATA_KEY, provider);
		}
	}
}
