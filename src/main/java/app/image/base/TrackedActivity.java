/*
 * Records the last lifecycle callback as an integer in lifecycleState, set after each super call,
 * so subclasses can check whether the screen may show UI. isInActiveState is true only for the
 * created, started or resumed states while AppUtils reports the app in the foreground.
 */
package app.image.base;

import android.os.Bundle;

import com.pi.basic.utils.AppUtils;
import activity.ActivityBase;
import com.pi.pilot.core.media.util.LogHelper;

public abstract class TrackedActivity extends ActivityBase {
    public static final String TAG = "a";

    // -1 destroyed, 0 created, 1 started, 2 resumed, 3 paused, 4 stopped
    public int lifecycleState = -1;

    public int getLifecycleState() {
        return lifecycleState;
    }

    public boolean isInActiveState() {
        // Paused (3), stopped (4) and destroyed (-1) all count as inactive, so ProgressActivity
        // skips showing its dialog after onPause.
        return (lifecycleState == 2 || lifecycleState == 0
                || lifecycleState == 1) && AppUtils.isAppInForeground();
    }

    public final void setLifecycleState(int lifecycleState) {
        this.lifecycleState = lifecycleState;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLifecycleState(0);

        LogHelper.log(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setLifecycleState(-1);

        LogHelper.log(TAG, "onDestroy()");
    }

    @Override
    public void onPause() {
        super.onPause();
        setLifecycleState(3);

        LogHelper.log(TAG, "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        setLifecycleState(2);

        LogHelper.log(TAG, "onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        setLifecycleState(1);

        LogHelper.log(TAG, "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        setLifecycleState(4);

        LogHelper.log(TAG, "onStop()");
    }
}
