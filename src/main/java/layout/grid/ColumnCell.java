package layout.grid;

import app.geom.Margins;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;

/**
 * A column of a table. Its top and bottom margins are its header strips, its left and right margins
 * the inset around its child columns.
 */
final class ColumnCell extends ItemView implements Column
{
    private ColumnNode parent;

    ColumnCell(Table table, ColumnNode parent, double x, double width, Margins margins)
    {
        super(table, new Object(), x, width, margins);
        this.parent = parent;
    }

    ColumnCell(Table table, double x, double width, Margins margins)
    {
        this(table, null, x, width, margins);
    }

    /**
     * Copies the column for the given table, sharing its value and margins; the child columns are
     * copied and attached to the copy.
     */
    ColumnCell(Table table, ColumnCell column)
    {
        super(table, column.value, column.start, column.size, column.margins);
        parent = column.parent;
        included = column.included;
        for (Iterator i = column.children.iterator(); i.hasNext();)
        {
            ColumnCell child = new ColumnCell(table, (ColumnCell)i.next());
            children.add(child);
            attach(child, this);
        }
    }

    static void attach(ColumnCell column, ColumnNode parent)
    {
        column.parent = parent;
    }

    public ColumnNode getParent()
    {
        return parent;
    }

    public List childColumns()
    {
        return children;
    }

    public boolean isIncluded()
    {
        return included;
    }

    public double getWidth()
    {
        return size;
    }

    Rectangle2D getArea()
    {
        return Table.columnBounds(table, this);
    }

    double inset(boolean atStart)
    {
        return atStart ? margins.top : margins.bottom;
    }

    double childOffset()
    {
        return margins.left;
    }
}
