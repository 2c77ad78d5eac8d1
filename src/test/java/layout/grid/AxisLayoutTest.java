package layout.grid;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Dimension;
import app.geom.Point;
import app.geom.Region;
import app.tables.Item;
import app.tables.PositionModel;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests HorizontalLayout and VerticalLayout, which place items in a Table's rows or columns
 * through placement data holding a row or column, a boolean and a fraction clamped to 0..1.
 * positionFor turns placement and item size into a point, and placementFor turns a region back
 * into placement data. fromItem and create resolve the row or column, itemsIn lists its items and
 * offsetOf reads the fraction.
 */
class AxisLayoutTest
{
    // one row spanning x 20..120, y 0..40, and one column
    private final Table table = new Table(new PositionModel(), 20, 0, 100, 40);
    private final Container grid = table.getGrid();
    private final HorizontalLayout layout = new HorizontalLayout();

    @Test
    void regionToPlacementAndBack()
    {
        Item item = table.addItem(layout, HorizontalLayout.newPlacement(grid.getRow(0), true, 0.5));
        // (55, 15) is the top-left of a 30 by 10 box centered at (70, 20), which lies halfway
        // along the row's x range 20..120 and at half the row's 40 height.
        assertEquals(new Point(55, 15), layout.positionFor(item, new Dimension(30, 10)));
        assertEquals(0.5, HorizontalLayout.offsetOf(layout.placementFor(item,
            new Region(55, 15, 30, 10))));

        // a midpoint left of the row places the item outside it, a gap away
        Item outside = table.addItem(layout, layout.placementFor(item, new Region(-20, 15, 30, 10)));
        // The region's midpoint x is -20 + 15 = -5, left of the row's start at 20; the item is
        // placed outside the row rather than clamped to its end.
        assertEquals(new Point(-13, 15), layout.positionFor(outside, new Dimension(30, 10)));
    }

    @Test
    void resolvesAndListsTheItemsOfARowOrColumn()
    {
        Row second = grid.addRow();
        Row child = table.addChildRow(second, 10);
        Item inFirst = table.addItem(layout, HorizontalLayout.newPlacement(grid.getRow(0), true, 0));
        Item inSecond = table.addItem(layout, HorizontalLayout.newPlacement(second, false, 1));
        Item inChild = table.addItem(layout, HorizontalLayout.newPlacement(child, true, 1));
        Item inColumn = table.addItem(new VerticalLayout(),
            VerticalLayout.newPlacement(grid.getColumn(0), true, 0.25));

        assertSame(second, HorizontalLayout.fromItem(inSecond));
        assertSame(child, HorizontalLayout.fromItem(inChild));
        // An item placed by VerticalLayout does not resolve through HorizontalLayout.
        assertNull(HorizontalLayout.fromItem(inColumn));
        assertSame(grid.getColumn(0), VerticalLayout.fromItem(inColumn));
        assertSame(grid.getRow(0), HorizontalLayout.create(table, inFirst.getData()));
        // The item in the child row is not listed for its parent row second.
        assertEquals(List.of(inSecond), List.copyOf(HorizontalLayout.itemsIn(second)));
        assertEquals(List.of(inColumn), List.copyOf(VerticalLayout.itemsIn(grid.getColumn(0))));
        assertEquals(0.25, VerticalLayout.offsetOf(inColumn.getData()));
    }

    @Test
    void aPlacementFractionIsClamped()
    {
        // -0.3 clamps to 0 and 1.4 clamps to 1.
        assertEquals(0, HorizontalLayout.offsetOf(HorizontalLayout.newPlacement(grid.getRow(0),
            true, -0.3)));
        assertEquals(1, VerticalLayout.offsetOf(VerticalLayout.newPlacement(grid.getColumn(0),
            true, 1.4)));
    }
}
