/*
 * Checked exception carrying the native start result that Videoencoder's constructor received.
 */
package com.pi.pilot.encoder;

public class VideoEncodeException extends Exception {
    public int code;

    public VideoEncodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
