/*
 * A view of a PositionModel. The world point at getCenter is shown at the middle of the component,
 * scaled by the zoom. It paints the model's cells through its item painter, then its boundables
 * over them, both in world coordinates. View modes installed on it get its mouse events. A
 * transparent CanvasPanel covers it.
 */
package app.tables;

import app.anim.AnimationRunner;
import app.anim.AnimationTarget;
import app.binding.CoordinateTarget;
import app.data.DataStore;
import app.geom.Point;
import app.reflect.CellRef;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CanvasView extends PaintingView implements AnimationTarget {
	public static final String DATA_STORE_PROPERTY = "dataStore";

	private PositionModel model;
	private double centerX;
	private double centerY;
	private double zoom = 1.0D;
	private final List boundables = new ArrayList();
	private final List viewModes = new ArrayList();

	public CanvasView(final PositionModel model) {
		this.model = model;
		setBackground(Color.WHITE);
		setLayout(new BorderLayout());
		final CanvasPanel panel = new CanvasPanel(this);
		panel.setOpaque(false);
		add(panel);
	}

	public DataStore getDataStore() {
		return model;
	}

	public void setModel(final PositionModel model) {
		final PositionModel old = this.model;
		this.model = model;
		firePropertyChange(DATA_STORE_PROPERTY, old, model);
		repaint();
	}

	public Point2D getCenter() {
		return new Point(centerX, centerY);
	}

	public void setCenter(final double x, final double y) {
		centerX = x;
		centerY = y;
		repaint();
	}

	public double getZoom() {
		return zoom;
	}

	public void setZoom(final double zoom) {
		this.zoom = zoom;
		repaint();
	}

	public void updateView() {
		repaint();
	}

	public double toWorldX(final int viewX) {
		return centerX + (viewX - getWidth() / 2.0D) / zoom;
	}

	public double toWorldY(final int viewY) {
		return centerY + (viewY - getHeight() / 2.0D) / zoom;
	}

	/**
	 * A target whose setX and setY move the center along one axis.
	 */
	public CoordinateTarget getCenterTarget() {
		return new CoordinateSetter(this);
	}

	/**
	 * Moves linearly to the zoom and center over 500 ms; the runner is already started.
	 */
	public AnimationRunner moveTo(final double zoom, final Point2D center) {
		final AnimationRunner runner = new AnimationRunner(new MoveAnimation(this, zoom, center));
		runner.start();
		return runner;
	}

	/**
	 * The cell under the world point (x, y); mask and flag are not told apart.
	 */
	public HitResult hitTest(final double x, final double y, final int mask, final boolean flag) {
		return new HitResult(model.getCellAt(new Point(x, y)));
	}

	public void addBoundable(final Boundable b) {
		boundables.add(b);
		repaint();
	}

	public void removeBoundable(final Boundable b) {
		boundables.remove(b);
		repaint();
	}

	public void addViewMode(final ViewMode mode) {
		viewModes.add(mode);
		mode.setView(this);
		addMouseListener(mode);
		addMouseMotionListener(mode);
	}

	public void removeViewMode(final ViewMode mode) {
		viewModes.remove(mode);
		removeMouseListener(mode);
		removeMouseMotionListener(mode);
		mode.setView(null);
	}

	public Iterator getViewModes() {
		return viewModes.iterator();
	}

	protected void paintComponent(final Graphics g) {
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(getBackground());
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.translate(getWidth() / 2.0D, getHeight() / 2.0D);
		g2.scale(zoom, zoom);
		g2.translate(-centerX, -centerY);
		for (Iterator it = model.getNodes().iterator(); it.hasNext();) {
			final RenderState state = model.getRenderState((CellRef) it.next());
			if (state instanceof NodeItem) {
				getItemPainter().paintNode(g2, 0, (NodeItem) state);
			}
		}
		for (Iterator it = boundables.iterator(); it.hasNext();) {
			((Boundable) it.next()).paint(g2);
		}
		g2.dispose();
	}
}
