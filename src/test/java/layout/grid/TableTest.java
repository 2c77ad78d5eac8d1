package layout.grid;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Margins;
import app.reflect.CellRef;
import app.tables.PositionModel;
import app.tables.RenderStateImpl;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests the grid Container of a Table. It covers adding, inserting and moving top-level rows and
 * columns and the sizes and offsets that follow, child rows and columns from addChildRow and
 * addChildColumn, and finding the deepest row or column at a point or under a cell. It also covers
 * moving a cell with setRowY and setColumnX, depth-first collection of included rows, margins and
 * extent, and copying. The fixture starts with one row 40 high and one column 100 wide at the
 * origin, and cellAt makes 10 by 10 cells in a given model.
 */
class TableTest
{
    private final PositionModel model = new PositionModel();
    // one row 0..40 high and one column 0..100 wide
    private final Table table = new Table(model, 0, 0, 100, 40);
    private final Container grid = table.getGrid();

    /**
     * A cell centered at x, y, 10 by 10.
     */
    static CellRef cellAt(PositionModel model, double x, double y)
    {
        RenderStateImpl state = new RenderStateImpl();
        state.setSize(10, 10);
        // The location is the top-left corner, so half the size is taken off to center the cell on
        // x, y.
        state.setLocation(x - 5, y - 5);
        return model.createNode(state);
    }

    @Test
    void addAndInsertGrowTheTable()
    {
        Row first = grid.getRow(0);
        Row added = grid.addRow();
        Row inserted = grid.insertRow(0);
        assertEquals(List.of(inserted, first, added), grid.getRows());
        assertEquals(3, grid.rowCount());
        assertEquals(2, grid.indexOfRow(added));
        // Three rows of 40 give 120, and first, now second from the top, starts at y 40.
        assertEquals(120, table.getHeight());
        assertEquals(40, ((RowCell)first).getArea().getY());

        Column column = grid.insertColumn(0);
        assertEquals(2, grid.columnCount());
        assertSame(column, grid.getColumn(0));
        // The inserted column doubles the width to 200 and pushes the old column to x 100.
        assertEquals(200, table.getWidth());
        assertEquals(100, ((ColumnCell)grid.getColumn(1)).getArea().getX());
    }

    @Test
    void moveRowAndColumnReorderTheTopLevel()
    {
        Row first = grid.getRow(0);
        Row second = grid.addRow();
        grid.moveRow(second, 0);
        assertEquals(List.of(second, first), grid.getRows());
        // Moved to index 0, second now starts at y 0.
        assertEquals(0, ((RowCell)second).getArea().getY());

        Column left = grid.getColumn(0);
        grid.addColumn();
        grid.moveColumn(left, 1);
        assertEquals(1, grid.indexOfColumn(left));
        assertEquals(100, ((ColumnCell)left).getArea().getX());
    }

    @Test
    void findsTheDeepestRowAtAPointOrCell()
    {
        Row parent = grid.getRow(0);
        Row child = table.addChildRow(parent, 20);
        // The child row covers the parent's top 20, so y 10 finds the child and y 30 the parent; y
        // 40, the row's lower edge, is outside.
        assertSame(child, grid.findRowAt(50, 10));
        assertSame(parent, grid.findRowAt(50, 30));
        assertNull(grid.findRowAt(50, 40));
        Column column = table.addChildColumn(grid.getColumn(0), 60);
        // The child column spans x 0..60 with its right edge excluded, so x 59 finds it and x 60
        // falls back to the parent column.
        assertSame(column, grid.findColumnAt(59, 39));
        assertSame(grid.getColumn(0), grid.findColumnAt(60, 39));

        // the cell's box has its top-left corner at 50, 25
        CellRef cell = cellAt(model, 55, 30);
        // The cell's center (55, 30) lies below the child row's 0..20 but left of x 60, inside the
        // child column.
        assertSame(parent, grid.findRow(cell));
        assertSame(column, grid.findColumn(cell));
    }

    @Test
    void setRowYAndSetColumnXCenterAcrossAndClampAlong()
    {
        Row row = grid.addRow();
        CellRef cell = cellAt(model, 140, 0);
        // The added row spans y 40..80, so the cell's center moves to y 60, the row's middle,
        // while its x of 140 is clamped to the table's right edge at 100.
        grid.setRowY(cell, row);
        assertEquals(100, model.getX(cell));
        assertEquals(60, model.getY(cell));

        grid.setColumnX(cell, grid.getColumn(0));
        // Column 0 centers x at 50 and leaves y at 60, which lies inside the table.
        assertEquals(50, model.getX(cell));
        assertEquals(60, model.getY(cell));
    }

    @Test
    void collectsIncludedRowsDepthFirst()
    {
        Row parent = grid.getRow(0);
        Row child = table.addChildRow(parent, 20);
        Row second = grid.addRow();
        assertEquals(List.of(parent, child, second), List.copyOf(grid.collectRows()));
        ((RowCell)parent).included = false;
        assertEquals(List.of(child, second), List.copyOf(grid.collectRows()));
        assertEquals(List.of(grid.getColumn(0)), List.copyOf(grid.collectColumns()));
    }

    @Test
    void setExtentRecomputesTheSize()
    {
        grid.addColumn();
        ((RowCell)grid.getRow(0)).margins.left = 20;
        // Two columns of 100, the row's left margin of 20 and an extent of 5 on both sides give a
        // width of 230; 40 plus 5 and 5 gives a height of 50; column 0 starts at 5 + 20 = 25 and
        // row 0 at 5.
        grid.setExtent(new Margins(5, 5, 5, 5));
        assertEquals(230, table.getWidth());
        assertEquals(50, table.getHeight());
        assertEquals(25, ((ColumnCell)grid.getColumn(0)).getArea().getX());
        assertEquals(5, ((RowCell)grid.getRow(0)).getArea().getY());
    }

    @Test
    void aCopySharesRowIdentityAndExtent()
    {
        Row row = grid.addRow();
        Object data = HorizontalLayout.newPlacement(row, true, 0.5);
        Table copy = new Table(table);
        Container copied = copy.getGrid();
        // The copy's rows are new objects parented to the copied grid, yet placement data made for
        // the original row resolves to the copy's row, and the extent object is shared.
        assertNotSame(row, copied.getRow(1));
        assertSame(copied, copied.getRow(1).getParent());
        assertSame(copied.getRow(1), HorizontalLayout.create(copy, data));
        assertSame(grid.getExtent(), copied.getExtent());
        // The copy keeps both rows, 40 + 40 = 80.
        assertEquals(80, copy.getHeight());
    }

    @Test
    void childRowsAreNeitherMovedNorGivenACell()
    {
        Row parent = grid.getRow(0);
        Row child = table.addChildRow(parent, 20);
        Row other = table.addChildRow(parent, 20);
        // Moving a child row at the top level changes neither the parent's child list nor the
        // top-level rows.
        grid.moveRow(other, 0);
        assertEquals(List.of(child, other), parent.childRows());
        assertEquals(List.of(parent), grid.getRows());

        CellRef cell = cellAt(model, 50, 10);
        // A row that has child rows refuses to take a cell.
        assertThrows(IllegalArgumentException.class, () -> grid.setRowY(cell, parent));
    }

    @Test
    void aCellOutsideTheTableChangesNothing()
    {
        PositionModel other = new PositionModel();
        CellRef cell = cellAt(other, 50, 10);
        assertNull(grid.findRow(cell));
        assertNull(grid.findColumn(cell));
        // A cell of another model is not found, so these calls leave its position unchanged.
        grid.setRowY(cell, grid.getRow(0));
        grid.setColumnX(cell, grid.getColumn(0));
        assertEquals(50, other.getX(cell));
        assertEquals(10, other.getY(cell));
    }
}
