/*
 * Exposes four SQLite tables (files, images, videos and process_files) through a content provider,
 * with one URI path per table under a single authority. query, insert, update and delete first
 * turn the URI into a table name and stop with null or -1 when it does not match. onCreate opens
 * the writable database and hands the helper to PiMediaLib. A query for the single column
 * "thumbnails", or for "preview_path" on videos, fills a missing value first: it reads the row's
 * file_path, generates the thumbnail or preview, stores it through update, then runs the query
 * again. Insert, update and delete notify observers on the table URI with a number appended.
 */
package com.pi.pilot.core.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class PiMediaProvider extends ContentProvider {
    private static final String TAG = PiMediaProvider.class.getSimpleName();

    /**
     * Match codes 1 to 4 each stand for exactly one path segment under the authority, and
     * getTableName maps them back to table names.
     */
    private static final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        mUriMatcher.addURI("com.pi.pilot.gallery.external.provider", "files", 1);
        mUriMatcher.addURI("com.pi.pilot.gallery.external.provider", "images", 2);
        mUriMatcher.addURI("com.pi.pilot.gallery.external.provider", "videos", 3);
        mUriMatcher.addURI("com.pi.pilot.gallery.external.provider", "process_files", 4);
    }


    /**
     * Set once in onCreate; every other method uses it directly.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Returns null for any URI that is not exactly one of the four paths; for example a path of
     * files/5 has an extra segment and matches nothing. Query parameters do not affect the match.
     */
    private String getTableName(Uri uri) {
        int match = mUriMatcher.match(uri);
        String tableName = null;
        switch (match) {
            case 1:
                tableName = "files";
                break;
            case 2:
                tableName = "images";
                break;
            case 3:
                tableName = "videos";
                break;
            case 4:
                tableName = "process_files";
                break;
        }
        return tableName;
    }

    @Override
    public boolean onCreate() {
        PiMediaSQLiteHelper sqLiteHelper = new PiMediaSQLiteHelper(getContext());
        // Opening the writable database here lets PiMediaSQLiteHelper create or migrate the schema
        // before any request runs.
        mDatabase = sqLiteHelper.getWritableDatabase();
        PiMediaLib.self().bindSqlLiteOpenHelper(sqLiteHelper);
        sqLiteHelper.setWriteAheadLoggingEnabled(true);//开启支持多线程写入
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String tableName = getTableName(uri);
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        // The special paths apply only when exactly one column is asked for, so projection
        // {"thumbnails","id"} goes straight to the plain query. The thumbnail path applies to
        // every table, while the preview path applies only to videos.
        if (projection != null && projection.length == 1) {
            if ("thumbnails".equals(projection[0])) {
                return onQueryThumb(uri, tableName, projection, sortOrder);
            }
            if ("videos".equals(tableName)
                    && "preview_path".equals(projection[0])) {
                return onQueryPreviewMp4(uri, tableName, projection, selection, selectionArgs, sortOrder);
            }
        }
        // Empty groupBy and having strings add no clause to the SQL.
        return mDatabase.query(tableName, projection, selection, selectionArgs, "", "", sortOrder);
    }

    /**
     * 适用所有与缩略图列操作
     */
    private Cursor onQueryThumb(@NonNull Uri uri, String tableName, @Nullable String[] projection, @Nullable String sortOrder) {
        // The caller's selection is ignored and a new one is built from the URI query parameters,
        // each name becoming a quoted column compared with its value. For example
        // ?group_id=g1&id=3 builds "\"group_id\"=? and \"id\"=? and ", which the trim below cuts
        // to "\"group_id\"=? and \"id\"=? " with args {g1, 3}. With no parameters the selection
        // stays empty and every row matches.
        LogHelper.d(TAG, "query thumb =====> uri:" + uri);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String queryParameterName : queryParameterNames) {
            // 参数名作为列名拼入SQL，需加引号转义
            selection.append('"').append(queryParameterName.replace("\"", "\"\"")).append('"');
            selection.append("=? ");
            selection.append("and ");
            args.add(uri.getQueryParameter(queryParameterName));
        }
        String selectionBak = selection.toString();
        //去掉最后一个and
        selectionBak = selectionBak.isEmpty() ? selectionBak : selectionBak.substring(0, selectionBak.lastIndexOf("and "));
        String[] selectionArgs = args.toArray(new String[0]);
        // The probe cursor reads the requested column plus file_path and is closed by
        // try-with-resources. The cursor handed back comes from a second query, so it stays open
        // for the caller.
        try (Cursor cursor = mDatabase.query(tableName, new String[]{projection[0], "file_path"}, selectionBak, selectionArgs, "", "", sortOrder)) {
            LogHelper.d(TAG, "query thumb table=" + tableName + " projection=" + projection[0] + " length=" + projection.length + " selection=" + selectionBak);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is checked. If its blob is null, a thumbnail is
                // generated from file_path and stored before the query is run again, so the caller
                // gets the new value.
                byte[] thumb = cursor.getBlob(cursor.getColumnIndex("thumbnails"));
                if (thumb == null) {
                    int columnIndex = cursor.getColumnIndex("file_path");
                    if (columnIndex != -1) {
                        String path = cursor.getString(columnIndex);
                        // update is given a bare table URI for the same table, so its change
                        // notification is sent on that URI.
                        Uri uriBak = Uri.parse("content://com.pi.pilot.gallery.external.provider").buildUpon().appendPath(tableName).build();
                        updateThumbnails(uriBak, path);
                    }
                }
                return mDatabase.query(tableName, projection, selectionBak, selectionArgs, "", "", sortOrder);
            }
        } catch (Exception ignore) {
            LogHelper.e(TAG, "query thumb err :" + uri + " ," + ignore.getMessage());
        }
        return null;
    }

    /**
     * Unlike the thumbnail path, this uses the caller's selection unchanged. A preview is made
     * again when preview_path is empty or names a file that no longer exists.
     */
    private Cursor onQueryPreviewMp4(@NonNull Uri uri, String tableName, @Nullable String[] projection,
                                     @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        LogHelper.d(TAG, "query previewMp4 =====> uri:" + uri);
        try (Cursor cursor = mDatabase.query(tableName, new String[]{projection[0], "file_path"}, selection, selectionArgs, "", "", sortOrder)) {
            LogHelper.d(TAG, "query previewMp4 table=" + tableName + " projection=" + projection[0] + " length=" + projection.length + " selection=" + selection);
            if (cursor != null && cursor.moveToFirst()) {
                String previewPath = cursor.getString(cursor.getColumnIndex("preview_path"));
                if (TextUtils.isEmpty(previewPath) || !new File(previewPath).exists()) {
                    int columnIndex = cursor.getColumnIndex("file_path");
                    if (columnIndex != -1) {
                        String path = cursor.getString(columnIndex);
                        Uri uriBak = Uri.parse("content://com.pi.pilot.gallery.external.provider").buildUpon().appendPath(tableName).build();
                        updatePreviewMp4(uriBak, path);
                    }
                }
                return mDatabase.query(tableName, projection, selection, selectionArgs, "", "", sortOrder);
            }

        } catch (Exception ignore) {
            LogHelper.e(TAG, "query previewMp4 err :" + uri + " ," + ignore.getMessage());
        }
        return null;
    }

    /**
     * Returns early if the source video is missing. Otherwise the path returned by
     * PiPreviewVideoHelper is written to every row with this file_path.
     */
    private void updatePreviewMp4(@NonNull Uri uri, String filepath) {
        LogHelper.d(TAG, "updatePreviewMp4 start uri=" + uri + " filepath=" + filepath);
        File file = new File(filepath);
        if (!file.exists()) {
            return;
        }
        String preview = PiPreviewVideoHelper.Companion.getInstance().createPreview(file.getAbsolutePath());
        LogHelper.d(TAG, "updatePreviewMp4 create preview =" + filepath);
        if (!TextUtils.isEmpty(preview)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("preview_path", preview);
            // This goes through the provider's own update, so observers receive a change
            // notification.
            int result = update(uri, contentValues, "file_path=?", new String[]{filepath});
            LogHelper.d(TAG, "updatePreviewMp4 end ==>result: " + result + ", " + filepath);
        } else {
            LogHelper.w(TAG, "updatePreviewMp4 end : filed !");
        }

    }


    private void updateThumbnails(@NonNull Uri uri, String filepath) {
        LogHelper.d(TAG, "updateThumbnails start uri=" + uri + " filepath=" + filepath);
        // A null or empty result leaves the row untouched, so the next thumbnail query tries
        // again.
        byte[] tmp = PiThumbnailUtils.obtainThumbnails(filepath);
        if (tmp != null && tmp.length > 0) {
            ContentValues values = new ContentValues();
            values.put("thumbnails", tmp);
            int result = update(uri, values, "file_path=?", new String[]{filepath});
            LogHelper.d(TAG, "updateThumbnails end ==>result: " + result + ", " + filepath);
        } else {
            LogHelper.d(TAG, "updateThumbnails end : thumb null !");
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return getTableName(uri);
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String tableName = getTableName(uri);
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        if (values != null) {
            LogHelper.d(TAG, "Files insert :" + uri + ",data:" + values);
            // With CONFLICT_REPLACE, a row that clashes on a unique column (file_path, or group_id
            // in files) is deleted and the new row is inserted under a new id.
            long result = mDatabase.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            LogHelper.d(TAG, "Files insert :" + uri + ",result:" + result);
            // -1 means the insert failed, so null is returned and no notification is sent.
            if (result != -1) {
                // For example, row id 12 inserted through the files URI gives that URI with /12
                // appended.
                Uri recordUri = ContentUris.withAppendedId(uri, result);
                if (getContext() != null) {
                    ContentResolver contentResolver = getContext().getContentResolver();
                    contentResolver.notifyChange(recordUri, null);
                }
                return recordUri;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        LogHelper.d(TAG, "delete uri=" + uri + "," + selection + "," + Arrays.toString(selectionArgs));
        String tableName = getTableName(uri);
        if (TextUtils.isEmpty(tableName)) {
            return -1;
        }
        // A null selection deletes every row in the table. The number of deleted rows is returned.
        int result = mDatabase.delete(tableName, selection, selectionArgs);
        Uri recordUri = ContentUris.withAppendedId(uri, result);
        LogHelper.d(TAG, "delete uri=" + uri + ",result:" + result);
        if (getContext() != null) {
            ContentResolver contentResolver = getContext().getContentResolver();
            contentResolver.notifyChange(recordUri, null);
        }
        return result;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        String tableName = getTableName(uri);
        if (TextUtils.isEmpty(tableName)) {
            return -1;
        }
        if (values != null) {
            LogHelper.d(TAG, "update :" + uri + ",data==> " + values + " ,selection==>"
                    + selection + ",args==>" + Arrays.toString(selectionArgs));
            // CONFLICT_REPLACE here means that if the new values clash with another row on a
            // unique column, that other row is removed.
            int result = mDatabase.updateWithOnConflict(tableName, values, selection, selectionArgs, SQLiteDatabase.CONFLICT_REPLACE);
            LogHelper.d(TAG, "update :" + uri + ",result:" + result);
            Uri recordUri = ContentUris.withAppendedId(uri, result);
            if (getContext() != null) {
                ContentResolver contentResolver = getContext().getContentResolver();
                contentResolver.notifyChange(recordUri, null);
            }
            return result;
        }
        // Null values change nothing and return -1, the same as an unmatched URI.
        return -1;
    }
}
