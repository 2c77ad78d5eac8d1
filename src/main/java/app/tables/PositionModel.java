/*
 * A graph whose cells are LabelNodes, each drawn by a RenderState. Positions given and taken here
 * are the centers of the cells' boxes. It hands out the selection and the user data of its cells
 * as DataMaps, and copies cells and items into another model.
 */
package app.tables;

import app.binding.DataMapAdapter;
import app.data.DataMap;
import app.graph.CopyFactory;
import app.reflect.CellRef;
import app.reflect.Graph;
import app.reflect.ItemRef;
import app.reflect.Owner;
import java.awt.geom.Point2D;
import java.util.Collection;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;

public class PositionModel extends Graph {
	private final Map states = new HashMap();

	/**
	 * Copies a cell with a copy of its state, and an item as an edge between the given copies.
	 */
	private static final CopyFactory COPIES = new CopyFactory() {
		public CellRef copyCell(final Owner source, final CellRef cell, final Owner target) {
			final RenderState state = ((PositionModel) source).getRenderState(cell);
			return ((PositionModel) target).createNode(state == null ? null : new RenderStateImpl(state));
		}

		public ItemRef copyItem(final Owner source, final ItemRef item, final CellRef from, final CellRef to,
				final Owner target) {
			return ((PositionModel) target).createEdge(from, to);
		}
	};

	/**
	 * A cell with a new default state.
	 */
	public CellRef createNode() {
		return createNode(new RenderStateImpl());
	}

	public CellRef createNode(final RenderState state) {
		final CellRef cell = addNode(new LabelNode(this, state));
		states.put(cell, state);
		return cell;
	}

	public RenderState getRenderState(final CellRef cell) {
		return (RenderState) states.get(cell);
	}

	/**
	 * The cell on top whose box contains the point, or null: the view paints later cells over earlier
	 * ones.
	 */
	public CellRef getCellAt(final Point2D p) {
		for (ListIterator it = getNodes().listIterator(getNodes().size()); it.hasPrevious();) {
			final CellRef cell = (CellRef) it.previous();
			final RenderState state = getRenderState(cell);
			if (state != null && state.contains(p.getX(), p.getY())) {
				return cell;
			}
		}
		return null;
	}

	public void setSelected(final CellRef cell, final boolean selected) {
		getRenderState(cell).setSelected(selected);
	}

	public boolean isSelected(final CellRef cell) {
		return getRenderState(cell).isSelected();
	}

	public double getX(final CellRef cell) {
		return getRenderState(cell).getPosition().getX();
	}

	public double getY(final CellRef cell) {
		return getRenderState(cell).getPosition().getY();
	}

	public void setPosition(final CellRef cell, final double x, final double y) {
		final RenderState state = getRenderState(cell);
		state.setLocation(x - state.getWidth() / 2, y - state.getHeight() / 2);
	}

	/**
	 * The selection of each cell, as getBool and setBool.
	 */
	public DataMap getSelectionMap() {
		return new ModelBoolAccessor(this);
	}

	/**
	 * The user data of each cell whose state is a DataRenderState, as get and set.
	 */
	public DataMap getUserDataMap() {
		return new ValueAccessor();
	}

	/**
	 * Copies the cells and the items into the target. The map's get gives the copy of each
	 * original, and the original of each copy.
	 */
	public DataMap copyTo(final PositionModel target, final Collection cells, final Collection items) {
		final RouteCache routes = new RouteCache(this, COPIES, target);
		routes.copy(cells, items);
		return new DataMapAdapter() {
			public Object get(final Object element) {
				if (element instanceof ItemRef) {
					final ItemRef copy = routes.forwardItem((ItemRef) element);
					return copy != null ? copy : routes.reverseItem((ItemRef) element);
				}
				final CellRef copy = routes.forwardCell((CellRef) element);
				return copy != null ? copy : routes.reverseCell((CellRef) element);
			}
		};
	}
}
