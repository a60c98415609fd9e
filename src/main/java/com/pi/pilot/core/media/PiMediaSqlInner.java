/*
 * Static helpers for maintenance writes to the media store: clearing rows by scan date and
 * updating a row from a File, a value map or video fields. Only clearOldData catches exceptions,
 * returning -1; the update methods let them propagate.
 */
package com.pi.pilot.core.media;

import android.content.ContentValues;
import android.content.Context;

import com.pi.pilot.core.media.album.AlbumFile;

import java.io.File;

public final class PiMediaSqlInner {

    private static final String TAG = PiMediaSqlInner.class.getSimpleName();

    public static int clearOldData(Context context, long currentTime) {
        try {
            return PiMediaStore.Files.deleteByScanDate(context.getContentResolver(), currentTime);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int update(Context context, File file, AlbumFile albumFile) {
        return PiMediaStore.Files.update(context.getContentResolver(), file, albumFile);
    }

    public static int updateFixDataCount(Context context, String albumPath, int newValue) {
        ContentValues values = new ContentValues();
        // Writes only the fix_data_count column of albumPath's row.
        values.put("fix_data_count", newValue);
        return PiMediaStore.Files.update(context.getContentResolver(), albumPath, values);
    }

    public static int update(Context context, File file, String flat, String sn) {
        // PiMediaStore.Videos.update takes flat and sn before the file, so the order is swapped
        // here.
        return PiMediaStore.Videos.update(context.getContentResolver(), flat, sn, file);
    }
}
