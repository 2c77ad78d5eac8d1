/*
 * Bundles an empty GeneralPath, for callers to fill, with the fixed origin, size and depth it is
 * built from.
 */
package layout.grid;

import java.awt.geom.GeneralPath;

/**
 * Holds a path together with the values it is built from.
 */
final class PathData
{
    final GeneralPath path;
    final double originX;
    final double originY;
    final double width;
    final double height;
    final double depth;
    final boolean hasArea;

    PathData(double originX, double originY, double width, double height, double depth)
    {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.depth = depth;
        // Width is not checked: width 0 with height 2 and depth 1 still counts as having area.
        this.hasArea = height > 0 && depth > 0;
        this.path = new GeneralPath();
    }
}
