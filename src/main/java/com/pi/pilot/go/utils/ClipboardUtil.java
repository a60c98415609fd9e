/*
 * Copies a string to the system clipboard as plain text labelled "Pilot", replacing the previous
 * primary clip.
 */
package com.pi.pilot.go.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Description: Clipboard Util
 */
public class ClipboardUtil {
    public static void copyToClipboard(Context context, String data) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Pilot", data);
        cmb.setPrimaryClip(clipData);
    }
}
