/*
 * Static entry points that forward each call to the PiMediaFileObserverHelper singleton, which is
 * package-private, so code outside this package starts and stops directory watching through these
 * methods.
 */
package com.pi.pilot.core.media;

import android.content.Context;

import java.io.File;

/**
 * 文件夹监听代理
 */
public class PiMediaFileObserverProxy {
    public static void startSdCardWatching(Context context, File sdcardPath) {
        PiMediaFileObserverHelper.self().startSdCardWatching(context, sdcardPath);
    }

    public static void startWatching(Context context) {
        PiMediaFileObserverHelper.self().startWatching(context);
    }

    public static void stopSdCardWatching() {
        PiMediaFileObserverHelper.self().stopSdCardWatching();
    }

    public static void stopWatching() {
        PiMediaFileObserverHelper.self().stopWatching();
    }
}
