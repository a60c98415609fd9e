/*
 * Default editor listener that only logs each callback and its argument under the class tag, so a
 * subclass can override just the events it needs. Being public, it can be given to
 * setUnStitchedSurfaceViewEditorListener, whose events then arrive through
 * SimpleUnStitchSurfaceViewListener.
 */
package com.pi.pano;

import android.util.Log;

public class SimpleUnStitchSurfaceViewEditorListener implements UnStitchedSurfaceViewEditorListener {
    private static final String TAG = SimpleUnStitchSurfaceViewEditorListener.class.getSimpleName();

    @Override
    public void onSingleTapUp() {
        Log.d(TAG, "onSingleTapUp");
    }

    @Override
    public void onDetactionCount(int count) {
        Log.d(TAG, "onDetactionCount count=" + count);
    }

    @Override
    public void onTrackingFailed() {
        Log.d(TAG, "onTrackingFailed");
    }

    @Override
    public void onEditStartButton() {
        Log.d(TAG, "onEditStartButton");
    }

    @Override
    public void onEditStopButton() {
        Log.d(TAG, "onEditStopButton");
    }

    @Override
    public void onEditDeleteButton() {
        Log.d(TAG, "onEditDeleteButton");
    }

    @Override
    public void onSeeking(float pos) {
        // Positions are logged as received, with no range check here.
        Log.d(TAG, "onSeeking pos=" + pos);
    }

    @Override
    public void onSeekBegin(float pos) {
        Log.d(TAG, "onSeekBegin pos=" + pos);
    }

    @Override
    public void onSeekStop(float pos) {
        Log.d(TAG, "onSeekStop pos=" + pos);
    }

    @Override
    public void onKeyFrameBlocked(float pos) {
        Log.d(TAG, "onKeyFrameBlocked pos=" + pos);
    }
}
