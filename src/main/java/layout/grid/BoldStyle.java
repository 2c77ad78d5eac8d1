/*
 * Supplies the stroke and colors a cell is drawn with: fill and border come from the cell's render
 * state, and every selected-state getter returns null.
 */
package layout.grid;

import app.tables.RenderState;
import app.tables.StrokeFactory;

import java.awt.Color;
import java.awt.Stroke;

/**
 * Supplies the stroke and colors of a cell; the stroke can be drawn wider.
 */
class BoldStyle implements CellStyler
{
    private final boolean bold;

    BoldStyle(boolean bold)
    {
        this.bold = bold;
    }

    public Stroke getSelectedStroke(RenderState cell)
    {
        return null;
    }

    public Color getSelectedFill(RenderState cell)
    {
        return null;
    }

    public Color getSelectedBorder(RenderState cell)
    {
        return null;
    }

    public Stroke getStroke(RenderState cell)
    {
        StrokeFactory baseStroke = cell.getBaseStroke();
        // Rounds the base width up, adds 2 and keeps the dash pattern, so a base width of 1.5
        // becomes a bold width of 4.
        if (bold)
            return StrokeFactory.widen((int)Math.ceil(baseStroke.getLineWidth()) + 2,
                baseStroke.getDashes());
        return baseStroke;
    }

    public Color getFill(RenderState cell)
    {
        return cell.getFillColor();
    }

    public Color getBorder(RenderState cell)
    {
        return cell.getBorderColor();
    }
}
