/*
 * Keeps a bounded, doubly linked history of position and timestamp samples and derives an average
 * rate from it. addSample puts new nodes at head and, once maxSize nodes exist, reuses the tail
 * node. estimateSpeed walks back from head through the previous links. Both methods synchronize on
 * the instance, which guards size, head and tail.
 */
package app.download.bridge;

public final class SpeedCalculator {
    public int size;
    public SampleNode head;
    public SampleNode tail;
    public int maxSize = 10;

    // Records a sample; samples less than a second after the previous one overwrite the newest node,
    // and once maxSize nodes exist the oldest one is reused.
    public final boolean addSample(long position, long timestamp) {
        synchronized (this) {
            if (this.head != null) {
                // A sample that goes back in position or time is rejected and leaves the list
                // unchanged.
                if (position < this.head.position || timestamp < this.head.timestamp) {
                    return false;
                }
                // The test measures from the node before head, not from head itself. With nodes at
                // 1000 and 1500 ms, a sample at 1800 ms is within a second of 1000, so it
                // overwrites the 1500 node instead of adding a node.
                if (this.head.previous != null && timestamp - this.head.previous.timestamp < 1000) {
                    this.head.position = position;
                    this.head.timestamp = timestamp;
                    return true;
                }
            }
            SampleNode node;
            if (this.size < this.maxSize || this.tail == null) {
                this.size++;
                node = new SampleNode();
            } else {
                // Reuse detaches the oldest node and makes its next node the tail, so size stays
                // at maxSize.
                node = this.tail;
                this.tail = node.next;
                node.next = null;
                if (this.tail != null) {
                    this.tail.previous = null;
                }
            }
            node.position = position;
            node.timestamp = timestamp;
            if (this.head != null) {
                node.previous = this.head;
                this.head.next = node;
            } else {
                this.tail = node;
            }
            this.head = node;
            return true;
        }
    }

    // Returns the average progress per time unit since the sample nearest to the given timestamp, or -1.
    public final long estimateSpeed(long timestamp, long currentTimestamp) {
        synchronized (this) {
            if (this.head == null) {
                return -1;
            }
            SampleNode start = this.head;
            SampleNode end = null;
            while (start != null && start.timestamp > timestamp) {
                SampleNode previous = start.previous;
                end = start;
                start = previous;
            }
            // Picks the nearer of the two samples around timestamp, with ties going to the later
            // one. For samples at 2000 and 4000 ms and a timestamp of 2500, start stays at 2000.
            // If head is not after timestamp, end is null and the result is -1.
            if (start == null || end == null || start == end || timestamp - start.timestamp >= end.timestamp - timestamp) {
                start = end;
            }
            if (start == null) {
                return -1;
            }
            long positionDelta = this.head.position - start.position;
            long timeDelta = currentTimestamp - start.timestamp;
            if (positionDelta < 0 || timeDelta <= 0) {
                return -1;
            }
            return positionDelta / timeDelta;
        }
    }

    public static final class SampleNode {
        public long position;
        public SampleNode previous;
        public SampleNode next;
        public long timestamp;

        public SampleNode() {
        }
    }
}
