/*
 * Shared engine for block-based binary-to-text codecs. Subclasses supply encodeBlock, decodeBlock
 * and isInAlphabet, and write output into a per-run CodecContext buffer that grows on demand.
 * encode and decode call a block method once over the whole input, then once with length -1 to
 * flush, then copy the unread bytes out through readResults. The constructor fixes block sizes,
 * the padding byte and an optional line length.
 */
package codec.base;

import java.util.Arrays;

public abstract class BaseNCodec {

    /**
     * Mutable state for one run. Output is written at pos and read back from readPos, so pos minus
     * readPos is the unread count.
     */
    public static class CodecContext {

        public byte[] buffer;
        public int ibitWorkArea;
        public boolean eof;
        public int modulus;

        public long lbitWorkArea;

        public int currentLinePos;
        public int pos;
        public int readPos;

        public CodecContext() {
        }

        @Override
        public String toString() {
            return String.format(
                "%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, "
                    + "modulus=%s, pos=%s, readPos=%s]",
                this.getClass()
                    .getSimpleName(),
                Arrays.toString(buffer), currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos,
                readPos);
        }
    }

    public final byte pad;

    public final int unencodedBlockSize;

    public final int encodedBlockSize;

    public final int lineLength;

    public final int lineSeparatorLength;

    @Deprecated
    public final byte padLegacy = (byte) '=';

    public BaseNCodec(
        final int unencodedBlockSize,
        final int encodedBlockSize,
        final int lineLength,
        final int lineSeparatorLength) {
        // Uses '=' as the padding byte.
        this(unencodedBlockSize, encodedBlockSize, lineLength,
            lineSeparatorLength, (byte) '=');
    }

    public BaseNCodec(
        final int unencodedBlockSize,
        final int encodedBlockSize,
        final int lineLength,
        final int lineSeparatorLength,
        final byte pad) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Chunking needs both a positive line length and a positive separator length; otherwise
        // lineLength is 0. The length rounds down to whole encoded blocks, e.g. 75 with blocks of
        // 4 gives 72.
        final boolean useChunking = lineLength > 0 && lineSeparatorLength > 0;
        this.lineLength =
            useChunking ? (lineLength / encodedBlockSize * encodedBlockSize) : 0;
        this.lineSeparatorLength = lineSeparatorLength;
        this.pad = pad;
    }

    public int available(final CodecContext context) {
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    public boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            // Returns on the first matching byte; null or empty input gives false.
            if (pad == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    public byte[] decode(final byte[] input) {
        // Null or empty input is returned as the same reference.
        if (input == null || input.length == 0) {
            return input;
        }
        final CodecContext context = new CodecContext();
        decodeBlock(input, 0, input.length, context);
        // a negative length signals end of input
        decodeBlock(input, 0, -1, context);
        final byte[] result = new byte[context.pos];
        readResults(result, 0, result.length, context);
        return result;
    }

    public byte[] encode(final byte[] input) {
        if (input == null || input.length == 0) {
            return input;
        }
        return encodeRange(input, 0, input.length);
    }

    public byte[] encodeRange(final byte[] input, final int offset, final int length) {
        if (input == null || input.length == 0) {
            return input;
        }
        final CodecContext context = new CodecContext();
        encodeBlock(input, offset, length, context);
        // a negative length signals end of input
        encodeBlock(input, offset, -1, context);
        // Only the unread part, pos minus readPos, is sized and copied out.
        final byte[] result = new byte[context.pos - context.readPos];
        readResults(result, 0, result.length, context);
        return result;
    }

    public abstract void decodeBlock(byte[] input, int inPos, int inAvail,
        CodecContext context);

    public abstract void encodeBlock(byte[] input, int inPos, int inAvail,
        CodecContext context);

    public byte[] ensureBufferSize(final int size, final CodecContext context) {
        // Returns the current buffer when size more bytes fit after pos. Otherwise it allocates
        // the default size or doubles once, e.g. 8192 with pos 8190 and size 4 becomes 16384.
        if (context.buffer == null || context.buffer.length < context.pos + size) {
            return resizeBuffer(context);
        }
        return context.buffer;
    }

    public long getEncodedLength(final byte[] pObject) {
        // Rounds up to whole blocks, then adds one separator per started line. For 10 bytes with
        // blocks of 3 to 4, that is 4 blocks, or 16 chars; with lineLength 76 and separator 2 it
        // is 18. The long cast keeps the multiplication out of int range.
        final long len = (pObject.length + unencodedBlockSize - 1) / unencodedBlockSize *
            (long) encodedBlockSize;
        return lineLength > 0 ? len + (len + lineLength - 1) / lineLength *
            lineSeparatorLength : len;
    }

    /**
     * Overridable size of the first buffer resizeBuffer allocates.
     */
    public int getDefaultBufferSize() {
        return 8192;
    }

    public abstract boolean isInAlphabet(byte octet);

    public int readResults(
        final byte[] b,
        final int bPos,
        final int bAvail,
        final CodecContext context) {
        if (context.buffer != null) {
            // Copies at most what the caller has room for; any remainder stays for the next call.
            final int len = Math.min(available(context), bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            // Once fully drained, the buffer is dropped, so the next resizeBuffer starts fresh
            // with pos and readPos reset to 0.
            if (context.readPos >= context.pos) {
                context.buffer = null;
            }
            return len;
        }
        // With no buffer, -1 reports that end of input was flagged and 0 reports nothing available
        // yet.
        return context.eof ? -1 : 0;
    }

    public final byte[] resizeBuffer(final CodecContext context) {
        if (context.buffer == null) {
            context.buffer = new byte[getDefaultBufferSize()];
            context.pos = 0;
            context.readPos = 0;
        } else {
            // Doubling keeps the existing content and positions, so pos and readPos stay valid in
            // the larger array.
            final byte[] b = new byte[context.buffer.length * 2];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }
}
