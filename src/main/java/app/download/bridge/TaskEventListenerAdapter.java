/*
 * Exposes a local EventListener as a Binder stub and hands each remote onEvent straight to it,
 * with no null check on the task. EventListenerWrapper covers the opposite direction.
 */
package app.download.bridge;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

import download.callback.EventListener;
import download.callback.RemoteEventListener;

public final class TaskEventListenerAdapter extends RemoteEventListener.Stub {
    public EventListener listener;

    public TaskEventListenerAdapter(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException error, int event) {
        this.listener.onEvent(task, error, event);
    }
}
