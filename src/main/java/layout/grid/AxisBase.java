package layout.grid;

import app.geom.Dimension;
import app.geom.Point;
import app.geom.Region;
import app.tables.Item;

import java.util.Collection;
import java.util.Iterator;

/**
 * Base of the layouts that place items in a row or a column of a table: the gap kept to the edges,
 * and the turns from an item's region to its placement data and back to its position.
 */
public abstract class AxisBase
{
    private final double gap;

    AxisBase(double gap)
    {
        this.gap = gap;
    }

    public double getGap()
    {
        return gap;
    }

    /**
     * There are no default settings; returns null.
     */
    public Object getSettings()
    {
        return null;
    }

    /**
     * Returns the placement data for the given region of the item, in the row or column that the
     * item's current placement data refers to.
     */
    public Object placementFor(Item item, Region region)
    {
        return computeAnchor(region, findView((Table)item.getTable(), this,
            anchorOf(item.getData())));
    }

    /**
     * Returns the top-left position of an item of the given size, as its placement data puts it.
     */
    public Point positionFor(Item item, Dimension size)
    {
        Anchor anchor = anchorOf(item.getData());
        return computePosition(size, findView((Table)item.getTable(), this, anchor), anchor);
    }

    abstract Anchor computeAnchor(Region region, ItemView item);

    abstract Point computePosition(Dimension size, ItemView item, Anchor anchor);

    /**
     * The top-level rows or columns this layout places items in.
     */
    abstract Collection childrenOf(Container container);

    /**
     * Finds the row or column, at any depth below the layout's top-level ones, whose value is the
     * anchor's; null if there is none.
     */
    static ItemView findView(Table table, AxisBase layout, Anchor anchor)
    {
        return find(layout.childrenOf(table.getGrid()), anchor.value);
    }

    private static ItemView find(Collection views, Object value)
    {
        for (Iterator i = views.iterator(); i.hasNext();)
        {
            ItemView view = (ItemView)i.next();
            if (view.value == value)
                return view;
            ItemView child = find(view.children, value);
            if (child != null)
                return child;
        }
        return null;
    }

    static Anchor anchorOf(Object data)
    {
        return (Anchor)data;
    }
}
