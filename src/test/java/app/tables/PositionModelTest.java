/*
 * Uses PositionModel as a store of cells, each wrapping a render state. Positions set through the
 * model are centers, reflected in the state's top-left, and CellRef.resolve finds the matching
 * cell in another model. Selection and user data are reached through DataMap views. copyTo copies
 * nodes and edges into another model and returns a DataMap that pairs each original with its copy
 * in both directions.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import app.data.DataMap;
import app.reflect.CellRef;
import app.reflect.ItemRef;
import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class PositionModelTest {
	@Test
	void cellsCarryStatesPositionsSelectionAndUserData() {
		PositionModel model = new PositionModel(), other = new PositionModel();
		RenderStateImpl state = new RenderStateImpl();
		state.setSize(20, 10);
		state.setLabelText("start");
		CellRef cell = model.createNode(state);
		model.setPosition(cell, 100, 50);
		assertEquals(100, model.getX(cell), 1e-9);
		assertEquals(50, model.getY(cell), 1e-9);
		// Center x 100 minus half the width of 20 gives the state's x of 90.
		assertEquals(90, state.getX(), 1e-9);
		// toString gives the label text.
		assertEquals("start", cell.toString());
		CellRef there = other.createNode(new RenderStateImpl(state));
		assertSame(there, cell.resolve(other));
		CellRef bare = model.createNode(null);
		// A cell without a state resolves to null in another model but to itself in its own.
		assertNull(bare.resolve(other));
		assertSame(bare, bare.resolve(model));

		DataMap selection = model.getSelectionMap();
		selection.setBool(cell, true);
		assertTrue(state.isSelected());
		assertTrue(selection.getBool(cell));
		DataMap data = model.getUserDataMap();
		data.set(cell, "payload");
		assertEquals("payload", data.get(cell));
	}

	@Test
	void userDataOfAStateWithoutDataIsNull() {
		PositionModel model = new PositionModel();
		// A proxy whose every method returns null is a state that cannot hold data, so the stored
		// value reads back as null.
		RenderState plain = (RenderState) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {RenderState.class}, (p, m, a) -> null);
		CellRef cell = model.createNode(plain);
		model.getUserDataMap().set(cell, "lost");
		assertNull(model.getUserDataMap().get(cell));
	}

	@Test
	void copiesAreLookedUpBothWays() {
		PositionModel source = new PositionModel(), target = new PositionModel();
		RenderStateImpl a = new RenderStateImpl();
		a.setLocation(0, 0);
		RenderStateImpl b = new RenderStateImpl();
		b.setLocation(100, 0);
		b.setFillColor(Color.RED);
		CellRef ca = source.createNode(a), cb = source.createNode(b);
		ItemRef edge = source.createEdge(ca, cb);
		// Only ca is passed as a node, yet the target gets two nodes, so the edge's other end cb
		// is copied along with the edge.
		DataMap pairs = source.copyTo(target, Collections.singletonList(ca), Arrays.asList(edge));
		assertEquals(2, target.getNodes().size());
		ItemRef copy = (ItemRef) pairs.get(edge);
		assertSame(target.getEdges().get(0), copy);
		assertSame(edge, pairs.get(copy));
		assertSame(cb, pairs.get(copy.getTarget()));
		assertSame(copy.getSource(), pairs.get(ca));
		// The copy of b keeps b's red fill.
		assertEquals(Color.RED, target.getRenderState(copy.getTarget()).getFillColor());
	}
}
