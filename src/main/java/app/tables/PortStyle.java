/*
 * Draws, hit-tests and intersects ports through one shared RenderState built from a map of
 * components keyed by Class. The constructor builds that painter first, then records which
 * optional components the map holds, and each operation throws IllegalStateException when its
 * component was absent. Every call wraps the shared painter in a fresh decorator carrying the
 * port, its style and selection, so per-port state does not land in the shared painter. The color
 * and stroke setters, by contrast, change the shared painter for every port at once.
 */
package app.tables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortStyle implements PortPainter, HitTester, PortIntersectionTest  {
		
	private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
	private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";
	/**
	 * Template copied by every painter built here: zero size, no colors and no labels.
	 */
	private static final RenderState DEFAULT_PAINTER = createDefaultPainter();
	private final RenderState painter;
	/**
	 * True only when the map held an instance of that key's own Class. A missing key counts as
	 * false, since isInstance(null) is false.
	 */
	private final boolean hasContainsTest;
	private final boolean hasIntersectionTest;
	private final boolean hasPainter;	
	/**
	 * Combined with each port's own selection; on its own it never marks a port selected.
	 */
	private boolean selected;
		
	public PortStyle(final Map map) {
		this.painter = buildPainter(map);
		this.hasContainsTest = isInstanceIn(ContainsTest.class, map);
		this.hasIntersectionTest = isInstanceIn(IntersectionTest.class, map);
		this.hasPainter = isInstanceIn(Painter.class, map);
	}
	
	public boolean isSelected() {
		return this.selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	 	
	public boolean hitTest(final PortItem port, final double x, final double y) {		
		if (this.hasContainsTest) {
			return createPainter(port).contains(x, y);
		} else {
			throw new IllegalStateException("No ContainsTest implementation");
		}
	}
	
	public void paint(final PortItem port, final Graphics2D g) {
		if (this.hasPainter) { 
			final RenderState painter = createPainter(port);			
			// Overrides the selection set in decorate with one that also depends on
			// isPaintedSelected for this Graphics2D.
			painter.setSelected(this.isSelected() && PortItem.isPaintedSelected(port, g));
			painter.paint(g);
		} else {
			throw new IllegalStateException("No Painter implementation.");
		}
	}
	
	public boolean intersects(final PortItem port, final double x1, final double y1, final double x2, final double y2, final Point2D p) {
		if (this.hasIntersectionTest) {
			return createPainter(port).findIntersection(x1, y1, x2, y2, p);
		} else {
			throw new IllegalStateException("No IntersectionTest implementation.");
		}
	}

	public Color getFillColor() {
		return painter.getFillColor();
	}
	
	public void setFillColor(final Color fillColor) {
		painter.setFillColor(fillColor);
	}
	
	public Color getLineColor() {
		return painter.getLineColor();
	}
	
	public void setLineColor(final Color lineColor) {
		painter.setLineColor(lineColor);
	}
	
	public Color getTextColor() {
		return painter.getTextColor();
	}
	
	public void setTextColor(final Color textColor) {
		painter.setTextColor(textColor);
	}
	
	public StrokeFactory getLabel() {
		return painter.getStrokeFactory();
	}
	
	public void setLabel(final StrokeFactory label) {
		painter.setStrokeFactory(label);
	}
		
	protected RenderState decorate(final RenderState painter, final PortItem port) {
		final RenderStateImpl decorator = new RenderStateImpl(painter);
		decorator.setProperty(PORT_KEY, port);
		decorator.setStyle(PortItem.getStyle(port));
		decorator.setSelected(this.isSelected() && port.isSelected());
		return decorator;
	}
	
	private RenderState createPainter(final PortItem port) {
		return decorate(this.painter, port);
	}
	
	private static RenderState createDefaultPainter() {
		final RenderStateImpl dp = new RenderStateImpl();
		dp.setSize(0.0d, 0.0d);
		dp.setFillColor(null);
		dp.setLineColor(null);
		dp.setTextColor(null);		
		// remove all labels from the default painter
		while(dp.labelCount() > 0) {
			// each removal shifts the remaining labels down, so index zero is always the next one
			dp.removeLabel(dp.getLabel(0));
		}
		return dp;
	}
	/**
	 * When the map has no kE instance, a FallbackImplementation is stored into it, so the caller's
	 * map is modified. The constructor reads the map only after this step.
	 */
	private static RenderState buildPainter(final Map map) {
		if (!isInstanceIn(kE.class, map)) {
			map.put(kE.class, new FallbackImplementation());				
		}
		final RenderStateImpl painter = new RenderStateImpl(DEFAULT_PAINTER);
		NodeRealizerRegistry.applyNewConfiguration(painter, TEMPORARY_KEY, map);
		return painter;
	}
	
	private static boolean isInstanceIn(final Class type, final Map m) {
		return type.isInstance(m.get(type));
	}
}
