/*
 * A RenderState that NodeRealizerRegistry configures: it reads its components from the
 * configuration it holds.
 */
package app.tables;

public abstract class NodeRealizer extends ConfigurableElement implements RenderState, NodeItem {
	/**
	 * The components are read from the configuration at every call, so nothing is kept to re-read.
	 */
	public void refreshConfiguration() {
	}

	/**
	 * No view is attached to a realizer here, so there is nothing to repaint.
	 */
	public void repaint() {
	}

	public void configurationChanged() {
		refreshConfiguration();
		repaint();
	}
}
