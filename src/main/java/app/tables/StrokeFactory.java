/*
 * A line stroke with its width and dash pattern.
 */
package app.tables;

public class StrokeFactory extends java.awt.BasicStroke {
	public static final StrokeFactory DEFAULT_STROKE = new StrokeFactory(1.0f, null);

	public StrokeFactory(final float width, final float[] dashes) {
		super(width, CAP_SQUARE, JOIN_MITER, 10.0f, dashes, 0.0f);
	}

	/**
	 * A stroke of the given width with the given dash pattern.
	 */
	public static StrokeFactory widen(final int width, final float[] dashes) {
		return new StrokeFactory(width, dashes);
	}

	public float[] getDashes() {
		return getDashArray();
	}
}
