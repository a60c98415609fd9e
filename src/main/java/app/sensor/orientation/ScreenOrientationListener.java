/*
 * Turns raw angles from OrientationEventListener into ActivityInfo screen orientation constants,
 * calling onScreenRotationChanged only when the angle is within 10 degrees of one of the four
 * upright positions.
 */
package app.sensor.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * A subclass of {@link OrientationEventListener} that converts the orientation angle to a screen
 * orientation.
 */
public abstract class ScreenOrientationListener extends OrientationEventListener {

    public ScreenOrientationListener(Context context) {
        super(context);
    }

    /**
     * Receives the screen orientation as an {@link ActivityInfo} SCREEN_ORIENTATION value.
     */
    public abstract void onScreenRotationChanged(int deviceOrientation);

    @Override
    public void onOrientationChanged(int newOrientation) {
        // -1: orientation unknown
        if (newOrientation == -1) {
            return;
        }

        // Angles 0–9 and 351–359 mean portrait; within 10–350 only 81–99, 171–189 and 261–279 map
        // to a value. For example, 45 reports nothing, 90 reports REVERSE_LANDSCAPE and 270
        // reports LANDSCAPE.
        if (newOrientation >= 10 && newOrientation <= 350) {
            if (newOrientation < 100 && newOrientation > 80) {
                this.onScreenRotationChanged(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (newOrientation < 190 && newOrientation > 170) {
                this.onScreenRotationChanged(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (newOrientation < 280 && newOrientation > 260) {
                this.onScreenRotationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            this.onScreenRotationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
