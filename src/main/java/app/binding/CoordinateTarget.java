/*
 * Something whose x and y can be set one at a time.
 */
package app.binding;

public interface CoordinateTarget {
	void setX(double x);

	void setY(double y);
}
