/*
 * Java side of a native MP4 muxer. The constructor creates a writer for the given directory and
 * file name and opens it at once, and every other method passes the stored handle to its native
 * call. Video uses stream 0 with media type 1, and audio uses stream 100 with media type 2, so the
 * ids used when adding tracks match those used when writing frames.
 */
package com.pi.pilot.encoder;

public class FFwriter {
    public final long handle;

    public FFwriter(String outputDir, String outputFileName) {
        handle = create("pi_output_type_mp4", outputDir, outputFileName);

        open(handle);
    }

    public int writeVideoFrame(byte[] frameData, long pts, long dts, long duration) {
        return write(handle, 1, 0, frameData, pts, dts, duration);
    }

//    sampleRate, bitsPerSample, samplePerFrame, profile
    public int addAudioTrack(int audioSampleRate, int audioBitsPerSample, int audioSamplePerFrame, int audioProfile, byte[] frameData, int length) {
        // Audio track info always declares 2 channels; the config bytes and their length go to the
        // native call as given.
        return addAudioTrackInfo(handle, 100, 2, audioSampleRate, audioBitsPerSample,
                audioSamplePerFrame, audioProfile, frameData, length
        );
    }

    public int writeAudioFrame(byte[] frameData, long pts, long dts) {
        // Every audio frame is written with a fixed duration of 1.
        return write(handle, 2, 100, frameData, pts, dts, 1);
    }

    public int addVideoTrack(int videoWidth, int videoHeight, int videoFrameRate, int videoBitRate, int videoCodecType, byte[] frameData, int length) {
        return addVideoTrackInfo(handle, 0, videoWidth, videoHeight, videoFrameRate, videoBitRate, videoCodecType, frameData, length);
    }

    public int destroy2() {
        return destroy(handle);
    }

    static {
        // Runs once when the class loads; if the library cannot be loaded, an UnsatisfiedLinkError
        // is thrown and no writer can be built.
        System.loadLibrary("ffwriter");
    }

    public native long create(String outputType, String outputDir, String outputFileName);

    public native int addAudioTrackInfo(long writerHandle, int streamId, int channelCount, int sampleRate, int bitsPerSample, int samplePerFrame, int profile, byte[] data, int length);

    public native int addVideoTrackInfo(long writerHandle, int streamId, int width, int height, int frameRate, int bitRate, int codecType, byte[] data, int length);

    public native int destroy(long writerHandle);

    public native int open(long writerHandle);

    public native int write(long writerHandle, int mediaType, int streamId, byte[] data, long pts, long dts, long duration);
}
