/*
 * A process-wide singleton that delivers download snapshots to one listener. Snapshots marked
 * IFlowDirectly go straight to the listener on the caller's thread; all others go through a
 * five-lane FlowDispatcher built around the same listener. Until setListener gets a non-null
 * listener, or after it is set to null, dispatch drops snapshots.
 */
package app.download;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public class MessageSnapshotDispatcher {
    public volatile MessageListener listener;
    public volatile FlowDispatcher flowDispatcher;

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once.
     */
    public static final class InstanceHolder {
        public static final MessageSnapshotDispatcher INSTANCE = new MessageSnapshotDispatcher();

        public static MessageSnapshotDispatcher get() {
            return INSTANCE;
        }
    }

    public static MessageSnapshotDispatcher getInstance() {
        return InstanceHolder.get();
    }

    public void dispatch(final MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            if (listener != null)
                listener.onMessage(snapshot);
        } else {
            if (flowDispatcher != null)
                flowDispatcher.dispatch(snapshot);
        }
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
        if (listener == null) {
            this.flowDispatcher = null;
        } else {
            // Each call builds a new dispatcher with new lane threads; snapshots already queued on
            // the previous one still go to the previous listener.
            this.flowDispatcher = new FlowDispatcher(5, listener);
        }
    }

    public static interface MessageListener {
        void onMessage(MessageSnapshot ms);
    }

}
