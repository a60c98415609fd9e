package app.ui.listeners;

import android.widget.SeekBar;

import m0.d_2;

/**
 * Forwards the start of a seek bar touch with the position fixed at construction, so one callback
 * serves many bars.
 */
public final class StartTrackingListener implements d_2.c_2 {

    public final OnStartTrackingCallback callback;

    public final int position;

    public StartTrackingListener(OnStartTrackingCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onStartTrackingTouch(SeekBar view) {
        callback.onStartTracking(position, view);
    }

    public interface OnStartTrackingCallback {
        void onStartTracking(int position, SeekBar view);
    }
}
