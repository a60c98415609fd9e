/*
 * Editing callbacks relayed from the native renderer through SimpleUnStitchSurfaceViewListener:
 * the events of UnStitchedSurfaceViewListener minus onInit.
 */
package com.pi.pano;

public interface UnStitchedSurfaceViewEditorListener {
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
