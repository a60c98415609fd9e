/*
 * Receives onProgress calls on a RemoteProgressCallback stub and forwards both int values
 * unchanged to the wrapped local ProgressCallback.
 */
package app.download.bridge;

import ipc.ProgressCallback;
import ipc.RemoteProgressCallback;

public final class ProgressBinderWrapper extends RemoteProgressCallback.Stub {

    public ProgressCallback target;

    public ProgressBinderWrapper(ProgressCallback taskInfo) {
        this.target = taskInfo;
    }


    @Override
    public final void onProgress(int one , int two){
         target.onProgress(one, two);
    }


}
