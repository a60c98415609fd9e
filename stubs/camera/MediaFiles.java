// Stand-in camera, the bytes of its media files as a phone's media readers read them. A video is an MP4
// (ISO base media file): ftyp, a moov whose movie header holds the capture time and length, one video
// track of the listed width and height, frame rate and codec (an avc1 entry with an avcC whose sequence
// parameter set gives the size, or an hvc1 entry with an hvcC), and an mdat of one small sample a frame
// (filler units: it holds no picture). A photo is a JPEG with EXIF: DateTime and DateTimeOriginal (the
// capture time, with OffsetTimeOriginal) and the picture's pixel size.
package camera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import javax.imageio.ImageIO;

public class MediaFiles {

    /** Seconds from 1904-01-01 (the MP4 epoch) to 1970-01-01. */
    private static final long MP4_EPOCH = 2082844800L;

    /** An MP4 of frames frames at fps, each sample sampleBytes long, taken at time (epoch ms); h265: hvc1, else avc1. */
    static byte[] mp4(int width, int height, int fps, int frames, boolean h265, int sampleBytes, long time) {
        long created = time / 1000 + MP4_EPOCH;
        int timescale = fps * 1000;
        long millis = frames * 1000L / fps;
        byte[] ftyp = box("ftyp", ascii("isom"), u32(512), ascii("isomiso2mp41"), ascii(h265 ? "hvc1" : "avc1"));
        byte[] mvhd = box("mvhd", u32(0), u32(created), u32(created), u32(1000), u32(millis), u32(0x00010000), u16(0x0100),
                new byte[10], matrix(), new byte[24], u32(2));
        byte[] tkhd = box("tkhd", u32(3), u32(created), u32(created), u32(1), u32(0), u32(millis), new byte[8], u16(0), u16(0),
                u16(0), u16(0), matrix(), u32(width << 16), u32(height << 16));
        byte[] mdhd = box("mdhd", u32(0), u32(created), u32(created), u32(timescale), u32((long) frames * 1000), u16(0x55C4), u16(0));
        byte[] hdlr = box("hdlr", u32(0), u32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
        byte[] vmhd = box("vmhd", u32(1), new byte[8]);
        byte[] dinf = box("dinf", box("dref", u32(0), u32(1), box("url ", u32(1))));
        byte[] config = h265 ? box("hvcC", hvcc(width, height)) : box("avcC", avcc(width, height));
        byte[] entry = box(h265 ? "hvc1" : "avc1", new byte[6], u16(1), new byte[16], u16(width), u16(height), u32(0x00480000),
                u32(0x00480000), u32(0), u16(1), new byte[32], u16(0x18), u16(0xFFFF), config);
        byte[] stsd = box("stsd", u32(0), u32(1), entry);
        byte[] stts = box("stts", u32(0), u32(1), u32(frames), u32(1000));
        byte[] stsc = box("stsc", u32(0), u32(1), u32(1), u32(frames), u32(1));
        byte[] stsz = box("stsz", u32(0), u32(sampleBytes), u32(frames));
        // The one chunk starts right after the mdat's header, which follows ftyp and moov; stco's
        // offset is a fixed 4 bytes, so the moov's size is known before the offset is written.
        int moovSize = 8 + mvhd.length + 8 + tkhd.length + 8 + mdhd.length + hdlr.length + 8 + vmhd.length + dinf.length
                + 8 + stsd.length + stts.length + stsc.length + stsz.length + 20;
        byte[] stco = box("stco", u32(0), u32(1), u32(ftyp.length + moovSize + 8));
        byte[] stbl = box("stbl", stsd, stts, stsc, stsz, stco);
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf, stbl))));
        if (moov.length != moovSize) throw new IllegalStateException("moov " + moov.length + " != " + moovSize);
        ByteBuffer b = ByteBuffer.allocate(ftyp.length + moov.length + 8 + frames * sampleBytes);
        b.put(ftyp).put(moov).putInt(8 + frames * sampleBytes).put(ascii("mdat"));
        // Each sample: one length-prefixed filler unit (H.264 type 12, H.265 type 38) ending in its stop bit.
        byte[] sample = new byte[sampleBytes];
        java.util.Arrays.fill(sample, (byte) 0xFF);
        ByteBuffer.wrap(sample).putInt(sampleBytes - 4);
        if (h265) {
            sample[4] = 38 << 1;
            sample[5] = 1;
        } else {
            sample[4] = 12;
        }
        sample[sampleBytes - 1] = (byte) 0x80;
        for (int i = 0; i < frames; i++) b.put(sample);
        return b.array();
    }

    /** A picture of colour bands and grain (the grain keeps it photo-sized), as a JPEG with EXIF taken at time (epoch ms). */
    static byte[] jpeg(String name, int width, int height, long time) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int grain = random.nextInt(64);
                image.setRGB(x, y, (x * 255 / width + grain) % 256 << 16 | (y * 255 / height + grain) % 256 << 8 | (128 + grain));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] plain = out.toByteArray();
        byte[] exif = exif(width, height, time);
        // The APP1 segment right after the start of image.
        ByteBuffer b = ByteBuffer.allocate(plain.length + 4 + exif.length);
        b.put(plain, 0, 2).putShort((short) 0xFFE1).putShort((short) (exif.length + 2)).put(exif).put(plain, 2, plain.length - 2);
        return b.array();
    }

    /** The APP1 body: "Exif", a big-endian TIFF header, IFD0 (DateTime, the Exif IFD) and the Exif IFD. */
    private static byte[] exif(int width, int height, long time) {
        String date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date(time)) + "\0";
        String zone = new SimpleDateFormat("XXX").format(new Date(time)).replace("Z", "+00:00") + "\0";
        int ifd0 = 8, dateAt = ifd0 + 2 + 2 * 12 + 4, exifIfd = dateAt + 20, originalAt = exifIfd + 2 + 4 * 12 + 4, zoneAt = originalAt + 20;
        ByteBuffer b = ByteBuffer.allocate(6 + zoneAt + 8);
        b.put("Exif\0\0".getBytes(StandardCharsets.US_ASCII));
        b.put("MM".getBytes(StandardCharsets.US_ASCII)).putShort((short) 42).putInt(ifd0);
        b.putShort((short) 2);
        tag(b, 0x0132, 2, 20, dateAt);
        tag(b, 0x8769, 4, 1, exifIfd);
        b.putInt(0).put(date.getBytes(StandardCharsets.US_ASCII));
        b.putShort((short) 4);
        tag(b, 0x9003, 2, 20, originalAt);
        tag(b, 0x9011, 2, zone.length(), zoneAt);
        tag(b, 0xA002, 4, 1, width);
        tag(b, 0xA003, 4, 1, height);
        b.putInt(0).put(date.getBytes(StandardCharsets.US_ASCII)).put(zone.getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    private static void tag(ByteBuffer b, int tag, int type, int count, int value) {
        b.putShort((short) tag).putShort((short) type).putInt(count).putInt(value);
    }

    /** avcC: Baseline profile, one sequence parameter set giving the size (cropped to it), one picture parameter set. */
    private static byte[] avcc(int width, int height) {
        int mbsWide = (width + 15) / 16, mbsHigh = (height + 15) / 16;
        int level = (long) mbsWide * mbsHigh <= 36864 ? 51 : 62;
        Bits sps = new Bits();
        sps.bits(0x67, 8).bits(66, 8).bits(0, 8).bits(level, 8);
        sps.ue(0).ue(0).ue(2).ue(1).bits(0, 1).ue(mbsWide - 1).ue(mbsHigh - 1).bits(1, 1).bits(1, 1);
        boolean crop = mbsWide * 16 != width || mbsHigh * 16 != height;
        sps.bits(crop ? 1 : 0, 1);
        if (crop) sps.ue(0).ue((mbsWide * 16 - width) / 2).ue(0).ue((mbsHigh * 16 - height) / 2);
        sps.bits(0, 1).trailing();
        Bits pps = new Bits();
        pps.bits(0x68, 8).ue(0).ue(0).bits(0, 2).ue(0).ue(0).ue(0).bits(0, 3).se(0).se(0).se(0).bits(1, 1).bits(0, 2).trailing();
        byte[] s = sps.nal(), p = pps.nal();
        return concat(new byte[]{1, 66, 0, (byte) level, (byte) 0xFF, (byte) 0xE1}, u16(s.length), s, new byte[]{1}, u16(p.length), p);
    }

    /** hvcC: Main profile, 4:2:0 8-bit, 4-byte lengths, no parameter set arrays. */
    private static byte[] hvcc(int width, int height) {
        int level = (long) width * height <= 8912896 ? 153 : 186;
        return concat(new byte[]{1, 1, 0x60, 0, 0, 0, (byte) 0x90, 0, 0, 0, 0, 0, (byte) level, (byte) 0xF0, 0, (byte) 0xFC,
                (byte) 0xFD, (byte) 0xF8, (byte) 0xF8, 0, 0, 0x0F, 0});
    }

    /** An RBSP written bit by bit (exp-Golomb codes), and its NAL unit with emulation prevention. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        Bits bits(long value, int n) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | (int) (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = count = 0;
                }
            }
            return this;
        }

        Bits ue(long value) {
            int n = 64 - Long.numberOfLeadingZeros(value + 1);
            return bits(0, n - 1).bits(value + 1, n);
        }

        Bits se(long value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits trailing() {
            bits(1, 1);
            while (count != 0) bits(0, 1);
            return this;
        }

        byte[] nal() {
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            int zeros = 0;
            for (byte v : out.toByteArray()) {
                if (zeros == 2 && (v & 0xFF) <= 3) {
                    nal.write(3);
                    zeros = 0;
                }
                nal.write(v);
                zeros = v == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(u32(8 + body.length), ascii(type), body);
    }

    private static byte[] matrix() {
        ByteBuffer b = ByteBuffer.allocate(36);
        b.putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000);
        return b.array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] u32(long v) {
        return ByteBuffer.allocate(4).putInt((int) v).array();
    }

    private static byte[] u16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }
}
