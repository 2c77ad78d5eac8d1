package layout.grid;

/**
 * Space a table keeps beside its rows and columns: xStart and xEnd left and right of the columns,
 * yStart and yEnd above and below the rows.
 */
final class Spacing
{
    double xStart;
    double xEnd;
    double yStart;
    double yEnd;
}
