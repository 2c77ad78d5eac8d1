/*
 * The everyday RenderState: a box with colors, a stroke, text labels, a selection flag and user
 * data. Painting, containment and intersection go through the Painter, ContainsTest and
 * IntersectionTest components of its configuration, and fall back to the box where the component
 * is absent.
 */
package app.tables;

import app.reflect.CellRef;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenderStateImpl extends NodeRealizer implements DataRenderState {
	private double x, y, width = 30, height = 30;
	private Color fillColor = Color.WHITE, lineColor = Color.BLACK, textColor = Color.BLACK;
	private StrokeFactory stroke = StrokeFactory.DEFAULT_STROKE;
	private final List labels = new ArrayList();
	private final Map properties = new HashMap();
	private boolean selected;
	private CellRef cell;
	private Object userData;
	private Object style;

	public RenderStateImpl() {
	}

	/**
	 * Copies box, colors, stroke, labels, selection and, from a NodeRealizer, the configuration.
	 */
	public RenderStateImpl(final RenderState state) {
		copy(state);
	}

	void copy(final RenderState state) {
		setLocation(state.getX(), state.getY());
		setSize(state.getWidth(), state.getHeight());
		fillColor = state.getFillColor();
		lineColor = state.getLineColor();
		textColor = state.getTextColor();
		stroke = state.getStrokeFactory();
		for (int i = 0; i < state.labelCount(); i++) {
			labels.add(state.getLabel(i));
		}
		selected = state.isSelected();
		if (state instanceof NodeRealizer) {
			configuration = ((NodeRealizer) state).configuration;
		}
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public void setLocation(final double x, final double y) {
		this.x = x;
		this.y = y;
	}

	public void setSize(final double width, final double height) {
		this.width = width;
		this.height = height;
	}

	public Point2D getPosition() {
		return new Point2D.Double(x + width / 2, y + height / 2);
	}

	public void setCellRef(final CellRef cell) {
		this.cell = cell;
	}

	public int labelCount() {
		return labels.size();
	}

	/**
	 * Labels are their texts.
	 */
	public Object getLabel(final int index) {
		return labels.get(index);
	}

	public void removeLabel(final Object label) {
		labels.remove(label);
	}

	public String getLabelText() {
		return labels.isEmpty() ? null : (String) labels.get(0);
	}

	public void setLabelText(final String text) {
		if (labels.isEmpty()) {
			labels.add(text);
		} else {
			labels.set(0, text);
		}
	}

	public void setSelected(final boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setProperty(final Object key, final Object value) {
		properties.put(key, value);
	}

	public Object getProperty(final Object key) {
		return properties.get(key);
	}

	public void setStyle(final Object style) {
		this.style = style;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(final Object data) {
		this.userData = data;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(final Color color) {
		this.fillColor = color;
	}

	public Color getLineColor() {
		return lineColor;
	}

	public void setLineColor(final Color color) {
		this.lineColor = color;
	}

	public Color getBorderColor() {
		return lineColor;
	}

	public Color getTextColor() {
		return textColor;
	}

	public void setTextColor(final Color color) {
		this.textColor = color;
	}

	public StrokeFactory getStrokeFactory() {
		return stroke;
	}

	public void setStrokeFactory(final StrokeFactory stroke) {
		this.stroke = stroke;
	}

	/**
	 * Without a Painter: the box filled and outlined in its colors (a null color skips that
	 * part) and the first label's text at its center.
	 */
	public void paint(final Graphics2D g) {
		if (configuration != null && configuration.painter != null) {
			configuration.painter.paint(this, g);
			return;
		}
		final Rectangle2D box = new Rectangle2D.Double(x, y, width, height);
		if (fillColor != null) {
			g.setColor(fillColor);
			g.fill(box);
		}
		if (lineColor != null) {
			g.setColor(lineColor);
			g.setStroke(stroke);
			g.draw(box);
		}
		final String text = getLabelText();
		if (text != null && textColor != null) {
			g.setColor(textColor);
			g.drawString(text, (float) (x + (width - g.getFontMetrics().stringWidth(text)) / 2), (float) (y + height / 2 + g.getFontMetrics().getAscent() / 2));
		}
	}

	public boolean contains(final double px, final double py) {
		if (configuration != null && configuration.containsTest != null) {
			return configuration.containsTest.contains(this, px, py);
		}
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}

	/**
	 * Without an IntersectionTest: the point where the segment first meets the border of the box.
	 */
	public boolean findIntersection(final double x1, final double y1, final double x2, final double y2, final Point2D result) {
		if (configuration != null && configuration.intersectionTest != null) {
			return configuration.intersectionTest.findIntersection(this, x1, y1, x2, y2, result);
		}
		final double dx = x2 - x1, dy = y2 - y1;
		double best = Double.NaN;
		// the segment's parameter t (0..1) where it crosses each side's line
		final double[] ts = {(x - x1) / dx, (x + width - x1) / dx, (y - y1) / dy, (y + height - y1) / dy};
		for (int i = 0; i < 4; i++) {
			final double t = ts[i];
			final double px = x1 + t * dx, py = y1 + t * dy;
			final boolean onSide = i < 2 ? py >= y && py <= y + height : px >= x && px <= x + width;
			if (t >= 0 && t <= 1 && onSide && (Double.isNaN(best) || t < best)) {
				best = t;
			}
		}
		if (Double.isNaN(best)) {
			return false;
		}
		result.setLocation(x1 + best * dx, y1 + best * dy);
		return true;
	}
}
