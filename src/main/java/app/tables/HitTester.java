package app.tables;

public abstract interface HitTester {
	/**
	 * Returns whether the point (x, y) hits the given entry.
	 */
	public abstract boolean hitTest(PortItem paramEntry, double x, double y);
}
