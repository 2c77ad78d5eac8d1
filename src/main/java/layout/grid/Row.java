package layout.grid;

import java.util.List;

/**
 * A row of a table; child rows nest inside it.
 */
public interface Row extends RowNode
{
    /**
     * The grid for a top-level row, the parent row for a child row.
     */
    RowNode getParent();

    List childRows();

    boolean isIncluded();

    /**
     * The height of the row, its child rows included.
     */
    double getHeight();
}
