/*
 * A graph of CellRef nodes and ItemRef edges, in the order they were added, that also holds data
 * (such as data providers) by key.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps nodes and edges in the order they were added, plus a keyed data map. createNode and
 * createEdge append to the lists, the getters give read-only views, and getDataProvider returns
 * only stored values that are providers.
 */
public class Graph implements Owner {
	private final List nodes = new ArrayList();
	private final List edges = new ArrayList();
	private final Map data = new HashMap();

	public CellRef createNode() {
		return addNode(new CellRef(this));
	}

	protected CellRef addNode(final CellRef node) {
		nodes.add(node);
		return node;
	}

	public ItemRef createEdge(final CellRef source, final CellRef target) {
		final ItemRef edge = new ItemRef(source, target);
		// The edge is added without checking that its two cells were created by this graph.
		edges.add(edge);
		return edge;
	}

	public List getNodes() {
		// The view reads the live list, so nodes added later show through it.
		return Collections.unmodifiableList(nodes);
	}

	public List getEdges() {
		return Collections.unmodifiableList(edges);
	}

	public DataProvider getDataProvider(final Object key) {
		final Object value = data.get(key);
		// A missing key, or a value of another type, gives null.
		return value instanceof DataProvider ? (DataProvider) value : null;
	}

	public Object getData(final Object key) {
		return data.get(key);
	}

	public void putData(final Object key, final Object value) {
		data.put(key, value);
	}

	public void removeData(final Object key) {
		data.remove(key);
	}
}
