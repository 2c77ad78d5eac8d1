package layout.grid;

import app.tables.Item;

/**
 * An item placed on a table: the layout that places it and the layout's placement data.
 */
final class TableItem implements Item
{
    private final Table table;
    private final AxisBase layout;
    private final Object data;

    TableItem(Table table, AxisBase layout, Object data)
    {
        this.table = table;
        this.layout = layout;
        this.data = data;
    }

    public Object getLayout()
    {
        return layout;
    }

    public Object getTable()
    {
        return table;
    }

    public Object getData()
    {
        return data;
    }
}
