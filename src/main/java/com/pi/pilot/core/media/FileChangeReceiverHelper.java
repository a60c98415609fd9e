/*
 * Fans gallery file broadcasts out to registered PiMediaFileListener objects, each with an
 * optional list of media type strings that acts as a filter. All listeners share one
 * BroadcastReceiver on the application context. It is registered when the first listener arrives
 * and unregistered when the listener map becomes empty. On each broadcast the receiver walks that
 * map and calls onAddChange, onDeleteChange or onReceiveScanState, filtering add and delete events
 * by the type that MediaPathUtils.getFileType reports.
 */
package com.pi.pilot.core.media;

import app.media.file.MediaPathUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.pi.pilot.core.media.inter.PiMediaFileListener;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class FileChangeReceiverHelper {
    private static final String TAG = FileChangeReceiverHelper.class.getSimpleName();
    /**
     * Maps each listener to its type filter; a null or empty array means the listener receives
     * every add and delete event.
     */
    private final ArrayMap<PiMediaFileListener, String[]> mMap = new ArrayMap<>();

    public FileChangeReceiverHelper() {
    }

    public void registerFileReceiver(Context context, PiMediaFileListener fileListener, String... types) {
        LogHelper.d(TAG, "registerFileReceiver size:" + mMap.size() + "," + context + "," + types);
        // Only the first listener registers the receiver, so it is not registered again while the
        // map already holds entries.
        if (mMap.size() <= 0) {
            IntentFilter intentFilter = new IntentFilter("com.pi.pilot.gallery.addFile");
            intentFilter.addAction("com.pi.pilot.gallery.deleteFile");
            intentFilter.addAction("com.pi.pilot.gallery.external.SCAN_FINISH");
            intentFilter.addAction("com.pi.pilot.gallery.external.SCAN_START");
            context.getApplicationContext().registerReceiver(mFileReceiver, intentFilter);
        }
        // Registering the same listener again replaces its filter without adding a second entry.
        mMap.put(fileListener, types);
    }

    public void unRegisterFileReceiver(Context context, PiMediaFileListener fileListener) {
        String[] types = mMap.remove(fileListener);
        LogHelper.d(TAG, "unRegisterFileReceiver :" + types + " ,size:" + mMap.size());
        // The receiver is dropped once the last listener is removed; the application context is
        // used on both sides, so the same context registers and unregisters it.
        if (mMap.size() <= 0) {
            context.getApplicationContext().unregisterReceiver(mFileReceiver);
        }
    }

    private final BroadcastReceiver mFileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogHelper.d(TAG, "onReceive :" + action + " ,size:" + mMap.size());
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.pi.pilot.gallery.addFile": {
                    String filePath = intent.getStringExtra("filepath");
                    LogHelper.d(TAG, " the receiver is :" + System.currentTimeMillis() + "...:" + filePath);
                    // The added path comes from the filepath extra, and the file must exist on
                    // disk before any listener is told.
                    File addFile = new File(filePath);
                    if (!addFile.exists()) {
                        LogHelper.w(TAG, "receive add file err :" + "exists ," + filePath);
                        return;
                    }
                    for (Map.Entry<PiMediaFileListener, String[]> entry : mMap.entrySet()) {
                        PiMediaFileListener key = entry.getKey();
                        String[] targetType = entry.getValue();
                        String fileType = MediaPathUtils.getFileType(addFile);
                        if (targetType == null || targetType.length == 0) {
                            LogHelper.d(TAG, "====targetType====>" + filePath);
                            key.onAddChange(addFile, fileType);
                            continue;
                        }
                        long count = 0;
                        for (String eachType : targetType) {
                            // Matching is by substring, not equality: a filter entry matches
                            // whenever it contains the reported type anywhere in it, and a single
                            // match is enough to notify.
                            if (eachType.contains(fileType)) {
                                count++;
                            }
                        }
                        LogHelper.d(TAG, "====count====>" + count + "," + filePath + "," + Arrays.toString(targetType));
                        if (count > 0) {
                            key.onAddChange(addFile, fileType);
                        }
                    }
                    break;
                }
                case "com.pi.pilot.gallery.deleteFile": {
                    // Listeners without a filter get the whole list as sent, including null.
                    // Filtered listeners skip a null or empty list, otherwise get only the paths
                    // whose type matches, and get nothing when none match.
                    ArrayList<String> deleteFilePathList = intent.getStringArrayListExtra("filepathList");
                    for (Map.Entry<PiMediaFileListener, String[]> entry : mMap.entrySet()) {
                        PiMediaFileListener key = entry.getKey();
                        String[] targetType = entry.getValue();
                        LogHelper.d(TAG, "====targetType====>" + targetType);
                        if (targetType == null || targetType.length == 0) {
                            key.onDeleteChange(deleteFilePathList);
                            continue;
                        }
                        if (deleteFilePathList == null || deleteFilePathList.size() <= 0) {
                            continue;
                        }
                        List<String> result = new ArrayList<>();
                        for (String path : deleteFilePathList) {
                            boolean contains = false;
                            for (String str : targetType) {
                                // Each path is classified with the same substring rule as the add
                                // case; the first matching filter entry ends the search.
                                if (str.contains(MediaPathUtils.getFileType(new File(path)))) {
                                    contains = true;
                                    break;
                                }
                            }
                            if (contains) {
                                result.add(path);
                            }
                        }
                        LogHelper.d(TAG, "====count====>" + result.size());
                        if (!result.isEmpty()) {
                            key.onDeleteChange(result);
                        }
                    }
                    break;
                }
                case "com.pi.pilot.gallery.external.SCAN_START":
                case "com.pi.pilot.gallery.external.SCAN_FINISH": {
                    // Scan start and finish share one branch; the folder name comes from the type
                    // extra, and every listener is told regardless of its filter.
                    String scanFolderName = intent.getStringExtra("type");
                    boolean isScanStart = "com.pi.pilot.gallery.external.SCAN_START".equals(action);
                    for (Map.Entry<PiMediaFileListener, String[]> entry : mMap.entrySet()) {
                        entry.getKey().onReceiveScanState(isScanStart, scanFolderName);
                    }
                    break;
                }
            }
        }
    };
}
