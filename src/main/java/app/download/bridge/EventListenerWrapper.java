/*
 * Forwards local download events to a remote listener over Binder. An event with a null task is
 * dropped before any call, and a RemoteException is printed and swallowed, so the caller never
 * sees it.
 */
package app.download.bridge;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

import download.callback.EventListener;
import download.callback.RemoteEventListener;

public final class EventListenerWrapper implements EventListener {
    public RemoteEventListener listener;

    public EventListenerWrapper(RemoteEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException error, int event) {
        if (task == null) {
            return;
        }
        try {
            this.listener.onEvent(task, error, event);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
