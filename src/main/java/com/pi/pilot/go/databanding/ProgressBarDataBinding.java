/*
 * Static helpers that bind download state and an icon to a RingProgressBar, and a percentage
 * computed from durations to an IndicatorSeekBar.
 */
package com.pi.pilot.go.databanding;

import com.pi.pi8895.R;
import com.pi.pilot.go.widget.RingProgressBar;
import com.pi.pilot.open.annotation.PiDownloadState;
import com.warkiz.widget.IndicatorSeekBar;

import com.pi.pilot.core.media.util.LogHelper;

public class ProgressBarDataBinding {

    private static final String TAG = "ProgressBarDataBinding";

    /**
     * 加载数据进度条和图标
     * @param progress
     * @param preview
     * @param downloadState
     * @param downloadProgress
     * @param isConnect
     */
    public static void setImage(RingProgressBar progress,boolean preview,@PiDownloadState int downloadState,int downloadProgress,boolean isConnect) {
        // With preview on, the download icon shows only while connected and a transparent image
        // otherwise; with preview off, the no-preview image shows.
        if(preview){
            progress.setPreLoadImage(isConnect? R.drawable.download : R.drawable.transparent);
        }else{
            progress.setPreLoadImage(R.drawable.nopreview);
        }

        // LOADING maps to ring state 1, LOADED to 2, and any other value to 0.
        switch (downloadState){
            case PiDownloadState.LOADING:
                progress.setState(1);
                break;
            case PiDownloadState.LOADED:
                progress.setState(2);
                break;
            default:
                progress.setState(0);
        }

        progress.setProgress(downloadProgress);
    }


    /**
     * 设置录像的进度
     * @param progress
     * @param lastDuration
     * @param totalDuration
     * @param currentDuration
     * @param state
     */
    public static void setProgress(IndicatorSeekBar progress, int lastDuration, int totalDuration, int currentDuration, int state){
        LogHelper.log(TAG,"setProgress lastDuration = "+ lastDuration+ " currentDuration = "+ currentDuration + " totalDuration = " +totalDuration);
        // Progress is an integer percentage; for example, 45 of 120 gives 37. A zero or negative
        // totalDuration skips the division, and a position equal to lastDuration skips the update.
        if (totalDuration > 0 && lastDuration != currentDuration) {
            int thisProgress = currentDuration * 100 / totalDuration;
            LogHelper.log(TAG,"setProgress progress = "+ thisProgress);
            progress.setProgress(thisProgress);
        }
    }
}
