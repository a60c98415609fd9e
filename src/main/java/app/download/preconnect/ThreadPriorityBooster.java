/*
 * Runnable that drops whichever thread runs it to background priority and ignores any failure.
 */
package app.download.preconnect;

import android.os.Process;

public final class ThreadPriorityBooster implements Runnable {

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            return;
        } catch (Throwable tt) {

        }
    }

}
