/*
 * Every public method except the setters is synchronized on the muxer, so pushes, updatePts and
 * stop share one running flag and one pair of pts bounds. The setters and start must run first,
 * because start creates the writer from dir and name, reads both encoders and sizes the encode
 * buffer. Until start runs, every push is dropped. finish and stop both go through close, which
 * clears running, so the listener hears at most one of onFinish or onCancel.
 */
package recorder;

import android.os.Handler;
import android.os.Looper;

import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.encoder.Audioencoder;
import com.pi.pilot.encoder.FFwriter;
import com.pi.pilot.encoder.Videoencoder;

import java.util.Arrays;

/**
 * Writes one export file, dir/name.mp4: raw frames go through the video encoder, AAC packets go
 * straight to the writer. seek sets the pts that becomes 0 in the file; updatePts sets the last
 * pts, and the file is finished once a frame at or past it has been written. stop before that
 * cancels the export.
 */
public class Muxer {
    public static final String TAG = "Muxer";

    private String dir;
    private String name;
    private Videoencoder videoEncoder;
    private Audioencoder audioEncoder;
    private MuxerListener listener;

    private FFwriter writer;
    private byte[] encodeBuffer;
    private final long[] frameInfo = new long[2];
    private boolean videoTrackAdded = false;
    private boolean running = false;
    private long startPts = 0;
    private long endPts = -1;
    private long lastVideoPts = -1;

    public Muxer setOutput(String dir, String name) {
        this.dir = dir;
        this.name = name;
        return this;
    }

    public Muxer setVideoEncoder(Videoencoder videoEncoder) {
        this.videoEncoder = videoEncoder;
        return this;
    }

    public Muxer setAudioEncoder(Audioencoder audioEncoder) {
        this.audioEncoder = audioEncoder;
        return this;
    }

    public Muxer setListener(MuxerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The audio track is added only when the stream has audio (a sample rate above 0).
     */
    public synchronized void start() {
        writer = new FFwriter(dir, name);
        if (audioEncoder.sampleRate > 0) {
            byte[] config = audioEncoder.getConfig();
            writer.addAudioTrack(audioEncoder.sampleRate, audioEncoder.bitsPerSample, 1024, 1, config, config.length);
        }
        // Holds width*height*3/2 bytes, so 1920x1080 gives 3,110,400; every encoded frame is read
        // into this one buffer.
        encodeBuffer = new byte[videoEncoder.width * videoEncoder.height * 3 / 2];
        running = true;
    }

    public synchronized void seek(long pts) {
        startPts = pts;
    }

    public synchronized void updatePts(long pts) {
        endPts = pts;
        // An end at or before the last written frame finishes at once; for example, lastVideoPts
        // 5,000,000 and a new endPts of 4,000,000. The running check keeps a closed muxer from
        // finishing twice.
        if (running && lastVideoPts >= endPts) {
            finish();
        }
    }

    public synchronized void pushVideo(byte[] frame, int length, long pts) {
        if (!running || pts < startPts) {
            return;
        }
        videoEncoder.pushRawFrame(frame, 0, pts);
        int size;
        // One raw frame may give zero or more encoded frames. The loop drains them, and
        // frameInfo[0] carries each frame's pts.
        while ((size = videoEncoder.getEncodeFrame(encodeBuffer, frameInfo)) > 0) {
            if (!videoTrackAdded) {
                writer.addVideoTrack(videoEncoder.width, videoEncoder.height, videoEncoder.fps,
                        videoEncoder.bitrate, videoEncoder.encodeType, null, 0);
                videoTrackAdded = true;
            }
            // Shifted so that startPts becomes 0, so startPts 2,000,000 and a frame pts of
            // 2,500,000 give 500,000. The duration is 1,000,000 / fps, which is 33,333 at 30 fps.
            long outPts = frameInfo[0] - startPts;
            // A copy of size bytes is written because the next getEncodeFrame overwrites
            // encodeBuffer.
            writer.writeVideoFrame(Arrays.copyOf(encodeBuffer, size), outPts, outPts, 1000000L / videoEncoder.fps);
        }
        // Keeps the unshifted input pts, the same scale endPts uses. An endPts of -1 means no end
        // is set, so no frame finishes the file.
        lastVideoPts = pts;
        if (endPts >= 0 && pts >= endPts) {
            finish();
        }
    }

    public synchronized void pushAudio(byte[] data, int length, long pts) {
        // Audio is dropped when start added no audio track and when it comes before the seek
        // point.
        if (!running || audioEncoder.sampleRate <= 0 || data == null || pts < startPts) {
            return;
        }
        writer.writeAudioFrame(Arrays.copyOf(data, length), pts - startPts, pts - startPts);
    }

    /**
     * After a finish or an earlier stop, running is false, so no onCancel follows.
     */
    public synchronized void stop() {
        if (running) {
            close();
            post(false);
        }
    }

    private void finish() {
        LogHelper.d(TAG, "finish lastVideoPts=" + lastVideoPts + " endPts=" + endPts);
        close();
        post(true);
    }

    private void close() {
        running = false;
        videoEncoder.stop();
        videoEncoder.destroy();
        writer.destroy2();
    }

    /**
     * Callbacks run later on the main looper, outside the synchronized call; with no listener,
     * nothing is posted.
     */
    private void post(boolean finished) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (finished) {
                listener.onFinish();
            } else {
                listener.onCancel();
            }
        });
    }
}
