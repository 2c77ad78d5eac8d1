package layout.grid;

import app.geom.Margins;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A row or column of a table as an area: the value that placement data refers to, its place along
 * the table's stacking axis, its margins and its child rows or columns.
 */
abstract class ItemView
{
    /**
     * Placement data matches this by identity; a copy of a row or column keeps its source's value.
     */
    final Object value;
    final Table table;
    final Margins margins;
    final List children = new ArrayList();
    boolean included = true;
    /**
     * y and height of a row, x and width of a column; start is set by the table's layout.
     */
    double start;
    double size;

    ItemView(Table table, Object value, double start, double size, Margins margins)
    {
        this.table = table;
        this.value = value;
        this.start = start;
        this.size = size;
        this.margins = margins;
    }

    /**
     * The absolute bounds of this row or column.
     */
    abstract Rectangle2D getArea();

    /**
     * The margin across the axis at the start (left of a row, top of a column) or at the end.
     */
    abstract double inset(boolean atStart);

    /**
     * The margin before the first child along the axis: top of a row, left of a column.
     */
    abstract double childOffset();
}
