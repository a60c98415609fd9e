/*
 * Provides UTF-8 and hex helpers over okio types. codePointCountUpTo decodes bytes one code point
 * at a time, summing UTF-16 chars until it reaches the limit, a rejected character or a malformed
 * sequence; utf8CodePointCount forwards to it unchanged. parseHexDigit maps one hex char to 0..15,
 * and hexDigitValue forwards to it. writeByteString copies a slice of a ByteString's backing data
 * array straight into a Buffer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package buffer.support

import okio.Buffer
import okio.ByteString

object Utf8Hex {
    /**
     * Lowercase digits indexed by nibble value, so hexDigitChars[0xb] is 'b'.
     */
    @JvmStatic
    val hexDigitChars: CharArray =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /** Same as [codePointCountUpTo]. */
    @JvmStatic
    fun utf8CodePointCount(bs: ByteArray, codePointCount: Int): Int = codePointCountUpTo(bs, codePointCount)

    /**
     * Same as parseHexDigit, including the exception for non-hex chars.
     */
    @JvmStatic
    fun hexDigitValue(c: Char): Int = parseHexDigit(c)

    /**
     * Returns the number of UTF-16 chars of the first [codePointCount] code points in [bytes] (or of
     * all of them if there are fewer), or -1 if a control character, U+FFFD or malformed UTF-8 is
     * met before that.
     */
    @JvmStatic
    fun codePointCountUpTo(bytes: ByteArray, codePointCount: Int): Int {
        // count sums UTF-16 chars, total counts code points decoded so far, and i is the byte
        // index.
        var count = 0
        var total = 0
        var i = 0
        while (i < bytes.size) {
            val b0 = bytes[i].toInt()
            when {
                b0 >= 0 -> {
                    // The limit is tested before the character is judged, so a bad char just past
                    // the limit is never reported; with codePointCount 0 the result is 0 at once.
                    if (total++ == codePointCount) return count
                    val c = b0
                    // Here c is at most 0x7f, so only C0 controls other than \n and \r (tab
                    // included) and 0x7f are rejected.
                    if ((c < 0x20 && c != 0x0a && c != 0x0d) || c in 0x7f..0x9f || c == 0xfffd) {
                        return -1
                    }
                    count += if (c < 0x10000) 1 else 2
                    i++
                    while (i < bytes.size) {
                        val next = bytes[i].toInt()
                        if (next < 0) break
                        i++
                        if (total++ == codePointCount) return count
                        val c2 = next
                        if ((c2 < 0x20 && c2 != 0x0a && c2 != 0x0d) || c2 in 0x7f..0x9f || c2 == 0xfffd) {
                            return -1
                        }
                        count += if (c2 < 0x10000) 1 else 2
                    }
                }
                // A 110xxxxx lead byte is a negative Int after sign extension, so shifting right
                // by 5 gives -2.
                b0 shr 5 == -2 -> {
                    if (bytes.size <= i + 1) {
                        // A truncated or bad sequence met exactly at the limit still returns
                        // count; only content before the limit can cause -1.
                        return if (total == codePointCount) count else -1
                    }
                    val c0 = bytes[i + 1].toInt()
                    if (c0 and 0xc0 != 0x80) return if (total == codePointCount) count else -1
                    // Joins the 5 payload bits of b0 with the 6 of c0; the constant cancels the
                    // sign-extension bits and the 10 marker. Example: C3 A9 gives 0xE9.
                    val c = c0 xor (b0 shl 6) xor 0x0f80
                    // Overlong forms such as C0 80 count as malformed.
                    if (c < 0x80) return if (total == codePointCount) count else -1
                    if (total++ == codePointCount) return count
                    // In this branch c is 0x80..0x7ff, so this rejects the C1 controls 0x80..0x9f.
                    if ((c < 0x20 && c != 0x0a && c != 0x0d) || c in 0x7f..0x9f || c == 0xfffd) {
                        return -1
                    }
                    count += if (c < 0x10000) 1 else 2
                    i += 2
                }
                b0 shr 4 == -2 -> {
                    if (bytes.size <= i + 2) {
                        return if (total == codePointCount) count else -1
                    }
                    val c0 = bytes[i + 1].toInt()
                    val c1 = bytes[i + 2].toInt()
                    if (c0 and 0xc0 != 0x80 || c1 and 0xc0 != 0x80) return if (total == codePointCount) count else -1
                    // Example: E2 82 AC decodes to 0x20AC.
                    val c = c1 xor (c0 shl 6) xor (b0 shl 12) xor 0xfffe1f80.toInt()
                    if (c < 0x800) return if (total == codePointCount) count else -1
                    // Encoded surrogate halves count as malformed.
                    if (c in 0xd800..0xdfff) return if (total == codePointCount) count else -1
                    if (total++ == codePointCount) return count
                    // c is at least 0x800 here, so of these tests only U+FFFD (EF BF BD) can
                    // match.
                    if ((c < 0x20 && c != 0x0a && c != 0x0d) || c in 0x7f..0x9f || c == 0xfffd) {
                        return -1
                    }
                    count += if (c < 0x10000) 1 else 2
                    i += 3
                }
                b0 shr 3 == -2 -> {
                    if (bytes.size <= i + 3) {
                        return if (total == codePointCount) count else -1
                    }
                    val c0 = bytes[i + 1].toInt()
                    val c1 = bytes[i + 2].toInt()
                    val c2 = bytes[i + 3].toInt()
                    if (c0 and 0xc0 != 0x80 || c1 and 0xc0 != 0x80 || c2 and 0xc0 != 0x80) return if (total == codePointCount) count else -1
                    // Example: F0 9F 98 80 decodes to 0x1F600.
                    val c = c2 xor (c1 shl 6) xor (c0 shl 12) xor (b0 shl 18) xor 0x381f80
                    // Values above 0x10FFFF, surrogates and overlong forms below 0x10000 count as
                    // malformed.
                    if (c > 0x10ffff) return if (total == codePointCount) count else -1
                    if (c in 0xd800..0xdfff) return if (total == codePointCount) count else -1
                    if (c < 0x10000) return if (total == codePointCount) count else -1
                    if (total++ == codePointCount) return count
                    if ((c < 0x20 && c != 0x0a && c != 0x0d) || c in 0x7f..0x9f || c == 0xfffd) {
                        return -1
                    }
                    // A supplementary code point needs a surrogate pair, so 0x1F600 adds 2.
                    count += if (c < 0x10000) 1 else 2
                    i += 4
                }
                else -> return if (total == codePointCount) count else -1
            }
        }
        // Input ended before the limit, so count covers every code point.
        return count
    }

    /**
     * Accepts either case: 'F' and 'f' both give 15; any other char throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun parseHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    /**
     * Writes byteCount bytes of the backing data array, starting at offset, into buffer.
     */
    @JvmStatic
    fun ByteString.writeByteString(buffer: Buffer, offset: Int, byteCount: Int) {
        buffer.write(data, offset, byteCount)
    }
}
