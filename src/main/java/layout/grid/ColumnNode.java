package layout.grid;

/**
 * The parent of a column: the grid for a top-level column, a column for a child column.
 */
public interface ColumnNode
{
}
