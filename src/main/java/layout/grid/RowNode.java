package layout.grid;

/**
 * The parent of a row: the grid for a top-level row, a row for a child row.
 */
public interface RowNode
{
}
