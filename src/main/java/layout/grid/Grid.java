package layout.grid;

import app.reflect.CellRef;
import app.tables.PositionModel;
import app.tables.RenderState;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the top-level rows and columns of a table.
 */
final class Grid implements Container
{
    /**
     * Every row and column created or copied by this grid is bound to this table.
     */
    private final Table table;
    /**
     * Top-level rows only; child rows hang off each row. Changed in place by insertRow and
     * moveRow, and handed out mutable by rowsOf.
     */
    private final List rows;
    private final List rowView;
    private final List columns;
    private final List columnView;
    private app.geom.Margins extent;

    /**
     * Creates a new grid that contains a row and a column with the given initial properties.
     */
    Grid(Table table, double x, double y, double width, double height, app.geom.Margins marginsX,
        app.geom.Margins marginsY)
    {
        this.table = table;

        rows = new ArrayList();
        // A live read-only view: callers of getRows see later inserts and moves but cannot change
        // the list themselves.
        rowView = Collections.unmodifiableList(rows);
        // This constructor takes the grid as parent directly, so no separate attach call follows,
        // unlike the copy and insert paths.
        rows.add(new RowCell(table, this, y, height, marginsY));

        columns = new ArrayList();
        columns.add(new ColumnCell(table, this, x, width, marginsX));
        columnView = Collections.unmodifiableList(columns);

        // Starts as the default margins, never null, matching what setExtent substitutes for null.
        extent = Table.defaultMargins();
    }

    /**
     * Creates a copy of the given grid with copies of its rows and columns.
     */
    Grid(Table table, Grid grid)
    {
        this.table = table;

        rows = new ArrayList(grid.rows.size());
        rowView = Collections.unmodifiableList(rows);
        for (Iterator i = grid.rows.iterator(); i.hasNext();)
        {
            // Each copy is added first and then attached, so its parent becomes this grid rather
            // than the source grid.
            RowCell row = new RowCell(table, (RowCell)i.next());
            rows.add(row);
            RowCell.attach(row, this);
        }

        columns = new ArrayList(grid.columns.size());
        columnView = Collections.unmodifiableList(columns);
        for (Iterator i = grid.columns.iterator(); i.hasNext();)
        {
            ColumnCell column = new ColumnCell(table, (ColumnCell)i.next());
            columns.add(column);
            ColumnCell.attach(column, this);
        }

        // The margins object is shared with the source grid, not copied.
        extent = grid.extent;
    }

    public Table getTable()
    {
        return table;
    }

    public int rowCount()
    {
        return rows.size();
    }

    public Row getRow(int i)
    {
        return (Row)rows.get(i);
    }

    /**
     * Returns null when the table has no such cell; otherwise the row found at the cell's rendered
     * position.
     */
    public Row findRow(CellRef cell)
    {
        Table.validateCell(table, cell);
        Row row = null;
        if (Table.hasCell(table, cell)) {
            RenderState state = Table.cellState(getTable(), cell);
            row = Table.rowAt(table, state.getX(), state.getY());
        }
        return row;
    }

    public Row findRowAt(double x, double y)
    {
        return Table.rowAt(table, x, y);
    }

    /**
     * Moves the cell to the vertical center of a leaf row of this grid, keeping its x clamped
     * within the row. Returns silently if the cell is not in the table or the row belongs
     * elsewhere; throws if the row has child rows.
     */
    public void setRowY(CellRef cell, Row row)
    {
        Table.validateCell(table, cell);
        if (!Table.hasCell(table, cell))
            return;

        // make sure the row is part of this grid
        if (!belongsToGrid(row))
            return;

        // only a row without child rows can take the cell
        if (!row.childRows().isEmpty())
            throw new IllegalArgumentException("row has child rows");

        // clear the flag while the cell is moved; it is restored afterwards
        boolean suspended = Table.isLayoutSuspended(table);
        // Only a suspended layout is touched; the finally block sets it back even if moving the
        // cell throws.
        if (suspended)
            Table.setLayoutSuspended(table, false);
        try {
            // clamp the x position into the row bounds
            Rectangle2D rc = Table.rowBounds(table, row);
            PositionModel pos = (PositionModel)cell.getModel();
            double x = pos.getX(cell);
            // Example: row bounds x 10 to 50 and a cell x of 70 give 50; an x of 30 is kept.
            if (x < rc.getMinX())
                x = rc.getMinX();
            if (x > rc.getMaxX())
                x = rc.getMaxX();

            // move to the vertical center of the row
            pos.setPosition(cell, x, rc.getCenterY());

        } finally {
            // restore the previous state
            if (suspended)
                Table.setLayoutSuspended(table, suspended);
        }
    }

    /**
     * Returns {@code true} if the given row is a descendant of this grid.
     */
    private boolean belongsToGrid(Row row)
    {
        // Climbs through parent rows; the first parent that is not a row must be this grid. A row
        // under another grid, or one whose parent chain ends in null, gives false.
        RowNode node = row.getParent();
        while (node instanceof Row)
            node = ((Row)node).getParent();
        return node == this;
    }

    public Collection collectRows()
    {
        List rc = new ArrayList();
        collectRowsInto(rows, rc);
        return rc;
    }

    /**
     * Depth-first: a row comes before its children, and children are visited even when their
     * parent is excluded, so an excluded row can still contribute included descendants.
     */
    private void collectRowsInto(List rows, List collection)
    {
        for (Iterator i = rows.iterator(); i.hasNext();)
        {
            Row row = (Row)i.next();

            // collect included rows
            if (row.isIncluded())
                collection.add(row);

            // also collect child rows
            if (!row.childRows().isEmpty())
                collectRowsInto(row.childRows(), collection);
        }
    }

    public int columnCount()
    {
        return columns.size();
    }

    public Column getColumn(int i)
    {
        return (Column)columns.get(i);
    }

    public Column findColumn(CellRef cell)
    {
        Table.validateCell(table, cell);
        Column column = null;
        if (Table.hasCell(table, cell)) {
            RenderState state = Table.cellState(getTable(), cell);
            column = Table.columnAt(table, state.getX(), state.getY());
        }
        return column;
    }

    public Column findColumnAt(double x, double y)
    {
        return Table.columnAt(table, x, y);
    }

    /**
     * Column counterpart of setRowY: y is clamped to the column bounds and x moves to the column's
     * horizontal center.
     */
    public void setColumnX(CellRef cell, Column column)
    {
        Table.validateCell(table, cell);
        if (!Table.hasCell(table, cell))
            return;

        // make sure the column is part of this grid
        if (!belongsToGrid(column))
            return;

        // only a column without child columns can take the cell
        if (!column.childColumns().isEmpty())
            throw new IllegalArgumentException("column has child columns");

        // clear the flag while the cell is moved; it is restored afterwards
        boolean suspended = Table.isLayoutSuspended(table);
        if (suspended)
            Table.setLayoutSuspended(table, false);
        try {
            // clamp the y position into the column bounds
            Rectangle2D rc = Table.columnBounds(table, column);
            PositionModel pos = (PositionModel)cell.getModel();
            double y = pos.getY(cell);
            if (y < rc.getMinY())
                y = rc.getMinY();
            if (y > rc.getMaxY())
                y = rc.getMaxY();

            // move to the horizontal center of the column
            pos.setPosition(cell, rc.getCenterX(), y);

        } finally {
            // restore the previous state
            if (suspended)
                Table.setLayoutSuspended(table, suspended);
        }
    }

    /**
     * Returns {@code true} if the given column is a descendant of this grid.
     */
    private boolean belongsToGrid(Column column)
    {
        // Same walk as the row overload: the first ancestor that is not a column must be this
        // grid.
        ColumnNode node = column.getParent();
        while (node instanceof Column)
            node = ((Column)node).getParent();
        return node == this;
    }

    public Collection collectColumns()
    {
        List rc = new ArrayList();
        collectColumnsInto(columns, rc);
        return rc;
    }

    /**
     * Same order and inclusion rule as collectRowsInto.
     */
    private void collectColumnsInto(List columns, List collection)
    {
        for (Iterator i = columns.iterator(); i.hasNext();)
        {
            Column column = (Column)i.next();

            // collect included columns
            if (column.isIncluded())
                collection.add(column);

            // also collect child columns
            if (!column.childColumns().isEmpty())
                collectColumnsInto(column.childColumns(), collection);
        }
    }

    /**
     * Recomputes the table size from scratch, not by difference: spacing plus the sizes of
     * top-level rows and columns only; child sizes are not added.
     */
    public void setExtent(app.geom.Margins extent)
    {
        // null means the default margins
        if (extent == null)
            extent = Table.defaultMargins();

        this.extent = extent;

        // start with the row and column spacing
        Spacing sp = new Spacing();
        Table.readRowSpacing(table, sp);
        Table.readColumnSpacing(table, sp);

        // add in the sizes of the top-level rows and columns
        double width = sp.xStart + sp.xEnd;
        // Example: spacing of 5 and 5 with top-level columns 40 and 60 wide gives a width of 110.
        double height = sp.yStart + sp.yEnd;
        for (Iterator i = getColumns().iterator(); i.hasNext();)
            width += ((Column)i.next()).getWidth();
        for (Iterator i = getRows().iterator(); i.hasNext();)
            height += ((Row)i.next()).getHeight();

        Table.resize(table, width, height);
    }

    public app.geom.Margins getExtent()
    {
        return extent;
    }

    public Row addRow()
    {
        return insertRow(rows.size());
    }

    /**
     * Inserts a top-level row at index i, from 0 to rowCount(); other values make ArrayList.add
     * throw, and the finally block still restores the suspended flag.
     */
    public Row insertRow(int i)
    {
        // clear the flag while the row is added; it is restored afterwards
        boolean suspended = Table.isLayoutSuspended(table);
        if (suspended)
            Table.setLayoutSuspended(table, false);
        try {
            // get the row spacing before the change
            Spacing rowSpace = new Spacing();
            // Read before the row is added, since the spacing afterwards is compared against it to
            // find how much the width changes.
            Table.readRowSpacing(table, rowSpace);

            // save the current table height
            double height = Table.totalHeight(table);

            // create a new row and add it to the grid
            RowCell row = new RowCell(table, table.defaultRowY(), table.defaultRowHeight(),
                table.defaultRowMargins());
            // The row is created without a parent, so attach must follow the add to hook it into
            // this grid.
            rows.add(i, row);

            // set up the new row as a layout tree node
            RowCell.attach(row, this);

            // widen the table by the change in spacing and grow it by the new row's height
            Spacing rowSpaceNew = new Spacing();
            Table.readRowSpacing(table, rowSpaceNew);
            // Example: width 100 with x spacing going from 4 and 4 to 6 and 6 gives 104; the
            // height is the old total plus the new row's height.
            Table.resize(table, getTable().getWidth() + rowSpaceNew.xStart - rowSpace.xStart
                + rowSpaceNew.xEnd - rowSpace.xEnd, height + row.getHeight());

            return row;

        } finally {
            // restore the previous state
            if (suspended)
                Table.setLayoutSuspended(table, suspended);
        }
    }

    public List getRows()
    {
        return rowView;
    }

    public int indexOfRow(Row row)
    {
        return rows.indexOf(row);
    }

    /**
     * Only top-level rows of this grid move; others are ignored. The index is the position after
     * the row has been taken out: [a, b, c] with a moved to 2 gives [b, c, a]. Layout is
     * invalidated only when the order changes.
     */
    public void moveRow(Row row, int index)
    {
        if (row.getParent() == this) {
            int current = indexOfRow(row);
            if (current != index) {
                rows.remove(current);
                rows.add(index, row);
                Table.invalidateLayout(table);
            }
        }
    }

    public Column addColumn()
    {
        return insertColumn(columns.size());
    }

    /**
     * Column counterpart of insertRow: the width grows by the new column's width and the height by
     * the change in column spacing.
     */
    public Column insertColumn(int i)
    {
        // clear the flag while the column is added; it is restored afterwards
        boolean suspended = Table.isLayoutSuspended(table);
        if (suspended)
            Table.setLayoutSuspended(table, false);
        try {
            // get the column spacing before the change
            Spacing columnSpace = new Spacing();
            Table.readColumnSpacing(table, columnSpace);

            // save the current table width
            double width = Table.totalWidth(table);

            // create a new column and add it to the grid
            ColumnCell column = new ColumnCell(table, table.defaultColumnX(),
                table.defaultColumnWidth(), table.defaultColumnMargins());
            columns.add(i, column);

            // set up the new column as a layout tree node
            ColumnCell.attach(column, this);

            // grow the table by the new column's width and heighten it by the change in spacing
            Spacing columnSpaceNew = new Spacing();
            Table.readColumnSpacing(table, columnSpaceNew);
            Table.resize(table, width + column.getWidth(), getTable().getHeight()
                + columnSpaceNew.yStart - columnSpace.yStart + columnSpaceNew.yEnd - columnSpace
                .yEnd);

            return column;

        } finally {
            // restore the previous state
            if (suspended)
                Table.setLayoutSuspended(table, suspended);
        }
    }

    public List getColumns()
    {
        return columnView;
    }

    public int indexOfColumn(Column column)
    {
        return columns.indexOf(column);
    }

    /**
     * Same rules as moveRow, for top-level columns.
     */
    public void moveColumn(Column column, int index)
    {
        if (column.getParent() == this) {
            int current = indexOfColumn(column);
            if (current != index) {
                columns.remove(current);
                columns.add(index, column);
                Table.invalidateLayout(table);
            }
        }
    }

    /**
     * Hands package code the mutable backing list, not the read-only view from getRows; changes
     * made through it neither attach rows nor invalidate layout.
     */
    static List rowsOf(Grid grid)
    {
        return grid.rows;
    }

    static List columnsOf(Grid grid)
    {
        return grid.columns;
    }
}
