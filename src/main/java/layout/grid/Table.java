package layout.grid;

import app.geom.Margins;
import app.reflect.CellRef;
import app.tables.Item;
import app.tables.PositionModel;
import app.tables.RenderState;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A table of nested rows and columns on the canvas of a position model, with the items placed in
 * them. Rows stack downwards and columns rightwards, inside the grid's extent and the headers
 * (margins) of the rows and columns; the grid holds the top-level ones.
 */
public class Table
{
    private final PositionModel model;
    private final double x;
    private final double y;
    private double width;
    private double height;
    private final double rowHeight;
    private final double columnWidth;
    private boolean layoutSuspended;
    private boolean layoutDirty;
    private final List items = new ArrayList();
    private final Grid grid;

    /**
     * Creates a table with its top-left corner at x, y and one row and one column that fill the
     * given size. Rows and columns added later get that height and width.
     */
    public Table(PositionModel model, double x, double y, double width, double height)
    {
        this.model = model;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        rowHeight = height;
        columnWidth = width;
        grid = new Grid(this, x, y, width, height, defaultMargins(), defaultMargins());
    }

    /**
     * Creates a copy of the given table with a copy of its grid. The items stay with the given
     * table.
     */
    public Table(Table table)
    {
        model = table.model;
        x = table.x;
        y = table.y;
        width = table.width;
        height = table.height;
        rowHeight = table.rowHeight;
        columnWidth = table.columnWidth;
        grid = new Grid(this, table.grid);
    }

    public Container getGrid()
    {
        return grid;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    /**
     * Places a new item on the table with the given layout and placement data.
     */
    public Item addItem(AxisBase layout, Object data)
    {
        Item item = new TableItem(this, layout, data);
        items.add(item);
        return item;
    }

    /**
     * Adds a child row of the given height after the parent's other child rows. It lies inside the
     * parent, below its top margin; the parent and the table keep their size.
     */
    public Row addChildRow(Row parent, double height)
    {
        RowCell row = new RowCell(this, 0, height, defaultRowMargins());
        ((RowCell)parent).children.add(row);
        RowCell.attach(row, parent);
        invalidateLayout(this);
        return row;
    }

    /**
     * Column counterpart of addChildRow.
     */
    public Column addChildColumn(Column parent, double width)
    {
        ColumnCell column = new ColumnCell(this, 0, width, defaultColumnMargins());
        ((ColumnCell)parent).children.add(column);
        ColumnCell.attach(column, parent);
        invalidateLayout(this);
        return column;
    }

    int itemCount()
    {
        return items.size();
    }

    Item getItem(int i)
    {
        return (Item)items.get(i);
    }

    /**
     * A new row starts at the bottom of the table, a new column at its right; layout then stacks
     * them in their place.
     */
    double defaultRowY()
    {
        return y + height;
    }

    double defaultRowHeight()
    {
        return rowHeight;
    }

    Margins defaultRowMargins()
    {
        return defaultMargins();
    }

    double defaultColumnX()
    {
        return x + width;
    }

    double defaultColumnWidth()
    {
        return columnWidth;
    }

    Margins defaultColumnMargins()
    {
        return defaultMargins();
    }

    static Margins defaultMargins()
    {
        return new Margins(0, 0, 0, 0);
    }

    static Table tableOf(Object view)
    {
        return ((ItemView)view).table;
    }

    static void validateCell(Table table, CellRef cell)
    {
        if (cell == null)
            throw new IllegalArgumentException("cell is null");
    }

    static boolean hasCell(Table table, CellRef cell)
    {
        return cell.getModel() == table.model;
    }

    static RenderState cellState(Table table, CellRef cell)
    {
        return table.model.getRenderState(cell);
    }

    static Row rowAt(Table table, double x, double y)
    {
        return (Row)viewAt(table.grid.getRows(), x, y);
    }

    static Column columnAt(Table table, double x, double y)
    {
        return (Column)viewAt(table.grid.getColumns(), x, y);
    }

    /**
     * The deepest view whose area holds the point. Areas are open at the right and bottom, so a
     * shared edge belongs to the later view.
     */
    private static ItemView viewAt(List views, double x, double y)
    {
        for (Iterator i = views.iterator(); i.hasNext();)
        {
            ItemView view = (ItemView)i.next();
            Rectangle2D area = view.getArea();
            if (x >= area.getX() && x < area.getMaxX() && y >= area.getY() && y < area.getMaxY()) {
                ItemView child = viewAt(view.children, x, y);
                return child != null ? child : view;
            }
        }
        return null;
    }

    /**
     * A row spans the table inside the extent and inside the side margins of its parent rows.
     */
    static Rectangle2D rowBounds(Table table, Row row)
    {
        Margins extent = table.grid.getExtent();
        double left = table.x + extent.left;
        double right = table.x + table.width - extent.right;
        for (RowNode node = row.getParent(); node instanceof RowCell;
            node = ((RowCell)node).getParent())
        {
            left += ((RowCell)node).margins.left;
            right -= ((RowCell)node).margins.right;
        }
        RowCell cell = (RowCell)row;
        return new Rectangle2D.Double(left, cell.start, right - left, cell.size);
    }

    /**
     * A column spans the table inside the extent and inside the margins of its parent columns.
     */
    static Rectangle2D columnBounds(Table table, Column column)
    {
        Margins extent = table.grid.getExtent();
        double top = table.y + extent.top;
        double bottom = table.y + table.height - extent.bottom;
        for (ColumnNode node = column.getParent(); node instanceof ColumnCell;
            node = ((ColumnCell)node).getParent())
        {
            top += ((ColumnCell)node).margins.top;
            bottom -= ((ColumnCell)node).margins.bottom;
        }
        ColumnCell cell = (ColumnCell)column;
        return new Rectangle2D.Double(cell.start, top, cell.size, bottom - top);
    }

    /**
     * Writes only xStart and xEnd: the extent plus the widest row headers on each side.
     */
    static void readRowSpacing(Table table, Spacing spacing)
    {
        Margins extent = table.grid.getExtent();
        spacing.xStart = extent.left + inset(table.grid.getRows(), true);
        spacing.xEnd = extent.right + inset(table.grid.getRows(), false);
    }

    /**
     * Writes only yStart and yEnd: the extent plus the deepest column headers above and below.
     */
    static void readColumnSpacing(Table table, Spacing spacing)
    {
        Margins extent = table.grid.getExtent();
        spacing.yStart = extent.top + inset(table.grid.getColumns(), true);
        spacing.yEnd = extent.bottom + inset(table.grid.getColumns(), false);
    }

    /**
     * The largest sum of margins on one side along any path from a view down through its children.
     */
    private static double inset(List views, boolean atStart)
    {
        double max = 0;
        for (Iterator i = views.iterator(); i.hasNext();)
        {
            ItemView view = (ItemView)i.next();
            max = Math.max(max, view.inset(atStart) + inset(view.children, atStart));
        }
        return max;
    }

    static double totalWidth(Table table)
    {
        return table.width;
    }

    static double totalHeight(Table table)
    {
        return table.height;
    }

    static void resize(Table table, double width, double height)
    {
        table.width = width;
        table.height = height;
        invalidateLayout(table);
    }

    static void invalidateLayout(Table table)
    {
        table.layoutDirty = true;
        if (!table.layoutSuspended)
            table.layout();
    }

    static boolean isLayoutSuspended(Table table)
    {
        return table.layoutSuspended;
    }

    /**
     * Resuming runs a layout that was put off while suspended.
     */
    static void setLayoutSuspended(Table table, boolean suspended)
    {
        table.layoutSuspended = suspended;
        if (!suspended && table.layoutDirty)
            table.layout();
    }

    /**
     * Stacks the top-level rows down from the top spacing and the columns right from the left
     * spacing; children stack from inside their parent's margin.
     */
    private void layout()
    {
        layoutDirty = false;
        Spacing spacing = new Spacing();
        readRowSpacing(this, spacing);
        readColumnSpacing(this, spacing);
        stack(grid.getRows(), y + spacing.yStart);
        stack(grid.getColumns(), x + spacing.xStart);
    }

    private static void stack(List views, double start)
    {
        for (Iterator i = views.iterator(); i.hasNext();)
        {
            ItemView view = (ItemView)i.next();
            view.start = start;
            stack(view.children, start + view.childOffset());
            start += view.size;
        }
    }
}
