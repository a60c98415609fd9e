/*
 * Routes download message snapshots to a fixed set of single-thread lanes, so that snapshots
 * sharing a task id are delivered in order on one thread while different ids can spread across
 * lanes. dispatch picks a lane under the lanes lock. It takes the lane that still holds pending
 * work for the id, else an empty lane, else the lane with the fewest pending ids. It records the
 * id there and then hands the snapshot to that lane's executor. After the listener handles a
 * snapshot, the lane drops one matching id entry under the same lock.
 */
package app.download;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

public class FlowDispatcher {
    public final List<FlowLane> lanes;
    public final MessageSnapshotDispatcher.MessageListener listener;

    /**
     * dispatch needs at least one lane, since it always ends by calling methods on the lane it
     * picked.
     */
    public FlowDispatcher(int laneCount, MessageSnapshotDispatcher.MessageListener listener) {
        this.listener = listener;
        this.lanes = new ArrayList();

        for (int i = 0; i < laneCount; i++) {
            this.lanes.add(new FlowLane(i));
        }

    }

    public void dispatch(MessageSnapshot snapshot) {
        FlowLane lane = null;
        try {
            synchronized (this.lanes) {
                int id = snapshot.getId();
                Iterator laneIterator = this.lanes.iterator();

                while (laneIterator.hasNext()) {
                    FlowLane allLane = (FlowLane) laneIterator.next();
                    // pendingIds holds one entry per undelivered snapshot, so an id stays bound to
                    // its lane until every queued snapshot for it has been delivered; this keeps
                    // per-id order.
                    if (allLane.pendingIds.contains(id)) {
                        lane = allLane;
                        break;
                    }
                }

                if (lane == null) {
                    // Zero means no candidate yet: any lane with size 0 breaks out early, so sizes
                    // compared below are at least 1. Example: pending sizes 2, 1, 3 pick the first
                    // lane, then switch to the second, and keep it.
                    int minSize = 0;
                    Iterator candidateIterator = this.lanes.iterator();

                    while (candidateIterator.hasNext()) {
                        FlowLane newLane = (FlowLane) candidateIterator.next();
                        if (newLane.pendingIds.size() <= 0) {
                            lane = newLane;
                            break;
                        }

                        if (minSize == 0 || newLane.pendingIds.size() < minSize) {
                            minSize = newLane.pendingIds.size();
                            lane = newLane;
                        }
                    }
                }

                // The id is recorded inside the lock, before enqueueing, so a concurrent dispatch
                // for the same id finds this lane.
                lane.addId(id);
            }
        } finally {
            // The executor is called after the lock is released; the id is already recorded, so
            // later snapshots for this id still queue behind this one on the same lane.
            lane.enqueue(snapshot);
        }

    }

    public class FlowLane {
        public final Executor executor;
        /**
         * Guarded by the outer lanes lock, not by the lane itself; both dispatch and the delivery
         * task synchronize on it.
         */
        public final List<Integer> pendingIds;

        public FlowLane(int index) {
            this.pendingIds = new ArrayList();
            // One thread per lane, so snapshots queued on a lane run strictly one after another.
            this.executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + index);
        }

        public void addId(int id) {
            this.pendingIds.add(id);
        }

        public void enqueue(final MessageSnapshot snapshot) {
            this.executor.execute(new Runnable() {
                public void run() {

                    FlowDispatcher.this.listener.onMessage(snapshot);

                    synchronized (FlowDispatcher.this.lanes) {
                        // The cast selects List.remove(Object), removing one occurrence of the id
                        // value rather than the element at that index; removal happens only after
                        // the listener returns.
                        FlowLane.this.pendingIds.remove((Object) snapshot.getId());
                    }
                }
            });
        }
    }
}
