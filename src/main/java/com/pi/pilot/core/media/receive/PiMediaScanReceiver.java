/*
 * Broadcast receiver that passes the gallery's scan-start action to its own PiMediaScanManager,
 * along with the volume from the type extra. Any other action is only logged.
 */
package com.pi.pilot.core.media.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pi.pilot.core.media.PiMediaScanManager;
import com.pi.pilot.core.media.util.LogHelper;

/**
 * 接收媒体数据库开始扫描的广播
 */
public class PiMediaScanReceiver extends BroadcastReceiver {

    private static final String TAG = PiMediaScanReceiver.class.getSimpleName();

    /**
     * Created with the receiver instance, so each new receiver gets a new manager.
     */
    private final PiMediaScanManager mManager = new PiMediaScanManager();

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        LogHelper.d(TAG, "onReceive,action=" + action);
        if ("com.pi.pilot.gallery.external.SCAN_START".equals(action)) {
            // A null volume is passed on as is if the sender left out the extra.
            final String volume = intent.getStringExtra("type");
            mManager.receiveStartScan(context, volume);
        }
    }

}
