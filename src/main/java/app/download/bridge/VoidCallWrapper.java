/*
 * Exposes a local VoidCall as a RemoteVoidCall stub; remote invoke calls run the wrapped call
 * directly.
 */
package app.download.bridge;

import ipc.RemoteVoidCall;
import ipc.VoidCall;

public final class VoidCallWrapper extends RemoteVoidCall.Stub {

    public VoidCall target;

    public VoidCallWrapper(VoidCall listener) {
        this.target = listener;
    }

    @Override
    public void invoke() {
        target.invoke();
    }
}
