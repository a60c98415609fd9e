/*
 * Pairs a fixed position with a click listener, passing both the position and the clicked view to
 * a shared callback.
 */
package app.ui.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final OnPositionClickCallback callback;

    public final int position;

    public PositionClickListener(OnPositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View component) {
        // The position comes from construction, not from the view.
        callback.onPositionClick(position, component);
    }
    public interface OnPositionClickCallback {
        void onPositionClick(int position, View v);
    }
}
