package recorder;

/**
 * End of an export written by Muxer, called on the main thread.
 */
public interface MuxerListener {
    void onCancel();

    void onFinish();
}
