/*
 * Reads an MP4 file's box tree once, front to back, to find four user-data text tags under
 * /moov/udta and to detect an SA3D box inside an mp4a audio sample entry. obtainModel opens the
 * file and passes the stream to the sibling-loop readBox. That loop reads each header with the
 * header readBox, then enters the box as a container, decodes it with parseUserInfoData, or skips
 * its payload. Every read and skip adds to curPosition, which the loops compare with each parent's
 * end offset, so the stream and curPosition must advance together.
 */
package com.pi.pilot.core.media.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class Mp4UdtaReader {

    public class Box {
        public Box parent;
        public String path;
        /**
         * startPosition is the file offset of the header's first byte, and boxSize counts header
         * plus payload. headLength is 8, or 16 when a 64-bit size follows the type.
         */
        public long startPosition, boxSize, headLength;
        public String boxType;

        public Box(Box parent, long size, String boxType, long startPosition, long headLength) {
            this.parent = parent;
            this.boxSize = size;
            this.boxType = boxType;
            this.startPosition = startPosition;
            this.headLength = headLength;
            if (parent != null) {
                this.path = parent.path + "/" + boxType;
            } else {
                this.path = "/" + boxType;
            }
        }

        /**
         * If the paths differ, skips boxSize bytes from the current stream position and repeats on
         * the parent until a path matches. A matching box is returned without skipping; with no
         * parent left, the last box skipped is returned whether it matched or not.
         */
        public Box skipPath(DataInputStream dis, String path) throws IOException {
            if (!this.path.equals(path)) {
                skip(dis, boxSize);
                if (parent != null) {
                    return parent.skipPath(dis, path);
                }
            }
            return this;
        }

        @Override
        public String toString() {
            return "Box{" + "path=" + path + ", startPosition='" + startPosition + ", boxSize=" + boxSize + ", boxType=" + boxType + '}';
        }
    }

    private String filePath;
    /**
     * Bytes consumed from the stream so far, used as the file offset of the next header;
     * fileLength bounds how much parseUserInfoData may read.
     */
    private long curPosition = 0;
    private long fileLength = 0;

    private static final String TAG = "Mp4UdtaReader";

    public String manufacturer;
    public String model;
    public String artist;
    public String sysVersion;

    public boolean isSpatialAudio;

    private static final String USER_DATA_MANUFACTURER = "/moov/udta/©mak";
    private static final String USER_DATA_MODEL = "/moov/udta/©mod";
    private static final String USER_DATA_ARTIST = "/moov/udta/©ART";
    private static final String USER_DATA_SYS_VERSION = "/moov/udta/FIRM";
    private static final String USER_DATA = "/moov/udta";
    private static final String MOOV = "/moov";

    private Mp4UdtaReader() {
    }

    /**
     * Returns the reader when the walk finishes, with tags never seen left null and isSpatialAudio
     * left false. Returns null after logging if opening or skipping throws.
     */
    public static Mp4UdtaReader obtainModel(File fileName) {
        Mp4UdtaReader mp4UdtaReader = new Mp4UdtaReader();
        try {
            mp4UdtaReader.readBox(fileName);
            return mp4UdtaReader;
        } catch (Exception e) {
            LogHelper.e(TAG, "Mp4UdtaReader file:" + fileName + "," + e.getMessage());
            return null;
        }
    }

    /**
     * Reads boxSize minus headLength bytes, decodes them with the platform default charset and
     * trims them. For example, a 24-byte box with an 8-byte header yields 16 bytes of text.
     */
    private String parseUserInfoData(DataInputStream dis, Box box) {
        long boxDataLength = box.boxSize - box.headLength;
        // Rejects negative lengths, lengths past the end of the file and lengths too large for an
        // int array. A positive rejected length is still skipped, so the next header read starts
        // after this box.
        if (boxDataLength < 0 || boxDataLength > fileLength - curPosition || boxDataLength > Integer.MAX_VALUE) {
            LogHelper.e(TAG, "invalid userData size :" + box);
            if (boxDataLength > 0) {
                try {
                    skip(dis, boxDataLength);
                } catch (IOException e) {
                    LogHelper.e(TAG, "skip userData err :" + box + "," + e.getMessage());
                }
            }
            // The counter drops on every call, including rejected and failed reads, so it counts
            // tags visited, not tags decoded.
            mReadInfoFinish -= 1;
            return null;
        }
        int dataLength = (int) boxDataLength;
        // curPosition is advanced before the read, so a failed read still counts the whole payload
        // as consumed.
        curPosition += dataLength;
        byte[] data = new byte[dataLength];
        String dataStr = null;
        try {
            dis.readFully(data);
            dataStr = new String(data).trim();
            LogHelper.d(TAG, "box parse info data==>" + dataStr);
        } catch (Exception e) {
            LogHelper.e(TAG, "read userData err :" + box + "," + e.getMessage());
        }
        mReadInfoFinish -= 1;
        return dataStr;
    }

    private void readBox(File mFile) throws IOException {
        LogHelper.i(TAG, "readBox star : " + mFile.getAbsolutePath() + ",," + mFile.length());
        filePath = mFile.getAbsolutePath();
        fileLength = mFile.length();
        try (DataInputStream dis = new DataInputStream(new FileInputStream(mFile))) {
            readBox(dis, null, mFile.length());
        }
        LogHelper.i(TAG, "readBox end :" + manufacturer + "," + model + "," + artist + "," + sysVersion + "," + isSpatialAudio);
    }

    /**
     * dis.skip may skip fewer bytes than asked; only the number actually skipped is added to
     * curPosition.
     */
    private void skip(DataInputStream dis, long size) throws IOException {
        curPosition += dis.skip(size);
    }

    /**
     * Reads sibling boxes until lastBoxEndPos. Stops on a null header, or once all four tags are
     * read and spatial audio is found, leaving the stream mid-box.
     */
    private void readBox(DataInputStream dis, Box lastBox, long lastBoxEndPos) throws IOException {
        while (curPosition < lastBoxEndPos) {
            Box child = readBox(dis, lastBox);
            if (child == null) {
                break;
            }
            if (mReadInfoFinish <= 0 && isSpatialAudio) {
                break;
            }
            // String prefix test: "/moov", "/moov/trak", "/moov/trak/mdia", "/moov/trak/mdia/minf"
            // and "/moov/trak/mdia/minf/stbl" all match. Each of them is entered as a container
            // that ends at its own startPosition plus boxSize.
            if (MOOV_TRAK_MDIA_MINF_STBL.startsWith(child.path)) {
                readBox(dis, child, child.startPosition + child.boxSize);
                continue;
            }

            switch (child.path) {
                case MOOV_TRAK_MDIA_MINF_STBL_STSD:
                    // The stsd box begins with 4 bytes of version and flags and a 4-byte entry
                    // count; skipping them puts the stream at the first sample entry.
                    skip(dis, 8);
                    readBox(dis, child, child.startPosition + child.boxSize);
                    break;
                case USER_DATA_MANUFACTURER: //©mak
                    manufacturer = parseUserInfoData(dis, child);//设备厂商信息
                    break;
                case USER_DATA_MODEL: //©mod
                    model = parseUserInfoData(dis, child);//设备型号信息
                    break;
                case USER_DATA_ARTIST:
                    artist = parseUserInfoData(dis, child);//分享者信息
                    break;
                case USER_DATA_SYS_VERSION: //FIRM
                    sysVersion = parseUserInfoData(dis, child);//设备系统版本信息
                    break;
                case MOOV_TRAK_MDIA_MINF_STBL_STSD_MP4A:
                    // An mp4a sample entry holds 28 bytes of fixed audio fields before its child
                    // boxes, so these are skipped to reach SA3D.
                    skip(dis, 28);
                    readBox(dis, child, child.startPosition + child.boxSize);
                    break;
                case MOOV_TRAK_MDIA_MINF_STBL_STSD_MP4A_SA3D:
                    LogHelper.d(TAG, "the video has spatial audio(sn3d format)");
                    int dataLength = (int) (child.boxSize - child.headLength);
                    if (dataLength > 0) {
                        skip(dis, dataLength);
                    }
                    isSpatialAudio = true;
                    break;
                case USER_DATA:
                case MOOV:
                    readBox(dis, child, child.startPosition + child.boxSize);
                    break;
                default:
                    // Any other box is skipped whole; when boxSize is below headLength, nothing is
                    // skipped.
                    long size = child.boxSize - child.headLength;
                    if (size >= 0) {
                        skip(dis, size);
                    }
                    break;
            }
        }
    }

    /**
     * Tags still to visit, starting at 4, one per user-data tag constant. When it reaches zero and
     * isSpatialAudio is set, the sibling loop stops early.
     */
    private int mReadInfoFinish = 4;

    private static final String MOOV_TRAK_MDIA_MINF_STBL = "/moov/trak/mdia/minf/stbl";
    private static final String MOOV_TRAK_MDIA_MINF_STBL_STSD = "/moov/trak/mdia/minf/stbl/stsd";
    private static final String MOOV_TRAK_MDIA_MINF_STBL_STSD_MP4A = "/moov/trak/mdia/minf/stbl/stsd/mp4a";
    private static final String MOOV_TRAK_MDIA_MINF_STBL_STSD_MP4A_SA3D = "/moov/trak/mdia/minf/stbl/stsd/mp4a/SA3D";

    private Box readBox(DataInputStream dis, Box lastBox) throws IOException {
        String boxType = null;
        long boxSize;
        int headLen = 4;
        if (dis.available() <= 0) {
            LogHelper.w(TAG, "readBox warning ! available<=0");
        }

        long startPos = curPosition;//box 开始位置
        byte[] optBytes = new byte[4];

        try {
            dis.readFully(optBytes); //前4个字节为box length
            // The 32-bit size is unsigned, so sizes above 2^31-1 stay positive.
            boxSize = ByteBuffer.wrap(optBytes).getInt() & 0xFFFFFFFFL;
            // A size of 0 ends the sibling loop: only the 4 size bytes are counted and null is
            // returned.
            if (boxSize == 0) {
                curPosition += headLen;
                return null;
            }
            dis.readFully(optBytes);//第5个字节 4个字节内容为BoxType
            headLen = 8;
            // ISO-8859-1 maps each byte to one char, so a type byte 0xA9 becomes '©' and can equal
            // constants such as "©mak".
            boxType = new String(optBytes, "iso8859-1");
            // A size of 1 means the real size is the 64-bit value after the type, which makes the
            // header 16 bytes.
            if (boxSize == 1) { //boxType后面的8个字节为 扩展的box length
                boxSize = dis.readLong();
                headLen = 16;
            }
        } catch (IOException e) {
            LogHelper.w(TAG, "readBox err ! " + e.getMessage());
            return null;
        }
        curPosition += headLen;
        //创建box
        if (boxType == null) {
            return null;
        }

        Box box = null;
        // A box becomes a child only if it ends within lastBox. For example, lastBox at 100 with
        // size 50 ends at 150: a box at 108 of size 40 (end 148) is its child, while one of size
        // 60 (end 168) gets path "/" + type and matches no nested path.
        if (lastBox != null && lastBox.startPosition + lastBox.boxSize >= startPos + boxSize) {
            box = new Box(lastBox, boxSize, boxType, startPos, headLen);
        } else {
            box = new Box(null, boxSize, boxType, startPos, headLen);
        }
        return box;
    }
}
