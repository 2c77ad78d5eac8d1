package layout.grid;

import java.util.List;

/**
 * A column of a table; child columns nest inside it.
 */
public interface Column extends ColumnNode
{
    /**
     * The grid for a top-level column, the parent column for a child column.
     */
    ColumnNode getParent();

    List childColumns();

    boolean isIncluded();

    /**
     * The width of the column, its child columns included.
     */
    double getWidth();
}
