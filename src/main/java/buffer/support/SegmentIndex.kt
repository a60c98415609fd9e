@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package buffer.support

import okio.SegmentedByteString

object SegmentIndex {
    /**
     * Binary search for [value] in `this[fromIndex until toIndex]`; returns its index, or
     * `-(insertion point) - 1` if it is absent.
     */
    @JvmStatic
    fun IntArray.binarySearchRange(value: Int, fromIndex: Int, toIndex: Int): Int {
        var low = fromIndex
        var high = toIndex - 1
        while (low <= high) {
            // ushr keeps mid non-negative even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = this[mid]
            when {
                midVal < value -> low = mid + 1
                midVal > value -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    /** Returns the index of the segment that holds the byte at [pos]. */
    @JvmStatic
    fun SegmentedByteString.segmentIndexOf(pos: Int): Int {
        // pos + 1 is searched for. With directory [3, 7], pos 2 finds index 0, and pos 3 gives
        // insertion point 1.
        val index = directory.binarySearchRange(
            value = pos + 1,
            fromIndex = 0,
            toIndex = segments.size,
        )

        // inv() turns -(insertion point) - 1 back into the insertion point.
        return if (index < 0) index.inv() else index
    }
}
