package com.pi.basic.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams, cursors and descriptors in finally blocks. Null entries are skipped and close
 * failures are ignored, so every entry gets closed.
 */
public class IoUtils {

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
