/*
 * Holds a decoded pattern value, its element counts and two points that mark its left and right
 * edges on one row.
 */
package app.barcode.rss;

import com.google.zxing.ResultPoint;

public final class PatternResult {
    public final ResultPoint[] points;
    public final int value;
    public final int[] counts;

    public PatternResult(final int value, final int[] counts, final int left, final int right, final int rate) {
        this.value = value;
        this.counts = counts;
        // Both points use this row coordinate as their y.
        final float rowNumber = rate;
        this.points = new ResultPoint[] { new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber) };
    }

    public final ResultPoint[] getPoints() {
        return this.points;
    }

    public final int[] getCounts() {
        return this.counts;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Equality and hash use only value, so results found at different positions with the same
     * value count as duplicates.
     */
    @Override
    public final boolean equals(final Object other) {
        return other instanceof PatternResult && this.value == ((PatternResult)other).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
