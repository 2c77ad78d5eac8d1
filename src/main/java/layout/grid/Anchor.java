package layout.grid;

/**
 * Placement of an item relative to a row or column; the fraction is clamped to [0, 1].
 */
final class Anchor
{
    final Object value;
    final boolean inclusive;
    final double fraction;

    Anchor(Object value, boolean inclusive, double fraction)
    {
        this.value = value;
        this.inclusive = inclusive;
        // Example: -0.3 becomes 0 and 1.4 becomes 1.
        this.fraction = Math.min(1, Math.max(0, fraction));
    }
}
