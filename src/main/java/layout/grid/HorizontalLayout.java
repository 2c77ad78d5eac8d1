package layout.grid;

import app.geom.Dimension;
import app.geom.Point;
import app.geom.Region;
import app.tables.Item;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Places items inside a row at a fraction of its width.
 */
public final class HorizontalLayout extends AxisBase
{
    /**
     * Creates a new {@code HorizontalLayout}.
     */
    public HorizontalLayout()
    {
        // Default gap of 3 between an item and the row edges.
        this(3);
    }

    /**
     * Creates a new {@code HorizontalLayout} with the gap set explicitly.
     */
    public HorizontalLayout(double gap)
    {
        super(gap);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object getSettings()
    {
        return super.getSettings();
    }

    /**
     * A midpoint outside the area gives a non-inclusive anchor, 0 to the left and 1 to the right.
     * Otherwise the fraction is the left edge's place in the free range: area x 20 and width 100,
     * item width 30 and gap 3 give a range of 23 to 87, so a left edge at 55 gives 0.5.
     */
    @Override
    Anchor computeAnchor(Region region, ItemView item)
    {
        double gap = getGap();

        // horizontal midpoint of the source item
        double pos = region.x + region.width * 0.5;

        Rectangle2D bounds = item.getArea();

        // completely outside
        if (pos < bounds.getX())
            return new Anchor(item.value, false, 0);
        if (pos > bounds.getMaxX())
            return new Anchor(item.value, false, 1);

        // left edge of the source item
        pos = region.x;

        // range of positions that keep the item inside the area
        double size = bounds.getWidth() - region.width - 2 * gap;
        double start = bounds.getX() + gap;
        double end = start + size;

        // clamp to the ends of the range
        if (pos < start)
            return new Anchor(item.value, true, 0);
        if (pos > end)
            return new Anchor(item.value, true, 1);

        return new Anchor(item.value, true, (pos - start) / size);
    }

    /**
     * Inverse of computeAnchor for inclusive anchors: fraction 0.5 in that example gives x = 23 +
     * 64 * 0.5 = 55. y always centers the item on the area.
     */
    @Override
    Point computePosition(Dimension size, ItemView item, Anchor anchor)
    {
        double gap = getGap();
        Rectangle2D bounds = item.getArea();
        double y = bounds.getCenterY() - size.height * 0.5;
        double x;
        // Non-inclusive anchors from computeAnchor carry only 0 or 1; anything below 0.5 goes left
        // of the area, a gap away.
        if (anchor.inclusive) {
            // interpolate between source rectangle edges according to fractional anchor position
            x = bounds.getX() + gap + (bounds.getWidth() - size.width - 2 * gap) * anchor.fraction;

        } else {
            // left or right of the area
            if (anchor.fraction < 0.5)
                x = bounds.getX() - size.width - gap;
            else
                x = bounds.getMaxX() + gap;
        }
        return new Point(x, y);
    }

    @Override
    Collection childrenOf(Container container)
    {
        return container.getRows();
    }

    /**
     * Returns the row of the given item if it is placed with a {@code HorizontalLayout}, else
     * {@code null}.
     */
    public static Row fromItem(Item item)
    {
        if (item.getLayout() instanceof HorizontalLayout)
            return (Row)findView((Table)item.getTable(), (HorizontalLayout)item.getLayout(),
                anchorOf(item.getData()));
        return null;
    }

    /**
     * Returns the row that the given placement data refers to.
     */
    public static Row create(Table table, Object data)
    {
        // Uses a fresh layout with the default gap, not the gap of any item's layout.
        return (Row)findView(table, new HorizontalLayout(), anchorOf(data));
    }

    /**
     * Finds all items placed in the given row with a {@code HorizontalLayout}.
     */
    public static Collection itemsIn(Row row)
    {
        Table table = Table.tableOf(row);
        Collection items = new ArrayList(table.itemCount());
        // Values are matched by identity, so an equal but distinct object does not match.
        Object value = ((RowCell)row).value;
        for (int i = 0, count = table.itemCount(); i < count; i++) {
            Item item = table.getItem(i);
            if (item.getLayout() instanceof HorizontalLayout
                && value == anchorOf(item.getData()).value)
                items.add(item);
        }
        return items;
    }

    /**
     * Gets row offset fraction.
     */
    public static double offsetOf(Object data)
    {
        return anchorOf(data).fraction;
    }

    /**
     * Creates new valid row placement settings object for specified row.
     */
    public static Object newPlacement(Row row, boolean inclusive, double fraction)
    {
        // Anchor clamps the fraction to 0 through 1; a row that is not an ItemView makes the cast
        // throw.
        return new Anchor(((ItemView)row).value, inclusive, fraction);
    }
}
