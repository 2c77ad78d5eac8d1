/*
 * A RenderStateImpl built from RealizerData: a RenderState given as data is copied.
 */
package app.tables;

public class BaseRealizer extends RenderStateImpl {
	/**
	 * Stored as given; nothing in the tree says what it means.
	 */
	final boolean flag;

	public BaseRealizer(final RealizerData data, final boolean flag) {
		if (data instanceof RenderState) {
			copy((RenderState) data);
		}
		this.flag = flag;
	}
}
