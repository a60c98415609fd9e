// Stand-in for the socialbase downloader's download error (obfuscated h.a_2), which is not served:
// an exception with the downloader's error code.
package com.ss.android.socialbase.downloader.h;

public class a_2 extends Exception {
    public final int errorCode;

    public a_2(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
