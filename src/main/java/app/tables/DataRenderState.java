/*
 * A RenderState that carries the user data of its cell.
 */
package app.tables;

public interface DataRenderState extends RenderState {
	Object getUserData();

	void setUserData(Object data);
}
