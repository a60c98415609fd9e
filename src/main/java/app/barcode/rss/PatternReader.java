/*
 * Base for one-dimensional pattern readers. It holds reusable scratch arrays for counts, errors
 * and scores, plus static helpers that test a width ratio, find the first stored pattern that
 * matches measured counts, and adjust the counter with the highest or lowest score. The getters
 * return the arrays themselves, so subclasses and callers share and overwrite the same buffers
 * across calls.
 */
package app.barcode.rss;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class PatternReader extends OneDReader {
    public final int[] pattern;
    public final int[] counters;
    public final int[] leftCounts;
    public final int[] rightCounts;
    public final float[] errors;
    public final float[] scores;

    public PatternReader() {
        this.counters = new int[4];
        this.pattern = new int[8];
        this.errors = new float[4];
        this.scores = new float[4];
        this.leftCounts = new int[this.pattern.length / 2];
        this.rightCounts = new int[this.pattern.length / 2];
    }

    // The first two counts must take a fixed share of the pattern width,
    // and the widest element must be less than ten times the narrowest.
    public static boolean isValidRatio(final int[] pattern) {
        // This is float division, so if all four counts are zero the ratio is NaN, both
        // comparisons fail and the method returns false. Example: {10, 10, 3, 2} gives 20 / 25 =
        // 0.8, which is inside the range; max 10 is below 10 × min 2 = 20, so the ratio is valid.
        final float ratio = ((float)(pattern[0] + pattern[1])) / (pattern[2] + pattern[0] + pattern[1] + pattern[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            // The spread check covers every element of the array, not only the first four used in
            // the ratio.
            for (final int p : pattern) {
                if (p > max) {
                    max = p;
                }
                if (p < min) {
                    min = p;
                }
            }
            return max < 10 * min;
        }
        return false;
    }

    public static int findBestPattern(final int[] counter, final int[][] patterns) throws NotFoundException {
        // Returns the first index under the threshold, not the one with the lowest variance; an
        // empty table throws at once.
        for (int i = 0; i < patterns.length; ++i) {
            final int[] pattern = patterns[i];
            final float variance = OneDReader.patternMatchVariance(counter, pattern, 0.45f);
            if (variance < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public static void incrementBest(final int[] counters, final float[] scores) {
        int idx = 0;
        float best = scores[0];
        // Ties keep the earliest index, and scores needs at least counters.length entries.
        // decrementBest mirrors this with the lowest score.
        for (int i = 1; i < counters.length; ++i) {
            if (scores[i] > best) {
                best = scores[i];
                idx = i;
            }
        }
        final int n = idx;
        ++counters[n];
    }

    public static void decrementBest(final int[] counters, final float[] scores) {
        int idx = 0;
        float best = scores[0];
        for (int i = 1; i < counters.length; ++i) {
            if (scores[i] < best) {
                best = scores[i];
                idx = i;
            }
        }
        final int n = idx;
        --counters[n];
    }

    public final int[] getLeftCounts() {
        return this.leftCounts;
    }

    public final int[] getRightCounts() {
        return this.rightCounts;
    }

    public final int[] getCounters() {
        return this.counters;
    }

    public final int[] getPattern() {
        return this.pattern;
    }

    public final float[] getErrors() {
        return this.errors;
    }

    public final float[] getScores() {
        return this.scores;
    }
}
