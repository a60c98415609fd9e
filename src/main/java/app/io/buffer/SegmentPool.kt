/*
 * Keeps a lock-guarded singly linked free list of okio Segments. It is capped at 65536 bytes,
 * counted at 8192 per segment, so it holds at most eight. take pops one or allocates a new one,
 * and recycle pushes one back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EQUALS_MISSING")

package app.io.buffer

import okio.Segment

object SegmentPool {
    @JvmField
    var head: Segment? = null

    /** 当前池中所有 segment 的总字节数 */
    @JvmField
    var byteCount: Long = 0

    fun take(): Segment {
        synchronized(this) {
            head?.let { segment ->
                head = segment.next
                segment.next = null
                byteCount -= 8192L
                return segment
            }
        }
        // An empty pool allocates a new segment outside the lock.
        return Segment()
    }

    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        // Shared segments are never pooled because another segment still references their data.
        if (segment.shared) return
        synchronized(this@SegmentPool) {
            // 回收阈值：64 KB，超过则舍弃
            if (byteCount + 8192L > 65536L) return
            byteCount += 8192L
            // 复用 segment 的 next 作为池内链
            segment.next = head
            // Resetting pos and limit makes a reused segment read as empty.
            segment.pos = 0
            segment.limit = 0
            head = segment
        }
    }
}
