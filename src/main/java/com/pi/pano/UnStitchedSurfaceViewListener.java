/*
 * Full callback set handed to the native object at creation: onInit plus the editor events it
 * forwards.
 */
package com.pi.pano;

public interface UnStitchedSurfaceViewListener {
    void onInit();

    void onSingleTapUp();

    void onDetactionCount(int cnt);

    void onTrackingFailed();

    void onEditStartButton();

    void onEditStopButton();

    void onEditDeleteButton();

    void onSeeking(float pos);

    void onSeekBegin(float pos);

    void onSeekStop(float pos);

    void onKeyFrameBlocked(float pos);
}
