/*
 * Deletes file trees and measures their total size, recursing into subdirectories.
 */
package com.pi.pilot.go.utils;

import java.io.File;

public class FileUtil {
    /**
     * Children are deleted first so the directory is empty when its own delete runs. Their results
     * are ignored, so the returned value reflects only this file's delete.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return file.delete();
            } else {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }

        return file.delete();
    }

    /**
     * Formats the size from getDirSize; a plain file yields the formatted value of 0.
     */
    public static String getFormattedSize(File file) {
        return FormatUtils.formatSize(0, getDirSize(file));
    }

    /**
     * The sum adds each subdirectory entry's own length plus its contents. A path that is not a
     * directory returns 0.
     */
    public static long getDirSize(File dir) {
        if (!dir.isDirectory()) {
            return 0;
        } else {
            long size = 0;
            File[] files = dir.listFiles();
            // unreadable directories yield no listing
            if (files == null) {
                return size;
            }
            for (File child : files) {
                if (child.isFile()) {
                    size += child.length();
                } else if (child.isDirectory()) {
                    size += child.length();
                    size += getDirSize(child);
                }
            }

            return size;
        }
    }
}
