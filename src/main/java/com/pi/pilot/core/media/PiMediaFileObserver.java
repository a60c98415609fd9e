/*
 * Watches one path with Android's FileObserver and forwards each event to a callback, or logs the
 * event when no callback was given.
 */
package com.pi.pilot.core.media;

import android.os.FileObserver;

import com.pi.pilot.core.media.util.LogHelper;

class PiMediaFileObserver extends FileObserver {
    private static final String TAG = PiMediaFileObserver.class.getSimpleName();
    private final IEventCallback mEventCallback;
    private final String mPath;

    public PiMediaFileObserver(String path, IEventCallback listener) {
        super(path);
        mPath = path;
        mEventCallback = listener;
    }

    public interface IEventCallback {
        void onEventCallback(int event, String path, String mPath);
    }

    @Override
    public void onEvent(int event, String path) {
        // The watched path is passed as the second argument and the event's relative path as the
        // third; onEvent runs on the FileObserver thread, not the main thread.
        if (mEventCallback != null)
            mEventCallback.onEventCallback(event, mPath, path);
        else
            LogHelper.w(TAG, "onEvent callBack=null ,type=" + event + " path=" + path + " dir=" + mPath);
    }
}
