/*
 * Places up to eight handles around the bounds reported by a RenderState and leaves drawing and
 * hit-testing each handle to subclasses. A bit mask chosen at construction enables handles: the
 * default 255 enables all eight, and 0 skips drawing and always reports no hit. draw and handleAt
 * check handles in the same order at the same positions, 6 units outside the corners and edge
 * midpoints, so handleAt returns the first enabled handle that hits.
 */
package app.tables;

import java.awt.Graphics2D;

public abstract class SelectionHandles
implements HandlePainter, HandleLocator {
	/**
	 * Bits 0x1, 0x2, 0x4 are the top row left to right, 0x8 and 0x10 the left and right midpoints,
	 * 0x20, 0x40, 0x80 the bottom row; higher bits have no effect.
	 */
	private final int handleMask;

	public SelectionHandles() {
		this(255);
	}

	public SelectionHandles(int handleMask) {
		this.handleMask = handleMask;
	}

	protected abstract void drawHandle(byte handle, double x, double y, Graphics2D g);

	protected abstract boolean hitHandle(byte handle, double handleX, double handleY, double x, double y);

	protected void setupPaint(RenderState state, Graphics2D g) {
		g.setColor(RenderState.getHandleColor());
	}

	public void draw(RenderState state, Graphics2D g) {
		if (this.handleMask == 0)
			return;
		setupPaint(state, g);
		double w = state.getWidth();
		double h = state.getHeight();
		double xh = w * 0.5D;
		double yh = h * 0.5D;
		double x = state.getX();
		double y = state.getY();
		if ((this.handleMask & 0x1) != 0)
			drawHandle((byte) 0, x - 6.0D, y - 6.0D, g);
		if ((this.handleMask & 0x2) != 0)
			drawHandle((byte) 1, x + xh, y - 6.0D, g);
		if ((this.handleMask & 0x4) != 0)
			drawHandle((byte) 2, x + w + 6.0D, y - 6.0D, g);
		// Handle IDs do not follow bit order: 0x8 draws ID 6 and 0x10 ID 7, while 0x20 to 0x80
		// draw IDs 3 to 5.
		if ((this.handleMask & 0x8) != 0)
			drawHandle((byte) 6, x - 6.0D, y + yh, g);
		if ((this.handleMask & 0x10) != 0)
			drawHandle((byte) 7, x + w + 6.0D, y + yh, g);
		if ((this.handleMask & 0x20) != 0)
			drawHandle((byte) 3, x - 6.0D, y + h + 6.0D, g);
		if ((this.handleMask & 0x40) != 0)
			drawHandle((byte) 4, x + xh, y + h + 6.0D, g);
		if ((this.handleMask & 0x80) != 0)
			drawHandle((byte) 5, x + w + 6.0D, y + h + 6.0D, g);
	}

	public byte handleAt(RenderState state, double x, double y) {
		if (this.handleMask == 0)
			return 8;
		double w = state.getWidth();
		double h = state.getHeight();
		double xh = w * 0.5D;
		double yh = h * 0.5D;
		double xx = state.getX();
		double yy = state.getY();
		if (((this.handleMask & 0x1) != 0) && (hitHandle((byte) 0, xx - 6.0D, yy - 6.0D, x, y)))
			return 0;
		if (((this.handleMask & 0x2) != 0) && (hitHandle((byte) 1, xx + xh, yy - 6.0D, x, y)))
			return 1;
		if (((this.handleMask & 0x4) != 0) && (hitHandle((byte) 2, xx + w + 6.0D, yy - 6.0D, x, y)))
			return 2;
		if (((this.handleMask & 0x8) != 0) && (hitHandle((byte) 6, xx - 6.0D, yy + yh, x, y)))
			return 6;
		if (((this.handleMask & 0x10) != 0) && (hitHandle((byte) 7, xx + w + 6.0D, yy + yh, x, y)))
			return 7;
		if (((this.handleMask & 0x20) != 0) && (hitHandle((byte) 3, xx - 6.0D, yy + h + 6.0D, x, y)))
			return 3;
		if (((this.handleMask & 0x40) != 0) && (hitHandle((byte) 4, xx + xh, yy + h + 6.0D, x, y)))
			return 4;
		if (((this.handleMask & 0x80) != 0) && (hitHandle((byte) 5, xx + w + 6.0D, yy + h + 6.0D, x, y)))
			return 5;
		// 8 means no handle was hit
		return 8;
	}
}
