/*
 * Holds the provider authority and base content URI, and builds a "pi-file" scheme URI that
 * carries a local file path as one encoded segment.
 */
package com.pi.pilot.core.media;

import android.net.Uri;

public final class PiMedia {

    public static final String AUTHORITY = "com.pi.pilot.gallery.external.provider";
    public static final String BASIC_URI = "content://" + AUTHORITY;

    // The URI scheme used for local file paths.
    public static final String PI_FILE_SCHEME = "pi-file";

    public static Uri buildUriFromFile(String filePath) {
        return new Uri.Builder().scheme(PiMedia.PI_FILE_SCHEME)
                .appendPath(filePath).build();
    }
}
