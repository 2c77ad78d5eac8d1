package layout.grid;

import app.tables.StrokeFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.Icon;

/**
 * An icon that draws a filled and framed rectangle, with an optional inner rectangle.
 */
class SelectionIcon extends Bounds implements Icon
{
    private Stroke outlineStroke;
    private Color borderColor;
    private Color fillColor;
    private app.geom.Margins inset;

    public SelectionIcon()
    {
        // Zero insets still pass the inner-rectangle check whenever width and height are positive,
        // so the inner pass runs by default.
        inset = new app.geom.Margins(0, 0, 0, 0);
        outlineStroke = StrokeFactory.DEFAULT_STROKE;
        borderColor = new Color(0, 128, 0);
        fillColor = new Color(0, 196, 0, 64);
    }

    /**
     * Draws the icon using the icon specification.
     *
     * @param g The graphics context to draw to.
     */
    public void paint(Graphics2D g)
    {
        // A null stroke keeps whatever stroke g already has.
        if (outlineStroke != null)
            g.setStroke(outlineStroke);
        // With no component there is no centering; the icon is drawn at the truncated origin. The
        // stroke and colors set on g stay in place afterwards.
        paintIcon(null, g, (int)originX, (int)originY);
    }

    /**
     * Implementation of {@code Icon}.
     */
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        // Centers the icon within the component, less 2 pixels: a component 102 wide gives 100,
        // and a 60-wide icon is shifted by 20. A null or narrower component gives no shift.
        int containerWidth = 0;
        if (c != null)
            containerWidth = c.getWidth() - 2;

        int xOffset = 0;
        if (containerWidth > getIconWidth())
            xOffset = (containerWidth - getIconWidth()) / 2;

        // fill and frame
        if (fillColor != null) {
            g.setColor(fillColor);
            g.fillRect(x + xOffset, y, (int)width, (int)height);
        }
        if (borderColor != null) {
            g.setColor(borderColor);
            g.drawRect(x + xOffset, y, (int)width, (int)height);
        }

        // check if still valid - insets could be too wide
        if (inset != null && inset.top + inset.bottom < height && inset.left + inset.right <
            width) {

            // fill and frame
            if (fillColor != null) {
                // The strict checks above keep the inner width and height positive; the inner size
                // is the outer size less both insets.
                g.setColor(fillColor);
                g.fillRect((int)(x + xOffset + inset.left), (int)(y + inset.top),
                    (int)(width - inset.left - inset.right), (int)(height - inset.top - inset.bottom));
            }
            if (borderColor != null) {
                g.setColor(borderColor);
                g.drawRect((int)(x + xOffset + inset.left), (int)(y + inset.top),
                    (int)(width - inset.left - inset.right), (int)(height - inset.top - inset.bottom));
            }
        }
    }

    /**
     * Gets the icon width.
     */
    public int getIconWidth() 
    {
        // Truncates; after setBounds the width is already whole.
        return (int)width;
    }

    /**
     * Gets the icon height.
     */
    public int getIconHeight() 
    {
        return (int)height;
    }

    /**
     * Gets the outline stroke, null to keep the current stroke.
     */
    public Stroke getOutlineStroke()
    {
        return outlineStroke;
    }

    /**
     * Sets the outline stroke, null to keep the current stroke.
     */
    public void setOutlineStroke(Stroke outlineStroke)
    {
        this.outlineStroke = outlineStroke;
    }

    /**
     * Gets the border color, null for no border.
     */
    public Color getBorderColor()
    {
        return borderColor;
    }

    /**
     * Sets the border color, null for no border.
     */
    public void setBorderColor(Color borderColor)
    {
        this.borderColor = borderColor;
    }

    /**
     * Gets the fill color, null for no fill.
     */
    public Color getFillColor()
    {
        return fillColor;
    }

    /**
     * Sets the fill color, null for no fill.
     */
    public void setFillColor(Color fillColor)
    {
        this.fillColor = fillColor;
    }

    /**
     * Gets the insets for drawing a second border.
     */
    public app.geom.Margins getInset()
    {
        return inset;
    }

    /**
     * Sets the insets for drawing a second border.
     */
    public void setInset(app.geom.Margins inset)
    {
        this.inset = inset;
    }
}
