/*
 * Logs every event from the native renderer and forwards each one except onInit to an optional
 * editor listener. onInit only logs, since the editor interface has no such method.
 * UnStitchedSurfaceView subclasses this class anonymously and adds its own init work after
 * super.onInit.
 */
package com.pi.pano;

import android.util.Log;

class SimpleUnStitchSurfaceViewListener implements UnStitchedSurfaceViewListener {
    private static final String TAG = SimpleUnStitchSurfaceViewListener.class.getSimpleName();
    /**
     * Null when built with the no-argument constructor; every forwarding method checks it, so such
     * an instance only logs.
     */
    private UnStitchedSurfaceViewEditorListener editorListener;

    public SimpleUnStitchSurfaceViewListener() {

    }

    /**
     * The listener is kept as given; a null argument behaves like the no-argument constructor.
     */
    public SimpleUnStitchSurfaceViewListener(UnStitchedSurfaceViewEditorListener listener) {
        editorListener = listener;
    }

    @Override
    public void onInit() {
        Log.d(TAG, "onInit");
    }

    @Override
    public void onSingleTapUp() {
        Log.d(TAG, "onSingleTapUp");
        // Forwarding happens after logging, on the calling thread, with the argument passed
        // through unchanged.
        if (editorListener != null) {
            editorListener.onSingleTapUp();
        }
    }

    @Override
    public void onDetactionCount(int count) {
        Log.d(TAG, "onDetactionCount count=" + count);
        if (editorListener != null) {
            editorListener.onDetactionCount(count);
        }
    }

    @Override
    public void onTrackingFailed() {
        Log.d(TAG, "onTrackingFailed");
        if (editorListener != null) {
            editorListener.onTrackingFailed();
        }
    }

    @Override
    public void onEditStartButton() {
        Log.d(TAG, "onEditStartButton");
        if (editorListener != null) {
            editorListener.onEditStartButton();
        }
    }

    @Override
    public void onEditStopButton() {
        Log.d(TAG, "onEditStopButton");
        if (editorListener != null) {
            editorListener.onEditStopButton();
        }
    }

    @Override
    public void onEditDeleteButton() {
        Log.d(TAG, "onEditDeleteButton");
        if (editorListener != null) {
            editorListener.onEditDeleteButton();
        }
    }

    @Override
    public void onSeeking(float pos) {
        Log.d(TAG, "onSeeking pos=" + pos);
        if (editorListener != null) {
            editorListener.onSeeking(pos);
        }
    }

    @Override
    public void onSeekBegin(float pos) {
        Log.d(TAG, "onSeekBegin pos=" + pos);
        if (editorListener != null) {
            editorListener.onSeekBegin(pos);
        }
    }

    @Override
    public void onSeekStop(float pos) {
        Log.d(TAG, "onSeeking pos=" + pos);
        if (editorListener != null) {
            editorListener.onSeekStop(pos);
        }
    }

    @Override
    public void onKeyFrameBlocked(float pos) {
        Log.d(TAG, "onKeyFrameBlocked pos=" + pos);
        if (editorListener != null) {
            editorListener.onKeyFrameBlocked(pos);
        }
    }

}
