/*
 * getLooper starts one HandlerThread named "Downloader-looper" on first call, using double-checked
 * locking on the class. The thread is published to the volatile field only after start, and its
 * getLooper waits until the looper is ready.
 */
package thread;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * One shared background looper, started on first use.
 */
public final class LooperHolder {
    public static volatile HandlerThread thread;

    public static Looper getLooper() {
        if (thread == null) {
            synchronized (LooperHolder.class) {
                if (thread == null) {
                    HandlerThread handlerThread = new HandlerThread("Downloader-looper");
                    handlerThread.start();
                    thread = handlerThread;
                }
            }
        }
        return thread.getLooper();
    }
}
