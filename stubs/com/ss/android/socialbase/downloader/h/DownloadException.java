// Stand-in for the socialbase downloader's download error, which is not served:
// an exception with the downloader's error code.
package com.ss.android.socialbase.downloader.h;

public class DownloadException extends Exception {
    public final int errorCode;

    public DownloadException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
