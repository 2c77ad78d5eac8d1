package layout.grid;

import app.geom.Margins;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;

/**
 * A row of a table. Its left and right margins are its header strips, its top and bottom margins
 * the inset around its child rows.
 */
final class RowCell extends ItemView implements Row
{
    private RowNode parent;

    RowCell(Table table, RowNode parent, double y, double height, Margins margins)
    {
        super(table, new Object(), y, height, margins);
        this.parent = parent;
    }

    RowCell(Table table, double y, double height, Margins margins)
    {
        this(table, null, y, height, margins);
    }

    /**
     * Copies the row for the given table, sharing its value and margins; the child rows are copied
     * and attached to the copy.
     */
    RowCell(Table table, RowCell row)
    {
        super(table, row.value, row.start, row.size, row.margins);
        parent = row.parent;
        included = row.included;
        for (Iterator i = row.children.iterator(); i.hasNext();)
        {
            RowCell child = new RowCell(table, (RowCell)i.next());
            children.add(child);
            attach(child, this);
        }
    }

    static void attach(RowCell row, RowNode parent)
    {
        row.parent = parent;
    }

    public RowNode getParent()
    {
        return parent;
    }

    public List childRows()
    {
        return children;
    }

    public boolean isIncluded()
    {
        return included;
    }

    public double getHeight()
    {
        return size;
    }

    Rectangle2D getArea()
    {
        return Table.rowBounds(table, this);
    }

    double inset(boolean atStart)
    {
        return atStart ? margins.left : margins.right;
    }

    double childOffset()
    {
        return margins.top;
    }
}
