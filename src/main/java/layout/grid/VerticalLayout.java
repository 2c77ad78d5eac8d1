package layout.grid;

import app.geom.Dimension;
import app.geom.Point;
import app.geom.Region;
import app.tables.Item;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Places items inside a column at a fraction of its height.
 */
public final class VerticalLayout extends AxisBase
{
    /**
     * Creates a new {@code VerticalLayout}.
     */
    public VerticalLayout()
    {
        // Default gap of 3 between an item and the column edges.
        this(3);
    }

    /**
     * Creates a new {@code VerticalLayout} with the gap set explicitly.
     */
    public VerticalLayout(double gap)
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
     * A midpoint outside the area gives a non-inclusive anchor, 0 above and 1 below. Otherwise the
     * fraction is the top edge's place in the free range: area y 100 and height 200, item height
     * 50 and gap 3 give a range of 103 to 247, so a top at 175 gives 0.5.
     */
    @Override
    Anchor computeAnchor(Region region, ItemView item)
    {
        double gap = getGap();

        // vertical midpoint of the source item
        double pos = region.y + region.height * 0.5;

        Rectangle2D bounds = item.getArea();

        // completely outside
        if (pos < bounds.getY())
            return new Anchor(item.value, false, 0);
        if (pos > bounds.getMaxY())
            return new Anchor(item.value, false, 1);

        // top edge of the source item
        pos = region.y;

        // range of positions that keep the item inside the area
        double size = bounds.getHeight() - region.height - 2 * gap;
        double start = bounds.getY() + gap;
        double end = start + size;

        // clamp to the ends of the range
        if (pos < start)
            return new Anchor(item.value, true, 0);
        if (pos > end)
            return new Anchor(item.value, true, 1);

        return new Anchor(item.value, true, (pos - start) / size);
    }

    /**
     * Inverse of computeAnchor for inclusive anchors: fraction 0.5 in that example gives y = 103 +
     * 144 * 0.5 = 175. x always centers the item on the area.
     */
    @Override
    Point computePosition(Dimension size, ItemView item, Anchor anchor)
    {
        double gap = getGap();
        Rectangle2D bounds = item.getArea();
        double x = bounds.getCenterX() - size.width * 0.5;
        double y;
        // Non-inclusive anchors from computeAnchor carry only 0 or 1; anything below 0.5 goes
        // above the area, a gap away.
        if (anchor.inclusive) {
            // interpolate between source rectangle edges according to fractional anchor position
            y = bounds.getY() + gap + (bounds.getHeight() - size.height - 2 * gap) * anchor
                .fraction;

        } else {
            // above or below the area
            if (anchor.fraction < 0.5)
                y = bounds.getY() - size.height - gap;
            else
                y = bounds.getMaxY() + gap;
        }
        return new Point(x, y);
    }

    @Override
    Collection childrenOf(Container container)
    {
        return container.getColumns();
    }

    /**
     * Returns the column of the given item if it is placed with a {@code VerticalLayout}, else
     * {@code null}.
     */
    public static Column fromItem(Item item)
    {
        if (item.getLayout() instanceof VerticalLayout)
            return (Column)findView((Table)item.getTable(), (VerticalLayout)item.getLayout(),
                anchorOf(item.getData()));
        return null;
    }

    /**
     * Returns the column that the given placement data refers to.
     */
    public static Column create(Table table, Object data)
    {
        // Uses a fresh layout with the default gap, not the gap of any item's layout.
        return (Column)findView(table, new VerticalLayout(), anchorOf(data));
    }

    /**
     * Finds all items placed in the given column with a {@code VerticalLayout}.
     */
    public static Collection itemsIn(Column column)
    {
        Table table = Table.tableOf(column);
        Collection items = new ArrayList(table.itemCount());
        // Values are matched by identity, so an equal but distinct object does not match.
        Object value = ((ColumnCell)column).value;
        for (int i = 0, count = table.itemCount(); i < count; i++) {
            Item item = table.getItem(i);
            if (item.getLayout() instanceof VerticalLayout
                && value == anchorOf(item.getData()).value)
                items.add(item);
        }
        return items;
    }

    /**
     * Gets column offset fraction.
     */
    public static double offsetOf(Object data)
    {
        return anchorOf(data).fraction;
    }

    /**
     * Creates new valid column placement settings object for specified column.
     */
    public static Object newPlacement(Column column, boolean inclusive, double fraction)
    {
        // Anchor clamps the fraction to 0 through 1; a column that is not an ItemView makes the
        // cast throw.
        return new Anchor(((ItemView)column).value, inclusive, fraction);
    }
}
