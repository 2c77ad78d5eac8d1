package layout.grid;

import java.awt.Rectangle;

/**
 * Base for drawables that keep their own bounds.
 */
abstract class Bounds implements app.tables.Boundable
{
    protected double originX;
    protected double originY;
    protected double width;
    protected double height;

    /**
     * Sets the bounds of this object; width and height are rounded up.
     */
    public void setBounds(double x, double y, double width, double height)
    {
        // Only width and height are rounded up (10.2 becomes 11); the origin keeps its fraction.
        originX = x;
        originY = y;
        this.width = Math.ceil(width);
        this.height = Math.ceil(height);
    }

    /**
     * Gets the bounds of this object.
     */
    public java.awt.Rectangle getBounds()
    {
        // Casting truncates toward zero, so an origin of -2.7 becomes -2 and 3.7 becomes 3.
        return new Rectangle((int) originX, (int) originY, (int) width, (int) height);
    }
}
