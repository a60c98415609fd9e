/*
 * Wraps a content provider's files, images, videos and process_files tables in static helpers that
 * build selections, run them through a ContentResolver, and map cursor rows into album model
 * objects through MediaFactory. Files rows are matched by file_path, short_name or group_id, and
 * Images and Videos hold per-file detail rows tied to them by group_id; Files picks the detail
 * table for each call from the media type through MediaPathUtils. A rescan runs Files.update,
 * which calls insertOrUpdateDetail for each accepted file. That call inserts a detail row,
 * rewrites it, or only refreshes its date_scan, and afterwards rows whose date_scan is older than
 * the scan stamp are deleted. Images and Videos inherit BaseMediaDetail, whose wrappers catch
 * RuntimeException and return -1 or null, and their lookups discard rows whose file is no longer
 * on disk.
 */
package com.pi.pilot.core.media;

import app.media.file.MediaPathUtils;
import app.media.file.StorageDirs;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pi.pilot.common.core.album.SortType;
import com.pi.pilot.core.media.album.AlbumFile;
import com.pi.pilot.core.media.album.BaseAlbumDetail;
import com.pi.pilot.core.media.album.BaseColumns;
import com.pi.pilot.core.media.album.FileColumns;
import com.pi.pilot.core.media.album.ImageDetail;
import com.pi.pilot.core.media.album.ProcessFileColumns;
import com.pi.pilot.core.media.album.ProcessFileInfo;
import com.pi.pilot.core.media.album.VideoDetail;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.core.media.util.MediaFactory;
import com.pi.pilot.core.media.util.MediaFileUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tour.TourInfo;
import tour.TourInfoReader;

public final class PiMediaStore {
    /**
     * Aggregate column for grouped queries: it yields 1 when any row in the group has a nonzero
     * stitch_type and 0 only when all are 0; for example, stitch types 0, 0 and 3 in one group
     * give 1. It is used in Files.queryByShortName and Images.query(groupId).
     */
    private static final String MAX_CASE_STITCH_TYPE = "max(CASE WHEN stitch_type=0 THEN 0 ELSE 1 END)";

    /**
     * Accessors for the process_files table, keyed by file_path; insert and query convert
     * ProcessFileInfo to and from provider rows through MediaFactory's reflective helpers, which
     * is where IllegalAccessException comes from.
     */
    public static final class ProcessFiles implements ProcessFileColumns {
        private static final String TAG = "ProcessFiles";
        public static final String TABLE_NAME = "process_files";

        /**
         * Table code; the files, images and videos tables use 0x1, 0x2 and 0x3.
         */
        public static final int CODE = 0x4;

        /**
         * On Android File.separatorChar is '/', so the URI is the provider authority followed by
         * "/process_files".
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.pi.pilot.gallery.external.provider"
                + File.separatorChar + TABLE_NAME);

        /**
         * Returns the number of rows removed, or -1 when the resolver throws any exception, so
         * callers can tell a failure from a path that matched nothing.
         */
        public static int delete(ContentResolver resolver, String filePath) {
            try {
                return resolver.delete(CONTENT_URI, "file_path=?", new String[]{filePath});
            } catch (Exception e) {
                LogHelper.e(TAG, "delete : " + filePath + ", error :" + e.getMessage());
                return -1;
            }
        }

        /**
         * Only the reflective IllegalAccessException is caught here, giving null; runtime
         * exceptions from the resolver reach the caller.
         */
        public static Uri insert(ContentResolver resolver, @NotNull ProcessFileInfo info) {
            try {
                return resolver.insert(CONTENT_URI, MediaFactory.createContentValues(info));
            } catch (IllegalAccessException e) {
                LogHelper.e(TAG, "insert : " + info + ", error :" + e.getMessage());
                return null;
            }
        }

        /**
         * Returns the first row for the path, or null when there is none or the cursor is null;
         * try-with-resources closes the cursor on every path, and runtime exceptions are not
         * caught.
         */
        public static ProcessFileInfo query(ContentResolver resolver, String filePath) {
            ProcessFileInfo info = null;
            try (Cursor cursor = resolver.query(CONTENT_URI, null, "file_path=?", new String[]{filePath}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    info = MediaFactory.assembleFieldsFromCursor(cursor, new ProcessFileInfo());
                }
            } catch (IllegalAccessException e) {
                LogHelper.e(TAG, "query : " + filePath + ", error :" + e.getMessage());
            }
            return info;
        }
    }

    /**
     * Table-agnostic helpers that take the table URI as an argument; Images and Videos pass their
     * own CONTENT_URI. Each method that calls the resolver catches RuntimeException, logs it and
     * returns -1 or null in place of the result.
     */
    public static class BaseMediaDetail implements BaseColumns {
        private static final String TAG = "BaseMediaDetail";

        /**
         * Matches one display name inside a group, oldest first; the caller owns the returned
         * cursor and must close it, and gets null if the query threw.
         */
        public static Cursor query(ContentResolver resolver, Uri uri,
                                   String groupId, String display_name) {
            return query(resolver, uri, null, "group_id=? and display_name=?",
                    new String[]{groupId, display_name}, "date_create");
        }

        /**
         * Exact path lookup, oldest first; a null projection returns every column.
         */
        public static Cursor queryByPath(ContentResolver resolver, Uri uri,
                                         String[] projection, String filePath) {
            return query(resolver, uri, projection, "file_path=?",
                    new String[]{filePath}, "date_create asc");
        }

        /**
         * Filters by group_id and can group the result. The resolver API has no group argument, so
         * " group by a,b" is appended to the selection text itself; for example, columnGroup
         * {"stitch_type"} produces "group_id=?  group by stitch_type". With no grouping columns
         * only the group_id filter is used.
         */
        public static Cursor query(ContentResolver resolver, Uri uri,
                                   String[] projection,
                                   String groupId,
                                   String... columnGroup) {
            final StringBuilder inQuery = new StringBuilder();
            inQuery.append("group_id")
                    .append("=?").append(" ");
            // A null or empty varargs array leaves the selection as a plain group_id filter.
            if (columnGroup != null && columnGroup.length > 0) {
                inQuery.append(" group by ");
                for (String group : columnGroup) {
                    inQuery.append(group).append(",");
                }
                // Removes the comma left after the last grouping column.
                inQuery.deleteCharAt(inQuery.length() - 1);
            }
            return query(resolver, uri, projection, inQuery.toString(),
                    new String[]{groupId}, "date_create asc");
        }

        /**
         * Returns the deleted row count, or -1 if the provider threw a RuntimeException.
         */
        public static int delete(ContentResolver resolver, Uri uri,
                                 String query, String[] args) {
            int result = -1;
            try {
                result = resolver.delete(uri, query, args);
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to insert image", e);
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Returns the new row's URI, or null if the provider threw.
         */
        public static Uri insert(ContentResolver resolver, Uri uri, ContentValues contentValues) {
            Uri result = null;
            try {
                result = resolver.insert(uri, contentValues);
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to insert image", e);
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Rewrites the row at an exact file_path. The delegate already catches, so this catch only
         * adds a second guard.
         */
        public static int update(ContentResolver resolver, Uri uri,
                                 String filePath, ContentValues contentValues) {
            int result = -1;
            try {
                result = update(resolver, uri, contentValues, "file_path=?", new String[]{filePath});
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to insert image", e);
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Stamps date_scan with the current time on the row that matches both path and group. This
         * stamp is what keeps a row out of the later "date_scan<?" cleanup deletes.
         */
        public static int updateDetailScanTime(ContentResolver resolver, Uri uri,
                                               String groupId, File file) {
            ContentValues values = new ContentValues();
            values.put("date_scan", System.currentTimeMillis());
            return update(resolver, uri, values, "file_path=? and group_id=?",
                    new String[]{file.getAbsolutePath(), groupId});
        }

        /**
         * Base update every other update here funnels into; it returns the affected row count or
         * -1.
         */
        public static int update(ContentResolver resolver, Uri uri,
                                 ContentValues contentValues, String selection,
                                 String[] selectionArgs) {
            int result = -1;
            try {
                result = resolver.update(uri, contentValues, selection, selectionArgs);
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to insert image", e);
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Base query used by the overloads above; the caller must close the cursor, and gets null
         * when the provider threw.
         */
        public static Cursor query(ContentResolver resolver, Uri uri,
                                   String[] projection, String selection,
                                   String[] selectionArgs, String sortOrder) {
            Cursor result = null;
            try {
                result = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to insert image", e);
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Accessors for the files table. Unlike BaseMediaDetail, the private query and delete and the
     * public update methods here call the resolver without catching, so provider runtime
     * exceptions reach callers except where a method catches them itself.
     */
    public static final class Files implements FileColumns {
        private static final String TAG = "Files";
        public static final String TABLE_NAME = "files";

        public static final int CODE = 0x1;

        public static final Uri CONTENT_URI = Uri.parse("content://com.pi.pilot.gallery.external.provider"
                + File.separatorChar + TABLE_NAME);

        /**
         * Thumbnail of a whole group: "<table uri>?group_id=<groupId>".
         */
        public static Uri obtainThumbnailsUri(String groupId) {
            // For example, groupId "g1" gives the table URI followed by "?group_id=g1";
            // Uri.Builder encodes the value.
            return CONTENT_URI.buildUpon().appendQueryParameter("group_id", groupId).build();
        }

        /**
         * Raw query on the files table with no exception handling; callers close the cursor in
         * their finally blocks.
         */
        private static Cursor query(ContentResolver resolver, String[] projection,
                                    String selection, String[] selectionArgs, String sortOrder) {
            return resolver.query(CONTENT_URI, projection, selection,
                    selectionArgs, sortOrder);
        }

        /**
         * Returns the provider's affected row count directly, with no -1 fallback.
         */
        public static int update(ContentResolver resolver, ContentValues values,
                                 String selection, String[] selectionArgs) {
            return resolver.update(CONTENT_URI, values, selection, selectionArgs);
        }

        public static int update(ContentResolver resolver, String filePath,
                                 ContentValues values) {
            // Exact-path form of the update above.
            return update(resolver, values, "file_path=?", new String[]{filePath});
        }

        /**
         * Matches rows at either path, so one call can touch both the row at the old location and
         * any row already at the new one.
         */
        public static int update(ContentResolver resolver, String sourcePath, String targetPath,
                                 ContentValues values) {
            return update(resolver, values, "file_path=? or file_path=?", new String[]{sourcePath, targetPath});
        }

        /**
         * 通过文件路径查询文件详情
         */
        public static AlbumFile queryByPath(ContentResolver resolver, String filePath) {
            // Delegates to the group-or-path lookup with an empty group id and returns the
            // earliest matching row by date_create, or null.
            return query(resolver, "", filePath);
        }

        /**
         * Returns the rows sharing a short name, oldest first. The selection carries "group by
         * id", which gives one row per id, and MAX_CASE_STITCH_TYPE adds the stitched flag. The
         * result is empty when nothing matches; after an IllegalAccessException it holds the rows
         * mapped before the error.
         */
        public static List<AlbumFile> queryByShortName(ContentResolver resolver, String shortName) {
            final List<AlbumFile> fileDetailList = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = query(resolver, new String[]{
                                "id",
                                "group_id",
                                "display_name",
                                "short_name",
                                "file_path",
                                "size",
                                "resolution",
                                "date_create",
                                "display_time",
                                "date_modify",
                                "media_type",
                                "count",
                                "duration",
                                "stitch_type",
                                "stitch_state",
                                MAX_CASE_STITCH_TYPE,
                                "fix_data_count",
                                "fittings_type",
                                "stitch_time",
                        },
                        "short_name=? group by id", new String[]{shortName}, "date_create");
                // Each row is mapped into a fresh AlbumFile so that the list entries never share
                // an instance.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        AlbumFile fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new AlbumFile());
                        // The mapped short_name is compared again with the argument before the row
                        // is kept.
                        if (TextUtils.equals(fileDetail.short_name, shortName)) {
                            fileDetailList.add(fileDetail);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return fileDetailList;
        }

        /**
         * Returns the earliest row whose group_id or file_path matches, or null; only the first
         * cursor row is mapped.
         */
        private static AlbumFile query(ContentResolver resolver, String groupId,
                                       String filePath) {
            AlbumFile fileDetail = null;
            Cursor cursor = null;
            try {
                cursor = query(resolver,
                        null,
                        "group_id=? or file_path=?",
                        new String[]{groupId, filePath}, "date_create");
                if (cursor != null && cursor.moveToFirst()) {
                    fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new AlbumFile());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return fileDetail;
        }

        /**
         * Returns the id of the earliest row matching the group or the path, and -1 when there is
         * no row or the cursor is null. The lint suppression covers getColumnIndex, which can
         * return -1; "id" is the only projected column, so it is present. Runtime exceptions are
         * not caught.
         */
        @SuppressLint("Range")
        public static int queryId(ContentResolver resolver, String groupId,
                                  String filePath) {
            int id;
            Cursor cursor = null;
            try {
                cursor = query(resolver,
                        new String[]{"id"},
                        "group_id=? or file_path=?",
                        new String[]{groupId, filePath}, "date_create");
                if (cursor != null && cursor.moveToFirst()) {
                    final int columnIndex = cursor.getColumnIndex("id");
                    id = cursor.getInt(columnIndex);
                } else {
                    id = -1;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return id;
        }


        /**
         * Re-syncs a files row with the file or directory now at file, where fileDetail is the
         * stored row. It returns -1 when the file is gone, and deletes the row at that path when
         * MediaFactory rejects the file. It then either rewrites the row by short_name or keeps it
         * and looks up its id. A directory then has each accepted child indexed into the detail
         * table followed by stale-row cleanup; a single file gets only its own detail row synced.
         */
        public static int update(ContentResolver resolver, File file,
                                 AlbumFile fileDetail) {
            int result = -1;
            String destPath = file.getAbsolutePath();
            if (!file.exists()) {
                LogHelper.d(TAG, "insert target file is not exist from file_path=" + destPath);
                return result;
            }
            // Whether the file on disk still sits at the path stored in the row.
            boolean isPathEquals = TextUtils.equals(destPath, fileDetail.file_path);
            try {
                AlbumFile newFileDetail = MediaFactory.createAlbumFile(file, fileDetail.group_id);
                if (newFileDetail == null) {
                    LogHelper.w(TAG, "update warning ,file wrongful, need delete :" + destPath);
                    result = deleteByPath(resolver, destPath, false);
                    return result;
                }
                //package copy 保留同步状态，防止新增时的默认状态复位
                newFileDetail.fix_data_count = fileDetail.fix_data_count;

                LogHelper.d(TAG, "update old path : " + newFileDetail.file_path);
                // Each storage check below classifies both paths as inside or outside this storage
                // root.
                String sdPrefix = StorageDirs.getRootOrDefault().getAbsolutePath();

                // Because && binds tighter than ||, this is true when the target is a DNG at the
                // stored path, or when the paths differ and the stored path was a DNG. For
                // example, target "/a/x.dng" equal to the stored path gives true, and target
                // "/b/x.jpg" with stored "/a/x.dng" also gives true.
                boolean isDngAndSameDir = MediaPathUtils.isDngPath(destPath) && isPathEquals || !isPathEquals && MediaPathUtils.isDngPath(fileDetail.file_path);
                // True when the target is not a DNG and the stored row was unstitched or the new
                // one is stitched, so a stitched row is not overwritten by an unstitched non-DNG
                // file on this rule alone.
                boolean isStitchNoDngAndSameDir = !MediaPathUtils.isDngPath(destPath) && (!fileDetail.isStitch() || newFileDetail.isStitch());
                // True when the stored path is under the storage root and the target is not.
                boolean isOld2SD = !destPath.startsWith(sdPrefix) && fileDetail.file_path.startsWith(sdPrefix);
                // True when both paths are on the same side of the storage root, whether both are
                // inside it or both outside.
                boolean isSameDir = destPath.startsWith(sdPrefix) && fileDetail.file_path.startsWith(sdPrefix) || !destPath.startsWith(sdPrefix) && !fileDetail.file_path.startsWith(sdPrefix);
                LogHelper.d(TAG, "update check dng:" + isDngAndSameDir + ",file:" + isStitchNoDngAndSameDir + ",sameDir:" + isSameDir + ",sd:" + isOld2SD);
                // A rewrite matches by short_name, so every files row sharing that short name
                // receives the new values. When no condition holds, the row is left unchanged and
                // its id becomes result, which still lets child scanning go ahead.
                if (isDngAndSameDir && isSameDir
                        || isStitchNoDngAndSameDir && isSameDir
                        /* 原目录是sd卡，目标目录为设备存储  */
                        || isOld2SD) {
                    result = update(resolver, MediaFactory.createContentValues(newFileDetail), "short_name=?",
                            new String[]{newFileDetail.short_name});
                    LogHelper.i(TAG, "update data result :" + result
                            + " ,isPathEquals:" + isPathEquals);
                } else {
                    // This gives -1 when no row matches the stored group or path, and the check
                    // below then returns early.
                    result = queryId(resolver, fileDetail.group_id, fileDetail.file_path);
                    LogHelper.w(TAG, "update filter :" + destPath
                            + ", id:" + result);
                }

                // Only the queryId branch can yield -1 here. The rewrite returns the provider's
                // count, so a rewrite that touched 0 rows still continues to scanning.
                if (result == -1) {
                    return result;
                }
                if (file.isDirectory()) {
                    // Image groups accept .jpg, .dng and .raw children; other groups accept .mp4
                    // except names ending in preview.mp4. For example, "clip_preview.mp4" is
                    // rejected and "clip.mp4" is accepted.
                    boolean isImage = MediaPathUtils.isKnownFileType(newFileDetail.media_type);
                    File[] children = file.listFiles((file1, name) -> {
                        return isImage && (name.endsWith(".jpg")
                                || name.endsWith(".dng")
                                || name.endsWith(".raw"))
                                || !isImage && name.endsWith(".mp4") && !name.endsWith("preview.mp4");
                    });
                    // listFiles returns null when the path cannot be listed; the method then
                    // returns without indexing children or running the stale cleanup.
                    if (children == null) {
                        return result;
                    }
                    List<TourInfo.TourImageEntry> tourInfo = null;
                    // For the "trp" and "trv" types a child is indexed only if its name prefix,
                    // taken by MediaFileUtils.getFileNamePrefix, equals an entry in the tour
                    // info's image list. The check relies on TourImageEntry equality.
                    boolean isTour = TextUtils.equals("trp", newFileDetail.media_type)
                            || TextUtils.equals("trv", newFileDetail.media_type);
                    if (isTour) {
                        TourInfo info = TourInfoReader.readTourInfo(file);
                        // When the tour info cannot be read, tourInfo stays null and every child
                        // of the tour directory is skipped and logged.
                        if (info != null) {
                            tourInfo = info.images;
                        }
                    }
                    for (File child : children) {
                        LogHelper.d(TAG, "update query dir child:" + child.getName());
                        if (isTour) {
                            if (tourInfo != null && tourInfo.contains(new TourInfo.TourImageEntry(MediaFileUtils.getFileNamePrefix(child.getName())))) {
                                PiMediaStore.Files.insertOrUpdateDetail(resolver, newFileDetail.media_type,
                                        newFileDetail.group_id, child);
                            } else {
                                LogHelper.w(TAG, "update tour child filter :" + child.getAbsolutePath());
                            }
                        } else {
                            // Outside tours, every accepted child is indexed except names ending
                            // in stitching.mp4.
                            if (!child.getName().endsWith("stitching.mp4")) {
                                PiMediaStore.Files.insertOrUpdateDetail(resolver, newFileDetail.media_type,
                                        newFileDetail.group_id, child);
                            }
                        }
                    }
                    //扫描后删除未知图片
                    PiMediaStore.Files.deleteDetailByGroupIdAndScanDate(resolver, newFileDetail.group_id,
                            newFileDetail.date_scan, newFileDetail.media_type);
                } else {
                    LogHelper.d(TAG, "update query data :" + file.getName());
                    // A single file returns result when its detail row was inserted or rewritten,
                    // and -1 when insertOrUpdateDetail only refreshed date_scan.
                    return PiMediaStore.Files.insertOrUpdateDetail(resolver, newFileDetail.media_type,
                            newFileDetail.group_id, file) ? result : -1;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Sends a full detail rewrite to the table for the type. The known-file check runs first,
         * so a type that passes both checks goes to Images; any other type gives -1 with no write.
         */
        public static int updateDetail(ContentResolver resolver, String groupId,
                                       String mediaType, File file) {
            if (MediaPathUtils.isKnownFileType(mediaType)) {
                return PiMediaStore.Images.update(resolver, groupId, mediaType, file);
            } else if (MediaPathUtils.isVideoType(mediaType)) {
                return PiMediaStore.Videos.update(resolver, groupId, mediaType, file);
            }
            return -1;
        }

        /**
         * 更新扫描时间到最新
         */
        public static int updateDetailScanTime(ContentResolver resolver, String groupId,
                                               String mediaType, File file) {
            if (MediaPathUtils.isKnownFileType(mediaType)) {
                return PiMediaStore.Images.updateDetailScanTime(resolver, groupId, file);
            } else if (MediaPathUtils.isVideoType(mediaType)) {
                return PiMediaStore.Videos.updateDetailScanTime(resolver, groupId, file);
            }
            return -1;
        }


        /**
         * Returns the new row's URI, or null when the provider throws a RuntimeException.
         */
        public static Uri insert(@NotNull ContentResolver resolver, @NotNull Uri uri,
                                 @NotNull ContentValues values) {
            Uri insertUri = null;
            try {
                insertUri = resolver.insert(uri, values);
            } catch (RuntimeException e) {
                LogHelper.e(TAG, "insert file error", e);
            }
            return insertUri;
        }

        /**
         * An empty media type is replaced by the type derived from the file. The result is the new
         * detail row's URI string, or null when the type suits neither table or the insert failed.
         */
        public static String insertDetail(ContentResolver resolver, String mediaType,
                                          String groupId, File file) {
            String detailUri = null;
            if (TextUtils.isEmpty(mediaType)) {
                mediaType = MediaPathUtils.getFileType(file);
            }
            if (MediaPathUtils.isKnownFileType(mediaType)) {
                detailUri = PiMediaStore.Images.insert(resolver, groupId, mediaType, file);
            } else if (MediaPathUtils.isVideoType(mediaType)) {
                detailUri = PiMediaStore.Videos.insert(resolver, groupId, mediaType, file);
            }
            return detailUri;
        }

        /**
         * Returns false only when the stored row is current and just its date_scan is refreshed,
         * and true after an insert attempt or a rewrite, including an insert that wrote nothing.
         * For example, lastModified 1000 against a stored date_modify of 1000 with the same
         * group_id refreshes the scan time and returns false.
         */
        public static boolean insertOrUpdateDetail(ContentResolver resolver, String mediaType,
                                                   String groupId, File file) {
            boolean result = true;
            if (TextUtils.isEmpty(mediaType)) {
                mediaType = MediaPathUtils.getFileType(file);
            }
            // This is null when no row exists at the path, when the stored file is gone, or when
            // the type suits neither table; in the last case insertDetail writes nothing either.
            BaseAlbumDetail fileDetail = queryDetail(resolver, mediaType, file.getAbsolutePath());
            LogHelper.d(TAG, "insertOrUpdateDetail query result :" + fileDetail);
            if (fileDetail == null) {
                insertDetail(resolver, mediaType, groupId, file);
            } else {
                // 修改时间与数据库不符，或group_id变化都更新新数据
                if (file.lastModified() != fileDetail.date_modify ||
                        !TextUtils.equals(groupId, fileDetail.group_id)) {
                    updateDetail(resolver, groupId, mediaType, file);
                } else {
                    updateDetailScanTime(resolver, groupId, mediaType, file);
                    result = false;
                }
            }
            return result;
        }

        /**
         * Clears everything last scanned before scanDate: first the files rows, then the video and
         * image detail rows with the same cutoff. A runtime error from the files delete propagates
         * before either detail table is touched.
         */
        public static int deleteByScanDate(ContentResolver resolver, long scanDate) {
            int result = delete(resolver, "date_scan<?",
                    new String[]{String.valueOf(scanDate)});
            LogHelper.d(TAG, "deleteByScanDate files result:" + result);
            if (result != -1) {
                PiMediaStore.Videos.delete(resolver, "date_scan<?",
                        new String[]{String.valueOf(scanDate)});
                PiMediaStore.Images.delete(resolver, "date_scan<?",
                        new String[]{String.valueOf(scanDate)});
            }
            return result;
        }

        /**
         * Derives the media type and group key from the file name. isDeleteGroup chooses between
         * removing detail rows for the whole short-name group and removing only what sits at this
         * exact path.
         */
        public static int deleteByPath(ContentResolver resolver, String filePath, boolean isDeleteGroup) {
            File file = new File(filePath);
            String mediaType = MediaPathUtils.getFileType(file);
            final String shortName = MediaPathUtils.getGroupKey(file.getName());
            if (isDeleteGroup) {
                return deleteGroup(resolver, filePath, shortName, mediaType);
            } else {
                return deleteByPath(resolver, filePath, mediaType);
            }
        }

        /**
         * Removes the files row at the exact path, then the detail rows at that path in the table
         * chosen by mediaType; the return value is the files-table count.
         */
        public static int deleteByPath(ContentResolver resolver, String filePath, String mediaType) {
            int result = delete(resolver, "file_path=?", new String[]{filePath});
            if (result != -1) {
                deleteDetail(resolver, "file_path=?", new String[]{filePath}, mediaType);
            }
            return result;
        }

        /**
         * The short-name group is read before the delete because the row at filePath, and its
         * group_id, would no longer be returned afterwards. If the files row went away, all detail
         * rows of each group id are removed; otherwise only detail rows whose path starts with
         * filePath are, for example "/d/g1/a.jpg" for filePath "/d/g1".
         */
        public static int deleteGroup(ContentResolver resolver, String filePath,
                                      String shortName, String mediaType) {
            final List<AlbumFile> groupFileInfoList = queryByShortName(resolver, shortName);
            int result = delete(resolver, "file_path=?", new String[]{filePath});
            final boolean isFileDeleted = result > 0;
            // When no row shares the short name, the method returns the files-table delete count.
            if (groupFileInfoList.size() > 0) {
                for (AlbumFile groupFileInfo : groupFileInfoList) {
                    // result is overwritten by each detail delete. The branch follows whether the
                    // files row was deleted, and the method returns the last count it got.
                    if (isFileDeleted) {
                        result = deleteDetailByGroupId(resolver, groupFileInfo.group_id, mediaType);
                    } else {
                        result = deleteDetail(resolver, "group_id=? and file_path like ?",
                                new String[]{groupFileInfo.group_id, filePath + "%"}, mediaType);
                    }
                }
            }
            return result;
        }

        /**
         * Removes the detail rows for one display name inside a group.
         */
        private static int deleteDetailGroupAndDisplay(ContentResolver resolver, String groupId,
                                                       String mediaType, String displayName) {
            return deleteDetail(resolver, "group_id=? and display_name=?",
                    new String[]{groupId, displayName}, mediaType);
        }

        /**
         * Removes every detail row of a group in the table chosen by media type.
         */
        private static int deleteDetailByGroupId(ContentResolver resolver,
                                                 String groupId, String mediaType) {
            return deleteDetail(resolver, "group_id=?", new String[]{groupId}, mediaType);
        }

        /**
         * Matches rows of the group scanned strictly before scanDate; a row stamped at exactly
         * scanDate is kept.
         */
        public static int deleteDetailByGroupIdAndScanDate(ContentResolver resolver,
                                                           String groupId, long scanDate,
                                                           String mediaType) {
            return deleteDetail(resolver, "group_id=? and date_scan<?",
                    new String[]{groupId, String.valueOf(scanDate)}, mediaType);
        }

        /**
         * Checks the video type before the known-file type. It returns -1 when neither matches,
         * and otherwise the detail table's count, or -1 after a caught provider failure.
         */
        private static int deleteDetail(ContentResolver resolver, String query, String[] args, String mediaType) {
            int result = -1;
            if (MediaPathUtils.isVideoType(mediaType)) {
                result = PiMediaStore.Videos.delete(resolver, query, args);
            } else if (MediaPathUtils.isKnownFileType(mediaType)) {
                result = PiMediaStore.Images.delete(resolver, query, args);
            }
            LogHelper.d(TAG, "deleteDetail result:" + result);
            return result;
        }

        /**
         * Uncaught delete on the files table that returns the provider's count.
         */
        private static int delete(ContentResolver resolver, String query, String[] args) {
            return resolver.delete(CONTENT_URI, query, args);
        }

        /**
         * Returns null when the type suits neither table, when no row exists at the path, or when
         * the stored file no longer exists.
         */
        private static BaseAlbumDetail queryDetail(ContentResolver resolver, String mediaType,
                                                   String filePath) {
            BaseAlbumDetail fileDetail = null;
            if (MediaPathUtils.isKnownFileType(mediaType)) {
                fileDetail = PiMediaStore.Images.queryByPath(resolver, filePath);
            } else if (MediaPathUtils.isVideoType(mediaType)) {
                fileDetail = PiMediaStore.Videos.queryByPath(resolver, filePath);
            }
            return fileDetail;
        }

        /**
         * Uses the default projection and no stitch filter.
         */
        public static List<AlbumFile> query(ContentResolver resolver,
                                            long startTime, long endTime, int count, @SortType String sortType,
                                            String... mediaType) {
            return query(resolver, startTime, endTime, count, sortType, null, mediaType);
        }

        public static List<AlbumFile> query(ContentResolver resolver,
                                            long startTime, long endTime, int count, @SortType String sortType,
                                            String[] projection, String... mediaType) {
            // The value 10 means "no stitch_type filter" in the overload below.
            int stitchType = 10;
            return query(resolver, startTime, endTime, count, sortType, stitchType, projection, mediaType);
        }

        /**
         * Builds a quoted IN list, so {"jpg","mp4"} becomes "media_type in ('jpg','mp4') and
         * date_create>=? and date_create<? ". The time range is half-open, [startTime, endTime).
         * The limit rides on the sort order, so count 20 gives "date_create <sortType> limit 20".
         */
        public static List<AlbumFile> query(ContentResolver resolver,
                                            long startTime, long endTime, int count, @SortType String sortType,
                                            int stitchType, String[] projection, String... mediaType) {
            LogHelper.d(TAG, "query startTime=" + startTime + " endTime=" + endTime + " sortType=" + sortType);
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mediaType.length; i++) {
                builder.append("\'").append(mediaType[i]).append("\'");
                if (i < mediaType.length - 1) {
                    builder.append(",");
                }
            }
            String queryString = "media_type in (" + builder + ") and date_create>=? and date_create<? ";
            String[] queryArgs = {String.valueOf(startTime), String.valueOf(endTime)};
            // Any stitchType other than 10 is appended as a literal equality test rather than a
            // bound argument.
            if (10 != stitchType) {
                queryString += "and stitch_type =" + stitchType;
            }
            final List<AlbumFile> detailList = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = query(resolver,
                        projection == null ? new String[]{
                                "id",
                                "group_id",
                                "display_name",
                                "short_name",
                                "file_path",
                                "size",
                                "resolution",
                                "date_create",
                                "display_time",
                                "date_modify",
                                "stitch_type",
                                "fittings_type",
                                "media_type",
                                "count",
                                "duration",
                                "fix_data_count",
                        } : projection,
                        queryString, queryArgs, "date_create " + sortType + " limit " + count);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Each row becomes its own AlbumFile; the rows keep the cursor's sort
                        // order.
                        final AlbumFile fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new AlbumFile());
                        detailList.add(fileDetail);
                    } while (cursor.moveToNext());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return detailList;
        }

        /**
         * Returns rows in the half-open time window whose stitch_state is -1 or -2, ordered by
         * stitch_time in sortType order and limited to count rows. Both states are passed as bound
         * arguments.
         */
        public static List<AlbumFile> queryStitchQueue(ContentResolver resolver,
                                                       long startTime, long endTime, @SortType String sortType, int count, String[] projection) {
            LogHelper.d(TAG, "queryStitchQueue startTime=" + startTime + " endTime=" + endTime + " count=" + count);

            final String queryString = "date_create>=? and date_create<? and stitch_state in(?,?)";
            final String[] queryArgs = {
                    String.valueOf(startTime),
                    String.valueOf(endTime),
                    String.valueOf(-1),
                    String.valueOf(-2),
            };
            final List<AlbumFile> detailList = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = query(resolver,
                        projection == null ? new String[]{
                                "id",
                                "group_id",
                                "display_name",
                                "short_name",
                                "file_path",
                                "size",
                                "resolution",
                                "date_create",
                                "display_time",
                                "date_modify",
                                "stitch_type",
                                "media_type",
                                "count",
                                "duration",
                                "stitch_state",
                                "stitch_time",
                                "fittings_type",
                        } : projection,
                        queryString, queryArgs, "stitch_time " + sortType + " limit " + count);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        final AlbumFile fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new AlbumFile());
                        detailList.add(fileDetail);
                    } while (cursor.moveToNext());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return detailList;
        }


        /**
         * Maps each media_type to the short names of its (short_name, media_type) groups whose
         * file exists on disk. The always-true "0==0" predicate exists so that the GROUP BY can
         * ride in the selection. A type whose files are all gone still gets an empty list, because
         * the list is created before the existence check. Any exception is logged and the map
         * built so far is returned.
         */
        public static HashMap<String, List<String>> queryCountAsMediaType(ContentResolver resolver) {
            final HashMap<String, List<String>> countByType = new HashMap<>();
            long startTime = System.currentTimeMillis();
            LogHelper.d(TAG, "queryCountAsMediaType start ");
            try {
                final Cursor cursor = query(resolver,
                        new String[]{
                                "media_type",
                                "short_name",
                                "file_path",
                        },
                        "0==0 group by short_name,media_type",
                        null, "date_create");
                if (cursor != null) {
                    LogHelper.d(TAG, "queryCountAsMediaType end :" + (System.currentTimeMillis() - startTime)
                            + " ,count: " + cursor.getCount());
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                String mediaType = cursor.getString(cursor.getColumnIndex("media_type"));
                                String shortName = cursor.getString(cursor.getColumnIndex("short_name"));
                                String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
                                List<String> shortNames = countByType.get(mediaType);
                                if (shortNames == null) {
                                    shortNames = new ArrayList<>();
                                    countByType.put(mediaType, shortNames);
                                }
                                // Each kept row costs a file-system existence check on the main
                                // thread of whatever caller runs this.
                                if (new File(filePath).exists()) {
                                    shortNames.add(shortName);
                                } else {
                                    LogHelper.w(TAG, "queryCountAsMediaType exists filter :" + filePath);
                                }
                            } while (cursor.moveToNext());
                            LogHelper.d(TAG, "queryCountAsMediaType finish :" + (System.currentTimeMillis() - startTime));
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, "queryCountAsMediaType err :" + e.getMessage());
            }
            return countByType;
        }

        /**
         * Counts existing files with one cursor row per short_name, restricted to the given types,
         * or all types when the list is null or empty. excludeDng drops .dng and .raw names and
         * unlinked files. excludeUnStitch drops files that are only unstitched, except "plv" rows
         * with stitch_type 5. Any exception ends counting with the total so far.
         */
        public static int queryCountByMediaType(ContentResolver resolver, List<String> mediaTypes,
                                                boolean excludeDng, boolean excludeUnStitch) {
            int result = 0;
            String queryString;
            if (mediaTypes != null && mediaTypes.size() > 0) {
                final StringBuilder mediaTypeBuilder = new StringBuilder();
                for (int i = 0; i < mediaTypes.size(); i++) {
                    String mediaType = mediaTypes.get(i);
                    mediaTypeBuilder.append("\'").append(mediaType).append("\'");
                    if (i < mediaTypes.size() - 1) {
                        mediaTypeBuilder.append(",");
                    }
                }
                queryString = "media_type in (" + mediaTypeBuilder + ") group by short_name";
            } else {
                queryString = "0==0 group by short_name";
            }
            long startTime = System.currentTimeMillis();
            LogHelper.d(TAG, "queryCountByMediaType start ");
            try {
                final Cursor cursor = query(resolver,
                        new String[]{
                                "media_type",
                                "file_path",
                                "stitch_type",
                        },
                        queryString,
                        null, "date_create");
                if (cursor != null) {
                    LogHelper.d(TAG, "queryCountByMediaType end :" + (System.currentTimeMillis() - startTime)
                            + " ,count: " + cursor.getCount());
                    // One scratch AlbumFile is reused for every row, and only file_path and
                    // media_type are set before the MediaPathUtils checks, so those checks see
                    // only these two fields from the current row.
                    AlbumFile fileDetail = new AlbumFile();
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                String mediaType = cursor.getString(cursor.getColumnIndex("media_type"));
                                String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
                                int stitchType = cursor.getInt(cursor.getColumnIndex("stitch_type"));
                                File file = new File(filePath);
                                boolean isExist = file.exists();
                                if (!isExist) {
                                    LogHelper.w(TAG, "queryCountByMediaType filter exists :" + filePath);
                                } else {
                                    String fileName = file.getName();
                                    fileDetail.file_path = filePath;
                                    fileDetail.media_type = mediaType;
                                    // This reads as excludeDng && (dng || raw || unlinked), so
                                    // with excludeDng false none of these names are filtered.
                                    if (excludeDng && (fileName.endsWith(".dng") || (file.getName().endsWith(".raw")
                                            || MediaPathUtils.isUnlinkedFile(fileDetail)))) {
                                        LogHelper.w(TAG, "queryCountByMediaType filter :" + filePath);
                                    } else {
                                        boolean isOnlyVideo = TextUtils.equals(mediaType, "plv")
                                                && stitchType == 5;
                                        // A row is counted when unstitched filtering is off, when
                                        // it is a "plv" row with stitch_type 5, or when it is not
                                        // an only-unstitched file.
                                        if (!excludeUnStitch || isOnlyVideo || !MediaPathUtils.isOnlyUnstitchedFile(fileDetail)) {
                                            result++;
                                        } else {
                                            LogHelper.w(TAG, "queryCountByMediaType filter :" + filePath);
                                        }
                                    }
                                }
                            } while (cursor.moveToNext());
                            LogHelper.d(TAG, "queryCountAsMediaType finish :" + (System.currentTimeMillis() - startTime));
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, "queryCountAsMediaType err :" + e.getMessage());
            }
            return result;
        }

        /**
         * Maps each stitch_type to the short names of its (short_name, stitch_type) groups.
         * Excluded media types are skipped before any list is created; the rest are kept only when
         * the file exists and is not a .dng or .raw name, an unlinked file or an only-unstitched
         * file. Errors are logged and the partial map is returned.
         */
        public static HashMap<Integer, List<String>> queryCountAsStitchType(ContentResolver resolver, List<String> excludeMediaTypes) {
            final HashMap<Integer, List<String>> countByType = new HashMap<>();
            long startTime = System.currentTimeMillis();
            LogHelper.d(TAG, "queryCountAsStitchType start ");
            try {
                final Cursor cursor = query(resolver,
                        new String[]{
                                "stitch_type",
                                "short_name",
                                "file_path",
                                "media_type",
                        },
                        "0==0 group by short_name,stitch_type",
                        null, "date_create");
                if (cursor != null) {
                    LogHelper.d(TAG, "queryCountAsMediaType end cost(" + (System.currentTimeMillis() - startTime) + ")"
                            + " ,count: " + cursor.getCount());
                    try {
                        if (cursor.moveToFirst()) {
                            // A single scratch AlbumFile is reused across rows, carrying only
                            // media_type and file_path for the MediaPathUtils checks.
                            AlbumFile fileDetail = new AlbumFile();
                            do {
                                String mediaType = cursor.getString(cursor.getColumnIndex("media_type"));
                                if (excludeMediaTypes != null && excludeMediaTypes.contains(mediaType)) {
                                    // continue inside do-while jumps to the loop condition, so
                                    // moveToNext still advances past the skipped row.
                                    continue;
                                }
                                int countType = cursor.getInt(cursor.getColumnIndex("stitch_type"));
                                String shortName = cursor.getString(cursor.getColumnIndex("short_name"));
                                String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
                                List<String> shortNames = countByType.get(countType);
                                // A stitch type with no usable rows still appears in the map with
                                // an empty list.
                                if (shortNames == null) {
                                    shortNames = new ArrayList<>();
                                    countByType.put(countType, shortNames);
                                }
                                File file = new File(filePath);
                                if (file.exists()) {
                                    fileDetail.media_type = mediaType;
                                    fileDetail.file_path = filePath;
                                    //拼接队列去掉dng
                                    boolean isNormalFile;
                                    if (file.getName().endsWith(".dng")
                                            || file.getName().endsWith(".raw")
                                            || MediaPathUtils.isUnlinkedFile(fileDetail)
                                            || MediaPathUtils.isOnlyUnstitchedFile(fileDetail)) {
                                        LogHelper.w(TAG, "queryCountAsMediaType filter :" + filePath);
                                        isNormalFile = false;
                                    } else {
                                        isNormalFile = true;
                                    }
                                    if (isNormalFile) {
                                        shortNames.add(shortName);
                                    }
                                } else {
                                    LogHelper.w(TAG, "queryCountAsMediaType exists filter :" + filePath);
                                }
                            } while (cursor.moveToNext());
                            LogHelper.d(TAG, "queryCountAsMediaType finish :" + (System.currentTimeMillis() - startTime));
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, "queryCountAsMediaType err :" + e.getMessage());
            }
            return countByType;
        }
    }


    /**
     * Accessors for the videos detail table; detail rows are built from the file together with the
     * stitch directory that MediaPathUtils.getVideoInStitchDir finds for it.
     */
    public static final class Videos extends BaseMediaDetail {
        private static final String TAG = "Videos";
        public static final String TABLE_NAME = "videos";

        /**
         * Table code; process_files uses 0x4.
         */
        public static final int CODE = 0x3;

        public static final Uri CONTENT_URI = Uri.parse("content://com.pi.pilot.gallery.external.provider"
                + File.separatorChar + TABLE_NAME);

        /**
         * 更新扫描时间到最新
         */
        public static int updateDetailScanTime(ContentResolver resolver, String groupId,
                                               File filePath) {
            // Refreshes date_scan for the video row matching both path and group.
            return BaseMediaDetail.updateDetailScanTime(resolver, CONTENT_URI, groupId, filePath);
        }

        /**
         * Rewrites the video row at the file's path with freshly built values. It returns -1 when
         * createVideoDetail gives null or when parsing or reflection fails.
         */
        public static int update(ContentResolver resolver,
                                 String groupId, String mediaType, File file) {
            int result = -1;
            try {
                final File stitchDir = MediaPathUtils.getVideoInStitchDir(file);
                final VideoDetail fileDetail = MediaFactory.createVideoDetail(file, stitchDir, groupId, mediaType);
                if (fileDetail != null) {
                    result = update(resolver, CONTENT_URI, file.getAbsolutePath(), MediaFactory.createContentValues(fileDetail));
                }
            } catch (ParseException | IllegalAccessException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Returns the new row's URI string, or null when no detail could be built or the insert
         * failed; parse and reflection errors are logged.
         */
        public static String insert(ContentResolver resolver, String groupId,
                                    String mediaType, File file) {
            Uri uri = null;
            VideoDetail fileDetail = null;
            try {
                final File stitchDir = MediaPathUtils.getVideoInStitchDir(file);
                fileDetail = MediaFactory.createVideoDetail(file, stitchDir, groupId, mediaType);
                if (fileDetail != null) {
                    uri = insert(resolver, CONTENT_URI, MediaFactory.createContentValues(fileDetail));
                }
                LogHelper.d(TAG, "insert video data :" + fileDetail
                        + ",result:" + uri);
            } catch (ParseException | IllegalAccessException e) {
                Log.e(TAG, "Failed to insert image", e);
                e.printStackTrace();
            }
            return uri != null ? uri.toString() : null;
        }

        /**
         * For example, group "g1" and name "a.mp4" give the table URI followed by
         * "?group_id=g1&display_name=a.mp4".
         */
        public static Uri obtainThumbnailsUri(String groupId, String displayName) {
            return CONTENT_URI.buildUpon().appendQueryParameter("group_id", groupId)
                    .appendQueryParameter("display_name", displayName).build();
        }

        /**
         * Takes the earliest row by date_create for the group and display name and returns null if
         * its file no longer exists; the finally block closes the cursor even on that early
         * return.
         */
        public static VideoDetail query(ContentResolver resolver,
                                        String groupId, String displayName) {
            VideoDetail fileDetail = null;
            Cursor cursor = null;
            try {
                cursor = query(resolver, CONTENT_URI, groupId, displayName);
                if (cursor != null && cursor.moveToFirst()) {
                    fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new VideoDetail());
                    if (!new File(fileDetail.file_path).exists()) {
                        return null;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return fileDetail;
        }

        /**
         * Returns preview_path only when it is non-empty and exists on disk, and null otherwise;
         * every exception is caught, and the cursor is closed by try-with-resources.
         */
        public static String queryPreviewVideo(Context context, String filePath) {
            try (Cursor cursor = context.getContentResolver().query(CONTENT_URI,
                    new String[]{"preview_path"},
                    "file_path=?", new String[]{filePath}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String previewVideoPath
                            = cursor.getString(cursor.getColumnIndex("preview_path"));
                    if (!TextUtils.isEmpty(previewVideoPath) && new File(previewVideoPath).exists()) {
                        return previewVideoPath;
                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, "queryPreviewVideo " + filePath + ",,err: " + e.getMessage());
            }
            return null;
        }

        /**
         * Uses the full column set and returns null when no row exists or when the stored file is
         * gone.
         */
        public static VideoDetail queryByPath(ContentResolver resolver, String filePath) {
            Cursor cursor = null;
            VideoDetail fileDetail = null;
            try {
                cursor = queryByPath(resolver, CONTENT_URI, null, filePath);
                if (cursor != null && cursor.moveToFirst()) {
                    fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new VideoDetail());
                    if (!new File(fileDetail.file_path).exists()) {
                        return null;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return fileDetail;
        }

        /**
         * Collects existing videos of a group from a cursor grouped by stitch_type. A null
         * stitchType array defaults to {10}, which accepts any type. A row is added when it
         * matches a requested type; with filterStitchOnly it is also added when it is stitched or
         * unstitched. Duplicates are skipped through VideoDetail's equals.
         */
        public static List<VideoDetail> query(ContentResolver resolver,
                                              String groupId, boolean filterStitchOnly, int... stitchType) {
            final List<VideoDetail> fileDetailList = new ArrayList<>();
            if (stitchType == null) {
                stitchType = new int[]{10};
            }
            try {
                final Cursor cursor = query(resolver, CONTENT_URI, null, groupId, "stitch_type");
                if (cursor != null) {
                    try {
                        // Index of the last entry added only through the stitched-or-unstitched
                        // branch. Entries are only appended, so later adds never shift this index.
                        int addIndex = -1;
                        if (cursor.moveToFirst()) {
                            do {
                                VideoDetail fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new VideoDetail());
                                // The group_id comparison repeats the selection's filter on the
                                // mapped object, and rows whose file is gone are dropped.
                                if (TextUtils.equals(fileDetail.group_id, groupId) && new File(fileDetail.file_path).exists()) {
                                    for (int selectType : stitchType) {
                                        if (selectType == fileDetail.stitch_type
                                                || selectType == 10) {
                                            // 判断是否添加，且不为空
                                            if (!fileDetailList.contains(fileDetail)) {
                                                fileDetailList.add(fileDetail);
                                            }
                                        } else if (filterStitchOnly && (fileDetail.isStitch() || fileDetail.isUnStitch())) {
                                            if (!fileDetailList.contains(fileDetail)) {
                                                fileDetailList.add(fileDetail);
                                                addIndex = fileDetailList.size() - 1;
                                            }
                                        }
                                    }
                                }
                            } while (cursor.moveToNext());
                            // Drop the last entry added only for being stitched or unstitched
                            if (filterStitchOnly && fileDetailList.size() > 1 && addIndex >= 0) {
                                fileDetailList.remove(addIndex);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return fileDetailList;
        }

        /**
         * Returns the deleted count, or -1 when the provider threw.
         */
        public static int delete(ContentResolver resolver, String query, String[] args) {
            return BaseMediaDetail.delete(resolver, CONTENT_URI, query, args);
        }
    }

    /**
     * Accessors for the images detail table; detail rows are built from the file together with the
     * companion file that MediaPathUtils.getOtherStitchFileOf finds for it.
     */
    public static final class Images extends BaseMediaDetail {
        private static final String TAG = "Images";
        public static final String TABLE_NAME = "images";

        public static final int CODE = 0x2;

        public static final Uri CONTENT_URI = Uri.parse("content://com.pi.pilot.gallery.external.provider"
                + File.separatorChar + TABLE_NAME);


        /**
         * 更新扫描时间
         */
        public static int updateDetailScanTime(ContentResolver resolver, String groupId,
                                               File file) {
            // Refreshes date_scan for the image row matching both path and group.
            return BaseMediaDetail.updateDetailScanTime(resolver, CONTENT_URI, groupId, file);
        }

        /**
         * 更新数据
         */
        public static int update(ContentResolver resolver,
                                 String groupId, String mediaType,
                                 File file) {
            int result = -1;
            try {
                final File stitchFile = MediaPathUtils.getOtherStitchFileOf(file);
                final ImageDetail fileDetail = MediaFactory.createImageDetail(file, stitchFile, groupId, mediaType);
                if (fileDetail != null) {
                    result = update(resolver, CONTENT_URI, file.getAbsolutePath(), MediaFactory.createContentValues(fileDetail));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Returns the new row's URI string, or null when no detail could be built or the insert
         * failed; the log line also records the file's length.
         */
        public static String insert(ContentResolver resolver, String groupId,
                                    String mediaType, File file) {
            Uri uri = null;
            ImageDetail fileDetail;
            try {
                final File stitchFile = MediaPathUtils.getOtherStitchFileOf(file);
                fileDetail = MediaFactory.createImageDetail(file, stitchFile, groupId, mediaType);
                if (fileDetail != null) {
                    uri = insert(resolver, CONTENT_URI, MediaFactory.createContentValues(fileDetail));
                }
                LogHelper.d(TAG, "insert image data :" + fileDetail
                        + ",result:" + uri
                        + ",fileSize:" + file.length());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Failed to insert image", e);
                e.printStackTrace();
            }
            return uri != null ? uri.toString() : null;
        }

        /**
         * Has the same shape as Videos.obtainThumbnailsUri, with group_id and display_name as
         * query parameters on the images URI.
         */
        public static Uri obtainThumbnailsUri(String groupId, String displayName) {
            return CONTENT_URI.buildUpon().appendQueryParameter("group_id", groupId)
                    .appendQueryParameter("display_name", displayName).build();
        }

        /**
         * Takes the earliest row by date_create for the group and display name and returns null if
         * its file no longer exists; the cursor is closed in finally.
         */
        public static ImageDetail query(ContentResolver resolver,
                                        String groupId, String displayName) {
            ImageDetail fileDetail = null;
            Cursor cursor = null;
            try {
                cursor = query(resolver, CONTENT_URI, groupId, displayName);
                if (cursor != null && cursor.moveToFirst()) {
                    fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new ImageDetail());
                    if (!new File(fileDetail.file_path).exists()) {
                        return null;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return fileDetail;
        }

        /**
         * The narrowed projection includes date_modify and group_id, which insertOrUpdateDetail
         * compares. Fields outside the projection keep whatever value a new ImageDetail starts
         * with.
         */
        public static ImageDetail queryByPath(ContentResolver resolver, String filePath) {
            ImageDetail fileDetail = null;
            Cursor cursor = null;
            try {
                cursor = queryByPath(resolver, CONTENT_URI, new String[]{
                        "id",
                        "group_id",
                        "display_name",
                        "short_name",
                        "file_path",
                        "size",
                        "resolution",
                        "date_create",
                        "display_time",
                        "date_modify",
                        "media_type",
                        "stitch_state",
                        "stitch_type",
                        "altitude",
                        "latitude",
                        "longitude",
                }, filePath);
                if (cursor != null && cursor.moveToFirst()) {
                    fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new ImageDetail());
                    if (!new File(fileDetail.file_path).exists()) {
                        return null;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return fileDetail;
        }

        /**
         * Returns one row per short_name within the group, with MAX_CASE_STITCH_TYPE giving the
         * stitched flag for each short name. A row is kept only if its group_id matches and its
         * file exists; after a reflection error the list holds the rows mapped so far.
         */
        public static List<ImageDetail> query(ContentResolver resolver, String groupId) {
            final List<ImageDetail> fileDetailList = new ArrayList<>();
            try {
                final Cursor cursor = query(resolver, CONTENT_URI,
                        new String[]{
                                "id",
                                "group_id",
                                "display_name",
                                "short_name",
                                "file_path",
                                "size",
                                "resolution",
                                "date_create",
                                "display_time",
                                "date_modify",
                                "media_type",
                                "stitch_state",
                                "stitch_type",
                                "altitude",
                                "latitude",
                                "longitude",
                                "artist",
                                "mode",
                                "manufacturer",
                                MAX_CASE_STITCH_TYPE,
                        },
                        groupId, "short_name");
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                ImageDetail fileDetail = MediaFactory.assembleFieldsFromCursor(cursor, new ImageDetail());
                                if (TextUtils.equals(fileDetail.group_id, groupId) && new File(fileDetail.file_path).exists()) {
                                    fileDetailList.add(fileDetail);
                                }
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return fileDetailList;
        }

        /**
         * Returns the deleted count, or -1 when the provider threw.
         */
        public static int delete(ContentResolver resolver, String query, String[] args) {
            return BaseMediaDetail.delete(resolver, CONTENT_URI, query, args);
        }
    }
}
