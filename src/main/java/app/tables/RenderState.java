/*
 * How a cell is drawn: its box (top-left corner and size), colors, stroke, labels and selection,
 * with painting, containment and intersection through its configured components.
 */
package app.tables;

import app.reflect.CellRef;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public interface RenderState extends RealizerData {
	boolean traceMode = false;

	static Color getHandleColor() {
		return Color.BLACK;
	}

	double getX();

	double getY();

	double getWidth();

	double getHeight();

	void setLocation(double x, double y);

	void setSize(double width, double height);

	/**
	 * The center of the box.
	 */
	Point2D getPosition();

	void setCellRef(CellRef cell);

	int labelCount();

	Object getLabel(int index);

	void removeLabel(Object label);

	String getLabelText();

	void setLabelText(String text);

	void setSelected(boolean selected);

	boolean isSelected();

	void paint(Graphics2D g);

	boolean contains(double x, double y);

	boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result);

	Color getFillColor();

	void setFillColor(Color color);

	Color getLineColor();

	void setLineColor(Color color);

	Color getBorderColor();

	Color getTextColor();

	void setTextColor(Color color);

	StrokeFactory getStrokeFactory();

	void setStrokeFactory(StrokeFactory stroke);

	default StrokeFactory getBaseStroke() {
		return getStrokeFactory();
	}
}
