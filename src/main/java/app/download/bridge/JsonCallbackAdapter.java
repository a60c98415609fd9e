package app.download.bridge;

import android.os.RemoteException;

import org.json.JSONObject;

import download.callback.JsonCallback;
import download.callback.RemoteJsonCallback;

/**
 * JSON crosses the boundary as its string form through onJsonText. A null object is dropped
 * without a remote call.
 */
public final class JsonCallbackAdapter extends JsonCallback {
    public RemoteJsonCallback callback;

    public JsonCallbackAdapter(RemoteJsonCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            this.callback.onJsonText(json.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getText() {
        try {
            return this.callback.getText();
        } catch (RemoteException e) {
            e.printStackTrace();
            // On a remote failure, getText gives an empty string but getCounts gives null, so
            // callers must handle both forms.
            return "";
        }
    }

    @Override
    public final int[] getCounts() {
        try {
            return this.callback.getCounts();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
