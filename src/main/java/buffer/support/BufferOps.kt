@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EQUALS_MISSING")

package buffer.support

import okio.Buffer
import okio.Options
import okio.Segment
import okio.asUtf8ToByteArray
import java.io.EOFException

object BufferOps {
    @JvmStatic
    val hexDigits: ByteArray = "0123456789abcdef".asUtf8ToByteArray()

    /**
     * Returns true if the bytes from [segmentPos] in [segment] on, continuing into the following
     * segments, equal `bytes[bytesOffset until bytesLimit]`.
     */
    @JvmStatic
    fun rangeEquals(
        segment: Segment,
        segmentPos: Int,
        bytes: ByteArray,
        bytesOffset: Int,
        bytesLimit: Int,
    ): Boolean {
        // Caller must make sure the chain from segment holds at least bytesLimit - bytesOffset
        // bytes after segmentPos; otherwise the head.next!! step fails.
        var head = segment
        var pos = segmentPos
        var offset = bytesOffset
        var limit = head.limit
        var data = head.data
        while (offset < bytesLimit) {
            // The segment end is checked before each read, so a range ending exactly at a limit
            // never moves on to head.next.
            if (pos == limit) {
                head = head.next!!
                data = head.data
                pos = head.pos
                limit = head.limit
            }
            if (data[pos] != bytes[offset]) return false
            pos++
            offset++
        }
        return true
    }

    /** Reads the UTF-8 string that ends at [newline], then consumes `\n` or `\r\n`. */
    @JvmStatic
    @Throws(EOFException::class)
    fun Buffer.readUtf8Line(newline: Long): String {
        // The newline > 0 test keeps get from being asked for index -1. For "ab\r\n" with newline =
        // 3, two bytes are read and two skipped.
        return if (newline > 0L && get(newline - 1L) == '\r'.code.toByte()) {
            val result = readUtf8(newline - 1L)
            skip(2L)
            result
        } else {
            val result = readUtf8(newline)
            skip(1L)
            result
        }
    }

    /**
     * Walks the trie of [options] along the bytes of this buffer and returns the index of the
     * longest matching option, -1 if none matches, or -2 if [selectTruncated] is set and the
     * buffer ends inside the trie.
     */
    @JvmStatic
    fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean = false): Int {
        // With no head segment nothing can match, so only the truncated flag decides the result.
        val headSeg = this.head ?: return if (selectTruncated) -2 else -1

        var seg: Segment? = headSeg
        var data = headSeg.data
        var pos = headSeg.pos
        var limit = headSeg.limit
        val trie = options.trie
        var node = 0
        var result = -1

        navigate@ while (true) {
            // Every node starts with two entries: the scan/select count, then the option index
            // matched on reaching this node, or -1.
            val scanOrSelect = trie[node++]
            val possiblePrefix = trie[node++]
            if (possiblePrefix != -1) {
                result = possiblePrefix
            }

            // No segments left to read from.
            if (seg == null) break

            val selected: Int
            if (scanOrSelect < 0) {
                // Scan node: each following trie entry must match the next buffer byte.
                val scanLimit = node + scanOrSelect * -1
                while (true) {
                    val byte = data[pos++].toInt() and 0xff
                    // On a mismatch, the longest option already passed is the answer.
                    if (byte != trie[node++]) return result
                    val scanComplete = node == scanLimit
                    if (pos == limit) {
                        seg = seg!!.next!!
                        pos = seg.pos
                        data = seg.data
                        limit = seg.limit
                        // Coming back round to headSeg means every byte has been read.
                        if (seg === headSeg) {
                            // The buffer ended before the scan did.
                            if (!scanComplete) break@navigate
                            seg = null
                        }
                    }
                    if (scanComplete) {
                        selected = trie[node]
                        break
                    }
                }
            } else {
                // Select node: look the next buffer byte up among the node's choices.
                val byte = data[pos++].toInt() and 0xff
                // A select node lists scanOrSelect bytes followed by the same number of targets,
                // so trie[node + scanOrSelect] pairs with trie[node].
                val selectLimit = node + scanOrSelect
                while (true) {
                    if (node == selectLimit) return result
                    if (byte == trie[node]) {
                        selected = trie[node + scanOrSelect]
                        break
                    }
                    node++
                }
                if (pos == limit) {
                    seg = seg.next!!
                    pos = seg.pos
                    data = seg.data
                    limit = seg.limit
                    if (seg === headSeg) {
                        seg = null
                    }
                }
            }

            // A non-negative value is a match; a negative one points at the next trie node.
            if (selected >= 0) return selected
            node = -selected
        }

        // The buffer ran out before the trie did.
        return if (selectTruncated) -2 else result
    }
}
