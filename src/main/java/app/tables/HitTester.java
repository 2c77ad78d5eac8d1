package app.tables;

public interface HitTester {
	/**
	 * Returns whether the point (x, y) hits the given port.
	 */
	boolean hitTest(PortItem port, double x, double y);
}
