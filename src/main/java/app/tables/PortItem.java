/*
 * A port drawn by a PortStyle: it carries a style of the caller's choosing and a selection flag.
 */
package app.tables;

import java.awt.Graphics2D;
import java.awt.GraphicsDevice;

public class PortItem {
	private final Object style;
	private boolean selected;

	public PortItem(final Object style) {
		this.style = style;
	}

	static Object getStyle(final PortItem port) {
		return port.style;
	}

	/**
	 * A selected port is drawn selected except on a printer.
	 */
	static boolean isPaintedSelected(final PortItem port, final Graphics2D g) {
		return port.selected && g.getDeviceConfiguration().getDevice().getType() != GraphicsDevice.TYPE_PRINTER;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(final boolean selected) {
		this.selected = selected;
	}
}
