/*
 * EditMode keeping its provider in the current data store of the CanvasView it is installed on.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/**
 * Checks that the provider returned by EditMode.providerOf is stored under EditMode.DATA_KEY in
 * the model of the CanvasView the mode is installed on, follows the view through setModel, and is
 * taken out when the mode is removed. A value already under the key that is not this mode's
 * provider is left alone: it is not replaced on install, it is kept when the view leaves that
 * store, and it is not overwritten in the store the view moves to.
 */
class EditModeTest {
	private static final Object KEY = EditMode.DATA_KEY;
	private final PositionModel a = new PositionModel();
	private final PositionModel b = new PositionModel();
	private final CanvasView view = new CanvasView(a);
	private final EditMode mode = new EditMode();

	@Test
	void theProviderMovesToTheNewStore() {
		view.addViewMode(mode);
		final Object provider = EditMode.providerOf(mode);
		assertSame(provider, a.getData(KEY));
		view.setModel(b);
		assertNull(a.getData(KEY));
		assertSame(provider, b.getData(KEY));
		view.removeViewMode(mode);
		// After removal the mode no longer follows swaps, so returning to a leaves it empty.
		view.setModel(a);
		assertNull(a.getData(KEY));
	}

	@Test
	void aRemovedModeLeavesTheStoreToTheNextOne() {
		view.addViewMode(mode);
		view.removeViewMode(mode);
		assertNull(a.getData(KEY));
		final EditMode next = new EditMode();
		view.addViewMode(next);
		assertSame(EditMode.providerOf(next), a.getData(KEY));
	}

	@Test
	void aSwapLeavesAnotherModesProviderInPlace() {
		final PositionModel c = new PositionModel();
		a.putData(KEY, "other");
		c.putData(KEY, "third");
		view.addViewMode(mode);
		assertSame("other", a.getData(KEY));
		view.setModel(b);
		assertSame("other", a.getData(KEY));
		assertSame(EditMode.providerOf(mode), b.getData(KEY));
		view.setModel(c);
		assertNull(b.getData(KEY));
		assertSame("third", c.getData(KEY));
	}
}
