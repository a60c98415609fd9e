/*
 * Holds shared arrays for five-stop gradients. Each color array has five entries, mirrored around
 * the middle one, and each entry is paired by index with a position in gradientStops.
 */
package app.camera.control;

import android.graphics.Color;

public class GradientPalette {
    public static final int[] gradientColors = {
            Color.parseColor("#FF27303E"),
            Color.parseColor("#FF455269"),
            Color.parseColor("#FA47556D"),
            Color.parseColor("#FF455269"),
            Color.parseColor("#FF27303E")};

    public static final int[] fadeColors = {
            Color.parseColor("#E627303E"),
            Color.parseColor("#00404D62"),
            Color.parseColor("#00435067"),
            Color.parseColor("#00404D62"),
            Color.parseColor("#E627303E")
    };

    /**
     * These positions line up index by index with both color arrays, so all three arrays must keep
     * the same length of five.
     */
    public static final float[] gradientStops = {0.0f, 0.4f, 0.5f, 0.6f, 1.0f};
}
