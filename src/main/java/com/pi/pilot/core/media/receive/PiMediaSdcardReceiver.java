/*
 * Handles the portable-storage broadcast by starting or stopping SD card scanning and file
 * watching. register attaches a new instance for that one action. On a mobile config, onReceive
 * returns early. Otherwise a mounted status with a non-null path starts both scanning and watching
 * on that path, and any other status or a missing path stops them.
 */
package com.pi.pilot.core.media.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pi.pilot.core.media.PiMediaFileObserverProxy;
import com.pi.pilot.core.media.PiMediaLib;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;

public class PiMediaSdcardReceiver extends BroadcastReceiver {
    public static final String PI_ACTION_PORTABLE_STORAGE = "pi.action.portable_storage";
    public static final String EXTRA_MOUNT_STATUS = "mount_status";
    public static final String EXTRA_MOUNT_PATH = "mount_path";
    private static final String TAG = PiMediaSdcardReceiver.class.getSimpleName();

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PI_ACTION_PORTABLE_STORAGE);
        // No reference to the instance is kept, and each call registers another one. Calling
        // register twice therefore delivers each broadcast twice.
        context.registerReceiver(new PiMediaSdcardReceiver(), intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogHelper.d(TAG, "onReceive :" + action);
        // Checked before the action, so on mobile every broadcast is dropped here.
        if (PiMediaLib.self().piMediaConfig().isMobile()) {
            LogHelper.w(TAG, "mobile not need receive sd card changed !");
            return;
        }
        if (PI_ACTION_PORTABLE_STORAGE.equals(action)) {
            String status = intent.getStringExtra(EXTRA_MOUNT_STATUS);
            String path = intent.getStringExtra(EXTRA_MOUNT_PATH);
            String mounted = "mounted";
            LogHelper.d(TAG, "data ===> " + status +", " + path);
            // Comparing from the literal makes a null status fall into the stop branch. A mounted
            // status with a null path also stops.
            if (mounted.equals(status) && path != null) {
                File file = new File(path);
                // Scanning is flagged on before watching of the mounted directory begins.
                PiMediaLib.self().broadcast().startSdcardScan(context, true);
                PiMediaFileObserverProxy.startSdCardWatching(context, file);

            } else {
                // An unmounted or unknown status stops both scanning and watching.
                PiMediaLib.self().broadcast().startSdcardScan(context, false);
                PiMediaFileObserverProxy.stopSdCardWatching();
            }
        }
    }
}
