package image;

import com.pi.pilot.open.annotation.PiDownloadState;

/**
 * Progress of one camera file being downloaded, posted on the event bus so that the screens
 * showing that file can update it.
 */
public class DownloadProgressEvent {
    public final String fileUrl;
    public final int progress;
    @PiDownloadState
    public final int state;

    public DownloadProgressEvent(String fileUrl, int progress, @PiDownloadState int state) {
        this.fileUrl = fileUrl;
        this.progress = progress;
        this.state = state;
    }
}
