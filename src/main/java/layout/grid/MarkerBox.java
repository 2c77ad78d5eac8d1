package layout.grid;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Draws a rectangle with a marker line across it.
 */
class MarkerBox extends Bounds
{
    private double markerPos;
    private boolean vertical;
    private Color strokeColor;
    private Stroke markerStroke;

    public MarkerBox()
    {
        strokeColor = new Color(0, 222, 0, 192);
        markerStroke = new BasicStroke(2);
    }

    /**
     * Renders this object.
     */
    public void paint(Graphics2D g)
    {
        // setup stroke style
        g.setColor(strokeColor);
        // Color and stroke are left set on g after painting.
        g.setStroke(markerStroke);

        // draw the bounding rectangle
        int x = (int)originX;
        int y = (int)originY;
        int width = (int)this.width;
        int height = (int)this.height;
        // Offset from the left edge when vertical, from the top otherwise. It is not checked
        // against the box, so a value past the width or height draws outside it.
        int markerPos = (int)getMarkerPos();
        g.drawRect(x, y, width, height);

        // draw the marker line
        if (isVertical())
            g.drawLine(x + markerPos, y, x + markerPos, y + height);
        else
            g.drawLine(x, y + markerPos, x + width, y + markerPos);
    }

    /**
     * Gets the marker line's offset from the left or top edge, depending on
     * {@link #isVertical()}.
     */
    public double getMarkerPos()
    {
        return markerPos;
    }

    /**
     * Sets the marker line's offset from the left or top edge, depending on
     * {@link #isVertical()}.
     */
    public void setMarkerPos(double markerPos)
    {
        this.markerPos = markerPos;
    }

    /**
     * Returns {@code true} if the marker line is drawn vertically.
     */
    public boolean isVertical()
    {
        return vertical;
    }

    /**
     * Sets whether the marker line is drawn vertically.
     */
    public void setVertical(boolean vertical)
    {
        this.vertical = vertical;
    }
}
