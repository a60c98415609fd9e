/*
 * Reads an MP4 stream box by box, enters moov and then moov/udta, and keeps the trimmed text of
 * one particular child box of udta. All boxes are read in order from a single DataInputStream.
 * curPosition counts the bytes consumed and is the only way box ends are found, so every read or
 * skip must add to it. Boxes that are not entered are skipped by their declared size. The static
 * helpers make a new reader for each call and return null when that text is not reached.
 */
package download;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * 解析 MP4 文件中的 udta 文本
 */
public class Mp4UdtaReader2 {

    /**
     * Bytes consumed since the stream was opened, starting at 0. Box starts and ends are measured
     * against this count.
     */
    public long curPosition = 0;
    /**
     * Set only when the target box is read, and null otherwise.
     */
    public String udtaText;


    public static String readTextFromFile(File file) {
        Mp4UdtaReader2 reader = new Mp4UdtaReader2();
        String text = reader.readFile(file);
        return text;
    }

    /**
     * Reads from the descriptor's current offset, so callers pass one that has just been opened.
     */
    public static String readTextFromDescriptor(FileDescriptor fd) {
        Mp4UdtaReader2 reader = new Mp4UdtaReader2();
        return reader.readDescriptor(fd);
    }

    public final String readFile(File file) {
        try {
            parseFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return udtaText;
    }

    public final String readDescriptor(FileDescriptor fd) {
        try {
            parseDescriptor(fd);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return udtaText;
    }


    /**
     * Reads one box header: a 4-byte big-endian size, then a 4-byte type, and if the size is 1 a
     * 64-bit size follows. A size of 0 returns null, which ends the caller's loop. The box gets
     * the given parent only if it ends within that parent; for example, a parent at 100 with size
     * 50 takes a child at 108 with size 42, since 108+42-1=149 is not past 150.
     */
    public final Box readBox(DataInputStream parentOrNull, Mp4UdtaReader2.Box parent) throws IOException {
        long startPosition = curPosition;

        byte[] type4 = new byte[4];
        parentOrNull.readFully(type4);
        int boxSize4 = ByteBuffer.wrap(type4).getInt();
        // The mask reads the size as unsigned, so the bytes 0x80000000 give 2147483648 rather than
        // a negative number.
        long boxSize = boxSize4 & 0xFFFFFFFFL;
        String type = null;
        if (boxSize != 0) {
            parentOrNull.readFully(type4);
            type = new String(type4);
            if (boxSize == 1) {
                boxSize = parentOrNull.readLong();
                // The extended size adds 8 bytes here; the 8 bytes of size and type are added
                // below.
                curPosition += 8;
            }
        }
        if (type == null) {
            return null;
        }
        curPosition += 8;
        if (parent != null && (parent.startPosition + parent.boxSize) >= (startPosition + boxSize - 1)) {
            return new Box(parent, boxSize, type, startPosition);
        }
        return new Box(null, boxSize, type, startPosition);
    }

    /**
     * Reads sibling boxes until curPosition reaches end or a header returns null. moov and
     * moov/udta are entered recursively with end set to their own end, the target box's text is
     * read in full, and every other box is skipped to its end.
     */
    public final void readBoxes(DataInputStream parentOrNull, Mp4UdtaReader2.Box parent, long end) throws IOException {
        while (curPosition < end) {
            Mp4UdtaReader2.Box box = readBox(parentOrNull, parent);
            if (box == null) {
                break;
            }
            LogHelper.log("Mp4UdtaReader", "readBox box=" + box.toString() + " ,curPosition=" + curPosition);
            // These paths match only for parented boxes, so udta is entered only when it lies
            // inside moov.
            if ("/moov".equals(box.path)) {
                readBoxes(parentOrNull, box, box.startPosition + box.boxSize);
            } else if ("/moov/udta".equals(box.path)) {
                readBoxes(parentOrNull, box, box.startPosition + box.boxSize);
            } else if ("/moov/udta/\uFFFDmod".equals(box.path)) {
                // The payload is the size minus the 8 header bytes; for example, size 24 gives 16
                // text bytes. It must fit between curPosition and end, otherwise the IOException
                // ends the parse and the public readers print it.
                long textLen = box.boxSize - 8L;
                if (textLen < 0 || textLen > end - curPosition) {
                    throw new IOException("Invalid box size: " + box.boxSize);
                }
                int readTextLen = (int) textLen;
                curPosition += readTextLen;
                byte[] dst = new byte[readTextLen];
                parentOrNull.readFully(dst);
                // Uses the platform default charset; trim removes leading and trailing characters
                // up to space, including NULs. The loop then carries on with any remaining
                // siblings.
                udtaText = new String(dst).trim();

            } else {
                // The bytes left in this box after what has been read; for example, start 100,
                // size 50 and curPosition 108 give 42.
                long skip = box.startPosition + box.boxSize - curPosition;
                if (skip > 0) {
                    skipBytes(parentOrNull, skip);
                }
            }
        }
    }

    /**
     * The file length bounds the top level, and the stream is closed in finally.
     */
    public final void parseFile(File file) throws IOException {
        DataInputStream stream = new DataInputStream(new FileInputStream(file));
        try {
            readBoxes(stream, null, file.length());
        } finally {
            stream.close();
        }
    }

    public final void parseDescriptor(FileDescriptor fd) throws IOException {
        DataInputStream fis = new DataInputStream(new FileInputStream(fd));
        // The top-level end is the byte count that available() reports when parsing starts; for a
        // regular file opened at offset 0, that is its length.
        readBoxes(fis, null, fis.available());
        fis.close();
    }

    public final void skipBytes(DataInputStream instance, long len) throws IOException {
        LogHelper.log("Mp4UdtaReader", "skip count=" + len + " , curPosition=" + curPosition);
        // skip may move fewer bytes than asked, so curPosition advances only by the count actually
        // skipped.
        long skipLen = instance.skip(len);
        curPosition += skipLen;
    }

    /**
     * mp4的box:
     * <p>
     * box1size|box1Type |box1 data |box1size|box1Type |box1 data |box1size|box1Type |box1 data |......
     * 4bytes      4bytes     size-8    4bytes      4bytes     size-8    4bytes     4bytes     size-8
     * <p>
     * <p>
     * 或者其子box:
     * <p>
     * box1size|box1Type |box1-1Size|box1-1Type |box1-1 data |box1-2Size|box1-2Type |box1-2 data |
     * 4bytes      4bytes    4bytes      4bytes     s1          4bytes      4bytes     s1
     */
    public class Box {

        /**
         * Null for a top-level box, or for one that does not end within the box passed to readBox.
         */
        public Box parent;
        public long startPosition;
        public long boxSize;
        public String boxType;
        /**
         * The slash-joined types from the outermost parent, for example /moov/udta; readBoxes
         * decides what to do by matching on this.
         */
        public String path;

        public Box(Box parent, long boxSize, String boxType, long startPosition) {
            this.parent = parent;
            this.boxSize = boxSize;
            this.boxType = boxType;
            this.startPosition = startPosition;
            if (parent != null) {
                // The parent's path is already set, because the parent was built before this box.
                this.path = parent.path + "/" + boxType;
            } else {
                this.path = "/" + boxType;
            }
        }

        @Override
        public String toString() {
            return "Box{" +
                    "path=" + path +
                    ", startPosition='" + startPosition +
                    ", boxSize=" + boxSize +
                    ", boxType=" + boxType +
                    '}';
        }
    }
}
