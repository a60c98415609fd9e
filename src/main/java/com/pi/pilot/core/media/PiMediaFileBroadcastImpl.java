/*
 * Sends the library's file and scan events as broadcasts and hands listener registration to a
 * FileChangeReceiverHelper owned by this instance, so unRegister only reaches listeners registered
 * through the same object. Additions carry one path in "filepath", deletions carry a list in
 * "filepathList", and scan starts carry a "type" extra.
 */
package com.pi.pilot.core.media;

import android.content.Context;
import android.content.Intent;

import com.pi.pilot.core.media.inter.PiMediaFileBroadcast;
import com.pi.pilot.core.media.inter.PiMediaFileListener;

import java.util.ArrayList;

public final class PiMediaFileBroadcastImpl implements PiMediaFileBroadcast {

    private final FileChangeReceiverHelper mFileChangeReceiverHelper = new FileChangeReceiverHelper();

    /**
     * Static, unlike the other senders, so it can be called without an instance.
     */
    public static void notifyDeleteFile(Context context, ArrayList<String> filepathList) {
        Intent deleteIntent = new Intent(PiMediaActions.ACTION_DELETE_FILE);
        deleteIntent.putStringArrayListExtra("filepathList", filepathList);
        context.sendBroadcast(deleteIntent);
    }

    @Override
    public void notifyAddFile(Context context, String filepath) {
        Intent newFileIntent = new Intent(PiMediaActions.ACTION_ADD_FILE);
        newFileIntent.putExtra("filepath", filepath);
        context.sendBroadcast(newFileIntent);
    }

    @Override
    public void register(Context context, PiMediaFileListener listener, String... filter) {
        mFileChangeReceiverHelper.registerFileReceiver(context, listener, filter);
    }

    @Override
    public void startScan(Context context) {
        Intent startIntent = new Intent(PiMediaActions.ACTION_SCAN_START);
        startIntent.putExtra("type", "type_all");
        context.sendBroadcast(startIntent);
    }

    @Override
    public void startSdcardScan(Context context, boolean attach) {
        Intent startIntent = new Intent(PiMediaActions.ACTION_SCAN_START);
        // Attach sends "type_sdcard" and detach sends "type_sdcardRemove"; a full scan sends
        // "type_all" with the same action.
        startIntent.putExtra("type", attach ? "type_sdcard" : "type_sdcardRemove");
        context.sendBroadcast(startIntent);
    }

    @Override
    public void unRegister(Context context, PiMediaFileListener listener) {
        mFileChangeReceiverHelper.unRegisterFileReceiver(context, listener);
    }

}
