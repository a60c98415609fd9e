/*
 * Checks that ScreenRotateViews.setViewRotation, called with (view, 1, 90), hands a RotatableView
 * degrees 90 as the first argument and orientation 1 as the second, the reverse of its own
 * argument order.
 */
package com.pi.pilot.theme;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenRotateViewsTest {

    /** A rotatable view is handed the degrees and the orientation, each in its own argument. */
    @Test
    public void rotatableViewGetsDegreesThenOrientation() {
        int[] got = new int[2];
        // A local class can only reach effectively final locals, so it records its arguments into
        // the array's cells.
        class Turning extends View implements ScreenRotateViews.RotatableView {
            Turning() {
                super(RuntimeEnvironment.getApplication());
            }

            @Override
            public void setOrientation(int degrees, int orientation) {
                got[0] = degrees;
                got[1] = orientation;
            }
        }
        ScreenRotateViews.setViewRotation(new Turning(), 1, 90);
        assertArrayEquals(new int[]{90, 1}, got);
    }
}
