package layout.grid;

import app.tables.RenderState;

import java.awt.Color;
import java.awt.Stroke;

/**
 * Supplies the stroke and colors a cell is drawn with, plain and selected.
 */
interface CellStyler
{
    Stroke getSelectedStroke(RenderState cell);

    Color getSelectedFill(RenderState cell);

    Color getSelectedBorder(RenderState cell);

    Stroke getStroke(RenderState cell);

    Color getFill(RenderState cell);

    Color getBorder(RenderState cell);
}
