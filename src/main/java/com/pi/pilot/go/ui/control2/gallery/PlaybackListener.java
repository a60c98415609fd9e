/*
 * Declares the player events, on top of FrameListener: play and pause, position ticks, seeks,
 * output resolution and sampling changes, recording progress with encoder stats, and a stop.
 */
package com.pi.pilot.go.ui.control2.gallery;

import app.camera.control.FrameListener;

public interface PlaybackListener extends FrameListener {

    void onPlayStateChanged(boolean playing);

    void onPositionUpdate(long time);

    void onSeek(long millis);

    void onResolutionChanged(int width, int height,
                             boolean bilinear, int xs, int ys, int us, int vs);

    void onRecordingProgress(long recordedBytes, int width, int height, int fps,
                             int encoderFps, long duration, long recordedFrames, float bitrate);

    void onStop2();
}
