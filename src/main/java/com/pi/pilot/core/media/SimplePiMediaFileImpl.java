/*
 * Each callback writes a single debug line through LogHelper and changes no state.
 */
package com.pi.pilot.core.media;

import com.pi.pilot.core.media.inter.PiMediaFileListener;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.util.List;

/**
 * 此类为 {@link PiMediaFileListener} 接口的一个简单实现，仅输出日志。
 */
public class SimplePiMediaFileImpl implements PiMediaFileListener {

    public static final String TAG = SimplePiMediaFileImpl.class.getSimpleName();

    @Override
    public void onReceiveScanState(boolean action, String basePath) {
        LogHelper.d(TAG, "onReceiveScanState :" + action + ",," + basePath);
    }

    @Override
    public void onDeleteChange(List<String> oldAlbumPathList) {
        // Only the event is logged, not the removed paths.
        LogHelper.d(TAG, "onDeleteChange ");
    }

    @Override
    public void onAddChange(File albumFile, String oldAlbumParent) {
        // Logs the old parent first, then the new album file.
        LogHelper.d(TAG, "onAddChange :" + oldAlbumParent + "," + albumFile);
    }

}
