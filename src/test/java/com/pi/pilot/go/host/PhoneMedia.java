package com.pi.pilot.go.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The phone's media readers, as its media framework reads a file: MediaMetadataRetriever and MediaExtractor give
 * the figures of an MP4's moov (each track's kind and codec from its sample entry, its size there, its length
 * from mdhd, its frame rate from its sample count over that length; the movie's date from mvhd), and
 * MediaMetadataRetriever a frame of a video at its size there (a plain frame: the stream's pictures are a stand-in's).
 * A file that holds no moov gives no figures, no frame and no tracks (Robolectric's readers read no file at all).
 * ExifInterface reads a descriptor's file as it reads a stream of it.
 */
public final class PhoneMedia {

    /**
     * Readies Robolectric's native graphics on this (the main) thread before the app's threads use them: their
     * first use of a file descriptor or buffer looks up those Java classes once, through the JNIEnv of whichever
     * thread asked last, so two of the app's threads coming first together (the media library's thumbnails of
     * several photos) abort the JVM ("Class not found: java/nio/FloatBuffer"). Nothing to do in legacy graphics.
     */
    public static void readyGraphics() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            DataSource source = DataSource.toDataSource(path);
            try (FileChannel in = FileChannel.open(Paths.get(path), StandardOpenOption.READ)) {
                describe(source, Movie.read(in));
            } catch (IOException | RuntimeException e) {
                // not a readable local file: no figures
            }
            setDataSource(source);
        }

        @Implementation
        @Override
        protected void setDataSource(FileDescriptor fd, long offset, long length) {
            DataSource source = DataSource.toDataSource(fd, offset, length);
            try {
                // Not closed: the descriptor stays the caller's.
                describe(source, Movie.read(new FileInputStream(fd).getChannel()));
            } catch (IOException e) {
                // not readable: no figures
            }
            setDataSource(source);
        }

        /** The frame at any time (getFrameAtTime() and its BitmapParams form come here too). */
        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            String width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width == null || height == null) return null;
            Bitmap frame = Bitmap.createBitmap(Integer.parseInt(width), Integer.parseInt(height), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
            return frame;
        }

        private static void describe(DataSource source, Movie movie) {
            if (movie == null) return;
            long duration = 0;
            for (MediaFormat track : movie.tracks) {
                duration = Math.max(duration, track.getLong(MediaFormat.KEY_DURATION) / 1000);
                if (track.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(track.getInteger(MediaFormat.KEY_WIDTH)));
                    addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(track.getInteger(MediaFormat.KEY_HEIGHT)));
                    addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, String.valueOf(movie.frames));
                }
            }
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
            if (movie.created > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // mvhd counts seconds from 1904-01-01.
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DATE, format.format(new Date((movie.created - 2082844800L) * 1000)));
            }
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor {
        private List<MediaFormat> tracks = new ArrayList<>();

        @Implementation
        protected void setDataSource(String path) throws IOException {
            try (FileChannel in = FileChannel.open(Paths.get(path), StandardOpenOption.READ)) {
                open(Movie.read(in));
            }
        }

        @Implementation
        protected void setDataSource(FileDescriptor fd) throws IOException {
            open(Movie.read(new FileInputStream(fd).getChannel()));
        }

        private void open(Movie movie) throws IOException {
            if (movie == null) throw new IOException("Failed to instantiate extractor.");
            tracks = movie.tracks;
        }

        @Implementation
        protected int getTrackCount() {
            return tracks.size();
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            return tracks.get(index);
        }
    }

    /** ExifInterface(FileDescriptor): Robolectric's Os.dup gives no descriptor to read, so the descriptor's file is read as a stream. */
    @Implements(ExifInterface.class)
    public static class Exif {
        @RealObject
        private ExifInterface real;

        @Implementation
        protected void __constructor__(FileDescriptor fd) {
            // The stream constructors' own (the public ones hand on to it): a whole image's stream. Not closed: the descriptor stays the caller's.
            Shadow.invokeConstructor(ExifInterface.class, real, ClassParameter.from(InputStream.class, new FileInputStream(fd)),
                    ClassParameter.from(boolean.class, false));
        }
    }

    /** What an MP4's moov says. */
    static final class Movie {
        final List<MediaFormat> tracks = new ArrayList<>();
        /** mvhd's creation time, in seconds from 1904. */
        long created;
        /** The video track's sample count. */
        int frames;

        /** The file's moov, read from its top-level boxes; null if it has none. */
        static Movie read(FileChannel in) throws IOException {
            ByteBuffer head = ByteBuffer.allocate(16);
            for (long at = 0; in.read(head.clear(), at) >= 8; ) {
                long size = head.getInt(0) & 0xffffffffL;
                int headSize = size == 1 ? 16 : 8;
                if (size == 1) size = head.getLong(8);
                if (size == 0) size = in.size() - at;
                if (size < headSize) return null;
                if (type(head, 4).equals("moov") && size < (64 << 20)) {
                    ByteBuffer moov = ByteBuffer.allocate((int) (size - headSize));
                    in.read(moov, at + headSize);
                    Movie movie = new Movie();
                    movie.parse(moov.flip(), new Track());
                    return movie;
                }
                at += size;
            }
            return null;
        }

        private static String type(ByteBuffer b, int at) {
            byte[] name = new byte[4];
            b.get(at, name);
            return new String(name, StandardCharsets.ISO_8859_1);
        }

        /** One trak's boxes as read so far. */
        private static final class Track {
            String handler = "", entry = "";
            int width, height, samples, channels, rate, timescale;
            long duration;
        }

        /** Walks the boxes in b: containers are entered, the boxes read fill t (and the movie's figures). */
        private void parse(ByteBuffer b, Track t) {
            while (b.remaining() >= 8) {
                int start = b.position();
                long size = b.getInt(start) & 0xffffffffL;
                if (size < 8 || size > b.remaining()) return;
                String type = type(b, start + 4);
                ByteBuffer d = b.slice(start + 8, (int) size - 8);
                boolean v1 = d.remaining() > 0 && d.get(0) == 1;
                if (type.equals("trak")) {
                    Track track = new Track();
                    parse(d, track);
                    add(track);
                } else if (type.equals("mdia") || type.equals("minf") || type.equals("stbl")) {
                    parse(d, t);
                } else if (type.equals("mvhd") && d.remaining() >= 20) {
                    created = v1 ? d.getLong(4) : d.getInt(4) & 0xffffffffL;
                } else if (type.equals("mdhd") && d.remaining() >= (v1 ? 32 : 20)) {
                    t.timescale = d.getInt(v1 ? 20 : 12);
                    t.duration = v1 ? d.getLong(24) : d.getInt(16) & 0xffffffffL;
                } else if (type.equals("hdlr") && d.remaining() >= 12) {
                    t.handler = type(d, 8);
                } else if (type.equals("stsz") && d.remaining() >= 12) {
                    t.samples = d.getInt(8);
                } else if (type.equals("stsd") && d.remaining() >= 44) {
                    // The first sample entry: a visual one holds its width and height, an audio one its channels and 16.16 rate.
                    t.entry = type(d, 12);
                    t.width = d.getShort(40) & 0xffff;
                    t.height = d.getShort(42) & 0xffff;
                    t.channels = d.getShort(32) & 0xffff;
                    t.rate = (d.getInt(40) >>> 16);
                }
                b.position(start + (int) size);
            }
        }

        private void add(Track t) {
            long us = t.timescale > 0 ? t.duration * 1_000_000 / t.timescale : 0;
            MediaFormat format;
            String mime = t.entry.startsWith("avc") ? MediaFormat.MIMETYPE_VIDEO_AVC
                    : t.entry.equals("hvc1") || t.entry.equals("hev1") ? MediaFormat.MIMETYPE_VIDEO_HEVC
                    : t.entry.equals("mp4a") ? MediaFormat.MIMETYPE_AUDIO_AAC : null;
            if (mime == null) return;
            if (t.handler.equals("vide")) {
                format = MediaFormat.createVideoFormat(mime, t.width, t.height);
                if (us > 0) format.setInteger(MediaFormat.KEY_FRAME_RATE, (int) ((t.samples * 1_000_000L + us / 2) / us));
                frames = t.samples;
            } else if (t.handler.equals("soun")) {
                format = MediaFormat.createAudioFormat(mime, t.rate, t.channels);
            } else {
                return;
            }
            format.setLong(MediaFormat.KEY_DURATION, us);
            tracks.add(format);
        }
    }
}
