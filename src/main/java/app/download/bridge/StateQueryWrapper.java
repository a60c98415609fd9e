/*
 * Exposes a local LocalFlag as a RemoteFlag stub; isEnabled is answered directly by the wrapped
 * flag.
 */
package app.download.bridge;

import ipc.LocalFlag;
import ipc.RemoteFlag;

public final class StateQueryWrapper extends RemoteFlag.Stub {

    public LocalFlag target;

    public StateQueryWrapper(LocalFlag listener) {
        this.target = listener;
    }

    @Override
    public boolean isEnabled() {
        return target.isEnabled();
    }
}
