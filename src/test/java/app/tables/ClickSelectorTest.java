/*
 * ClickSelector installed on a CanvasView, fed real mouse events while a caller waits on another
 * thread.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.reflect.CellRef;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.Test;

/**
 * Checks that ClickSelector, installed as a view mode, blocks a call on another thread until the
 * view receives a qualifying click. The fixture puts one 20 by 20 node into the PositionModel,
 * shows it in a 100 by 100 CanvasView at zoom 2 around (50, 50), and installs the selector. Each
 * test starts the blocking call through waiting, dispatches press and release pairs through click,
 * and uses a 100 ms join to see whether the call is still blocked.
 */
class ClickSelectorTest {
	private final PositionModel model = new PositionModel();
	private final CanvasView view = new CanvasView(model);
	private final ClickSelector selector = new ClickSelector();
	private final CellRef node;

	ClickSelectorTest() {
		final RenderStateImpl state = CanvasViewTest.box(40, 40, Color.BLUE);
		state.setSize(20, 20);
		node = model.createNode(state);
		view.setSize(100, 100);
		view.setCenter(50, 50);
		// At zoom 2 around (50, 50), view pixel p shows world 50 + (p - 50) / 2, so pixel 10 shows
		// 30 and pixel 35 shows 42.5.
		view.setZoom(2);
		view.addViewMode(selector);
	}

	private void click(final int x, final int y, final int releaseX, final int releaseY) {
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 1, 0, x, y, 1, false, MouseEvent.BUTTON1));
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 2, 0, releaseX, releaseY, 1, false, MouseEvent.BUTTON1));
	}

	/** Runs the call on its own thread and returns once the call waits. */
	private static Thread waiting(final Runnable call) {
		final Thread t = new Thread(call);
		t.setDaemon(true);
		t.start();
		// Spinning until WAITING makes the clicks dispatched afterwards arrive while the call is
		// already blocked; the test's 5 second timeout bounds the spin if the call never waits.
		while (t.getState() != Thread.State.WAITING)
			Thread.onSpinWait();
		return t;
	}

	@Test
	void getClickedNodeWaitsForAClickOnANode() {
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			final AtomicReference result = new AtomicReference();
			final Thread t = waiting(() -> result.set(selector.getClickedNode()));
			// Pixel (10, 10) shows world (30, 30), away from the node, so the call must stay
			// blocked.
			click(10, 10, 10, 10);
			t.join(100);
			assertTrue(t.isAlive());
			// at zoom 2 around (50, 50), pixel (35, 35) shows world (42.5, 42.5)
			assertEquals(Color.BLUE.getRGB(), CanvasViewTest.paint(view).getRGB(35, 35));
			click(35, 35, 36, 36);
			t.join();
			assertSame(node, result.get());
		});
	}

	@Test
	void awaitClickReturnsOnAClickButNotOnAReleaseTwoAway() {
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			final Thread t = waiting(selector::awaitClick);
			// 4 pixels at zoom 2: 2 units in the world
			click(10, 10, 14, 10);
			t.join(100);
			assertTrue(t.isAlive());
			// A release one pixel off in each direction is half a world unit away, which still
			// counts as a click and releases the call.
			click(10, 10, 11, 11);
			t.join();
		});
	}
}
