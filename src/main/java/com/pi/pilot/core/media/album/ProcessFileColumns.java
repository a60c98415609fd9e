/*
 * Column names matching ProcessFileInfo's fields, plus an id column with no field there.
 */
package com.pi.pilot.core.media.album;

public interface ProcessFileColumns {
    String id = "id";
    String file_path = "file_path";
    String observed = "observed";
    String running = "running";
}
