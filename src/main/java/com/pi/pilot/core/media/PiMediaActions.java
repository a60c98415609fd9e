/*
 * Intent action strings used to broadcast file additions, file deletions, and the start and end of
 * scans.
 */
package com.pi.pilot.core.media;

public @interface PiMediaActions {

    String ACTION_ADD_FILE = "com.pi.pilot.gallery.addFile";
    String ACTION_DELETE_FILE = "com.pi.pilot.gallery.deleteFile";
    String ACTION_SCAN_START = "com.pi.pilot.gallery.external.SCAN_START";
    String ACTION_SCAN_FINISH = "com.pi.pilot.gallery.external.SCAN_FINISH";

}
