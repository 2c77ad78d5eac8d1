package layout.grid;

import app.reflect.CellRef;

import java.util.Collection;
import java.util.List;

/**
 * The grid of a table as callers see it: its top-level rows and columns, and the rows and columns
 * found at a point or at a cell.
 */
public interface Container extends RowNode, ColumnNode
{
    Table getTable();

    int rowCount();

    Row getRow(int i);

    int indexOfRow(Row row);

    /**
     * A read-only view of the top-level rows.
     */
    List getRows();

    Row addRow();

    Row insertRow(int i);

    void moveRow(Row row, int index);

    Row findRow(CellRef cell);

    Row findRowAt(double x, double y);

    void setRowY(CellRef cell, Row row);

    Collection collectRows();

    int columnCount();

    Column getColumn(int i);

    int indexOfColumn(Column column);

    /**
     * A read-only view of the top-level columns.
     */
    List getColumns();

    Column addColumn();

    Column insertColumn(int i);

    void moveColumn(Column column, int index);

    Column findColumn(CellRef cell);

    Column findColumnAt(double x, double y);

    void setColumnX(CellRef cell, Column column);

    Collection collectColumns();

    void setExtent(app.geom.Margins extent);

    app.geom.Margins getExtent();
}
