/*
 * A graph whose cells are LabelNodes, each drawn by a RenderState. Positions given and taken here
 * are the centers of the cells' boxes.
 */
package app.tables;

import app.reflect.CellRef;
import app.reflect.Graph;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PositionModel extends Graph {
	private final Map states = new HashMap();

	public CellRef createNode(final RenderState state) {
		final CellRef cell = addNode(new LabelNode(this, state));
		states.put(cell, state);
		return cell;
	}

	public RenderState getRenderState(final CellRef cell) {
		return (RenderState) states.get(cell);
	}

	/**
	 * The cell whose box contains the point, or null.
	 */
	public CellRef getCellAt(final Point2D p) {
		for (Iterator it = getNodes().iterator(); it.hasNext();) {
			final CellRef cell = (CellRef) it.next();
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
}
