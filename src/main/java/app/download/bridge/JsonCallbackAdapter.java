package app.download.bridge;

import android.os.RemoteException;

import org.json.JSONObject;

import ipc.RemoteTaskInfo;
import ipc.SegmentedTaskInfo;

/**
 * JSON crosses the boundary as its string form through loadJson. A null object is dropped
 * without a remote call.
 */
public final class JsonCallbackAdapter implements SegmentedTaskInfo {
    public RemoteTaskInfo callback;

    public JsonCallbackAdapter(RemoteTaskInfo callback) {
        this.callback = callback;
    }

    @Override
    public final void loadJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            this.callback.loadJson(json.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getUrl() {
        try {
            return this.callback.getUrl();
        } catch (RemoteException e) {
            e.printStackTrace();
            // On a remote failure, getUrl gives an empty string but getSegments gives null, so
            // callers must handle both forms.
            return "";
        }
    }

    @Override
    public final int[] getSegments() {
        try {
            return this.callback.getSegments();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
