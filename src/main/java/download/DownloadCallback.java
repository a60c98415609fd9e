/*
 * Declares five callbacks, each tied to one file entity: progress with a state and a double,
 * finish with an output path, title and state updates, and an error with its throwable.
 */
package download;

import com.pi.pilot.open.annotation.PiDownloadState;
import com.pi.pilot.open.core.entity.PiFileEntries;

public interface DownloadCallback {

    void onProgress(PiFileEntries.PiFileEntity piFileEntity, @PiDownloadState int state, double progress);

    void onDownloadFinished(PiFileEntries.PiFileEntity piFileEntity, @PiDownloadState int state, String outFile);

    void onTitleUpdated(PiFileEntries.PiFileEntity piFileEntity, String title);

    void onStateUpdated(PiFileEntries.PiFileEntity piFileEntity, @PiDownloadState int state);

    void onDownloadError(PiFileEntries.PiFileEntity piFileEntity, @PiDownloadState int state, Throwable throwable);
}
