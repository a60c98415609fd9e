/*
 * Publishes a local CallbackListener as a RemoteCallback binder stub. Each of the three methods
 * hands its arguments straight to the listener and returns its result unchanged, so any exception
 * the listener throws is not caught here.
 */
package app.download.bridge;

import ipc.CallbackListener;
import ipc.RemoteCallback;

public final class CallbackWrapper extends RemoteCallback.Stub {

    public CallbackListener target;

    public CallbackWrapper(CallbackListener listener) {
        this.target = listener;
    }

    @Override
    public void onEvent(int key, com.ss.android.socialbase.downloader.l.DownloadInfo task, String value, String errMsg) {
        target.onEvent(key, task, value, errMsg);
    }


    @Override
    public String getName(){
        return target.getName();
    }

    @Override
    public boolean apply(boolean v1){
        return target.apply(v1);
    }

}
