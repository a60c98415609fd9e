/*
 * Turns scanned media paths into table rows and writes them to the gallery database that
 * PiMediaLib holds. insertFile and updateFile pick a row builder from the target file's type
 * (video, tour, or other image). The builder returns InsetRowData pairs for the files, images and
 * videos tables, and execInsert or execUpdate then applies the whole list in one transaction. In
 * each builder only the first path (index 0) yields the album row in files, while each qualifying
 * image or video yields a detail row. clearData and getAllSdcardFiles select rows whose file_path
 * lies outside a base directory, and updateScanTime stamps date_scan for a group.
 */
package com.pi.pilot.core.media;

import app.media.file.MediaPathUtils;
import app.media.file.VideoMetadata;
import tour.TourInfo;
import tour.TourInfoReader;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pi.pilot.core.media.album.AlbumFile;
import com.pi.pilot.core.media.album.ImageDetail;
import com.pi.pilot.core.media.album.VideoDetail;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.core.media.util.MediaFactory;
import com.pi.pilot.core.media.util.MediaFileConfigUtilsKt;
import com.pi.pilot.core.media.util.MediaFileUtils;
import com.pi.pilot.core.media.util.MetadataUtils;
import com.pi.pilot.core.media.util.Mp4UdtaReader;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class MediaScanSqlHelper {

    private static final String TAG = MediaScanSqlHelper.class.getSimpleName();

    /**
     * Deletes from files, images and videos every row whose file_path does not start with
     * baseFileDir. All three deletes run in one transaction, so a failure in any of them rolls
     * back all three. Returns false if the database is unavailable or a delete throws.
     */
    public static boolean clearData(String baseFileDir) {
        SQLiteDatabase db = PiMediaLib.self().getWritableDatabase();
        if (db == null) {
            return false;
        }
        LogHelper.d(TAG, "clearData :" + baseFileDir + ",DB: " + db);
        db.beginTransaction();
        try {
            String where = "file_path not like ?";
            // The pattern is the directory plus '%'. With baseFileDir "/base", a row at
            // "/other/a.jpg" is removed while "/base/a.jpg" and also "/baseline/x" are kept.
            // SQLite LIKE ignores ASCII case and treats any '_' or '%' inside the directory as a
            // wildcard.
            String[] args = {baseFileDir + "%"};
            int del = db.delete("files", where, args);
            int img = db.delete("images", where, args);
            int video = db.delete("videos", where, args);
            LogHelper.d(TAG, "clearData " + " delete: " + del + " ,image:" + img + ",video:" + video);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }

        return true;
    }

    /**
     * Builds image rows for one group: a file path yields one detail row, and a directory path
     * yields one detail row per usable image inside it. Only paths[0] contributes the album row
     * for files. An IllegalAccessException from row conversion stops the loop, and the rows built
     * so far are returned.
     */
    public static List<InsetRowData> createImageSQL(String group_id, String fileType, List<String> paths) {
        List<InsetRowData> result = new ArrayList<>();
        try {
            File file;
            for (int i = 0, size = paths.size(); i < size; i++) {
                String p = paths.get(i);
                file = new File(p);
                // A plain file must be larger than 10 * 1024 = 10240 bytes to be used; a directory
                // path falls through to the next branch instead.
                if (file.isFile() && file.length() > 10 * 1024) {
                    MetadataUtils.ExifInfo exifInfo = MetadataUtils.readExifInfo(file);

                    // For a single-file group the album row is added before the image row and is
                    // built from the same EXIF data.
                    if (i == 0) {
                        AlbumFile albumFile = MediaFactory.createAlbumFileAsImage(file, group_id, fileType, exifInfo);
                        if (null != albumFile) {
                            MediaFileConfigUtilsKt.fillFileConfig(albumFile);
                            InsetRowData row = createSQL("files", albumFile);
                            result.add(row);
                        }
                    }

                    ImageDetail detail = MediaFactory.createImageDetail(file, group_id, fileType, exifInfo);
                    if (null != detail) {
                        InsetRowData row2 = createSQL("images", detail);
                        result.add(row2);
                    }

                    LogHelper.d(TAG, "createImageSQL i:" + i + "," + p + ",," + detail);
                } else if (file.isDirectory()) {
                    HashMap<String, String> counter = new HashMap<>();
                    File[] images = MediaPathUtils.listImageAndRawFiles(file);
                    if (null != images && images.length > 0) {
                        long totalSize = 0;
                        AlbumFile albumFile = null;
                        List<String> filterRaw = new ArrayList<>();
                        for (File img : images) {
                            // Directory entries below 10240 bytes are dropped; an entry of exactly
                            // 10240 bytes is kept.
                            if (img.length() < 10 * 1024) {
                                LogHelper.w(TAG, "createImageSQL filter image by size :" + img.getAbsolutePath());
                                continue;
                            }

                            // A .dng or .raw entry is replaced by the file getJpgFileForRaw
                            // returns, when it returns one, and that file's EXIF and size are used
                            // from here on.
                            File realFile = MediaPathUtils.getJpgFileForRaw(img.getAbsolutePath(), ".dng", ".raw");

                            // filterRaw records every path that already produced a detail row, so
                            // these checks skip any later entry resolving to the same file, such
                            // as a JPEG listed after a raw entry that was already mapped to it.
                            if (null != realFile && filterRaw.contains(realFile.getAbsolutePath())) {
                                LogHelper.w(TAG, "createImageSQL filter ==> " + img.getAbsolutePath());
                                continue;
                            }

                            File repFile = realFile != null ? realFile : img;
                            if (filterRaw.contains(repFile.getAbsolutePath())) {
                                LogHelper.w(TAG, "createImageSQL filter ==> " + repFile.getAbsolutePath());
                                continue;
                            }

                            MetadataUtils.ExifInfo exifInfoJ = MetadataUtils.readExifInfo(repFile);
                            // The album row is created from the first usable entry's EXIF but
                            // describes the directory itself, not that entry.
                            if (i == 0 && null == albumFile) {
                                albumFile = MediaFactory.createAlbumFileAsImage(file, group_id, fileType, exifInfoJ);
                                MediaFileConfigUtilsKt.fillFileConfig(albumFile);
                            }

                            String curName = repFile.getName();
                            String key = MediaPathUtils.getGroupKey(curName);
                            totalSize += repFile.length();
                            // counter keeps one name per group key, so its size counts distinct
                            // keys: three entries where two share a key give count 2, while
                            // totalSize still adds all three lengths.
                            counter.put(key, curName);
                            ImageDetail detail = MediaFactory.createImageDetail(repFile, group_id, fileType, exifInfoJ);
                            if (null != detail) {
                                InsetRowData row2 = createSQL("images", detail);
                                result.add(row2);
                                filterRaw.add(repFile.getAbsolutePath());
                            }

                            LogHelper.d(TAG, "createImageSQL j :" + p + ",," + detail);
                        }

                        // Here the album row goes last, once count and size are known; if no entry
                        // passed the filters, no files row is written.
                        if (i == 0 && null != albumFile) {
                            albumFile.count = counter.size();
                            albumFile.size = totalSize;
                            InsetRowData row = createSQL("files", albumFile);
                            result.add(row);
                        } else {
                            LogHelper.d(TAG, "createImageSQL ==> " + i + ",, " + p + ",," + albumFile);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds video rows for one group by resolving each existing path to the file whose metadata
     * is read. A directory resolves to the video getVideoFile returns, and a plain file to a video
     * from getVideoInStitchDir or else to itself. Only paths[0] adds the files row, with count 1.
     * An IllegalAccessException or ParseException ends the loop and returns the rows built so far.
     */
    public static List<InsetRowData> createVideoSQL(String group_id, String fileType, List<String> paths) {
        List<InsetRowData> lst = new ArrayList<>();
        try {
            File file;
            for (int i = 0, size = paths.size(); i < size; i++) {
                String p = paths.get(i);
                file = new File(p);
                if (file.exists()) {
                    boolean isNestFile = false;
                    File target = file;
                    if (file.isDirectory()) {
                        target = MediaPathUtils.getVideoFile(file);
                        // Videos under 100 * 1024 = 102400 bytes are skipped, as is a directory
                        // where no video is found.
                        if (null == target || target.length() < 100 * 1024) {
                            LogHelper.w(TAG, "filter video child file :" + p);
                            continue;
                        }
                    } else {
                        if (file.length() < 100 * 1024) {
                            LogHelper.w(TAG, "filter video file by size :" + p);
                            continue;
                        }

                        File video = MediaPathUtils.getVideoInStitchDir(file);
                        if (null != video) {
                            target = video;
                            // isNestFile marks that metadata comes from the found video while the
                            // detail row is still built for the original path.
                            isNestFile = true;
                        }
                    }
                    VideoMetadata videoMetaData = MetadataUtils.readMetadata(target.getAbsolutePath());
                    Mp4UdtaReader udtaReader = Mp4UdtaReader.obtainModel(target);

                    if (i == 0) {
                        AlbumFile albumFile = MediaFactory.createAlbumFileAsVideo(file, group_id, fileType, videoMetaData, udtaReader);
                        if (null != albumFile) {
                            albumFile.count = 1;
                            // Album size is the directory's total length for a directory, or the
                            // found video's parent directory total when the target was swapped.
                            // Otherwise it is the file's own length.
                            if (file.isDirectory()) {
                                albumFile.size = MediaFileUtils.getDirLength(file);
                            } else if (target != file) {
                                albumFile.size = MediaFileUtils.getDirLength(target.getParentFile());
                            } else albumFile.size = file.length();
                            MediaFileConfigUtilsKt.fillFileConfig(albumFile);
                            InsetRowData row = createSQL("files", albumFile);
                            lst.add(row);
                        }
                    }

                    // For a nested file the detail row names the original file; otherwise it names
                    // the target, which for a directory is the video inside it.
                    VideoDetail detail = MediaFactory.createVideoDetail(isNestFile ? file : target, group_id, fileType, videoMetaData, udtaReader);
                    if (null != detail) {
                        InsetRowData row2 = createSQL("videos", detail);
                        lst.add(row2);
                    }
                }
            }
        } catch (IllegalAccessException | ParseException e) {
            e.printStackTrace();
        }

        return lst;
    }

    /**
     * Builds rows for tour groups. Each directory path is read through TourInfoReader, and each
     * listed entry is looked up as "<name>.jpg" inside it, with the file type fixed to "trp".
     * Non-directory paths and directories without a tour image list are skipped. Only paths[0] can
     * produce the files row.
     */
    public static List<InsetRowData> createTourImageSql(String group_id, List<String> paths) {
        List<InsetRowData> lst = new ArrayList<>();
        for (int i = 0, size = paths.size(); i < size; i++) {
            String path = paths.get(i);
            File file = new File(path);
            if (file.isDirectory()) {
                TourInfo tourInfo = TourInfoReader.readTourInfo(file);
                if (null != tourInfo && tourInfo.images != null && tourInfo.images.size() > 0) {
                    AlbumFile albumFile = null;
                    long totalSize = 0;
                    int count = 0;
                    // The try covers one directory, so a conversion failure drops the rest of that
                    // directory's rows, but the loop still moves on to the next path.
                    try {
                        for (int col = 0, col_size = tourInfo.images.size(); col < col_size; col++) {
                            TourInfo.TourImageEntry im = tourInfo.images.get(col);
                            File img = new File(file, im.name + ".jpg");
                            // Missing entries and files under 10240 bytes are logged and not
                            // counted.
                            if (img.exists() && img.length() >= 10 * 1024) {
                                MetadataUtils.ExifInfo exifInfo = MetadataUtils.readExifInfo(img);
                                // only the image that creates the album entry takes the tour's group id
                                String tmpId = group_id;
                                // The album row is made from the first accepted image of paths[0]
                                // and takes the tour's group id and display name in place of the
                                // passed ones.
                                if (i == 0 && null == albumFile) {
                                    albumFile = MediaFactory.createAlbumFileAsImage(file, group_id, "trp", exifInfo);
                                    if (null != albumFile) {
                                        tmpId = tourInfo.groupId;
                                        albumFile.group_id = tmpId;
                                        albumFile.display_name = tourInfo.displayName;
                                    } else {
                                        LogHelper.w(TAG, "scan filter tour image illegal :" + img.getAbsolutePath());
                                        // If no album row can be made, the whole tour is
                                        // abandoned: no further images are read and no files row
                                        // is added.
                                        break;
                                    }
                                }

                                totalSize += img.length();

                                ImageDetail detail = MediaFactory.createImageDetail(img, tmpId, "trp", exifInfo);
                                if (null != detail) {
                                    InsetRowData row2 = createSQL("images", detail);
                                    lst.add(row2);
                                }
                                // count also includes images whose detail row came back null, so
                                // it can be higher than the number of images rows added.
                                count++;
                            } else {
                                LogHelper.w(TAG, "createTourImageSql filter : illegal file ! " + img.getAbsolutePath());
                            }
                        }

                        if (i == 0 && null != albumFile) {
                            albumFile.count = count;
                            albumFile.size = totalSize;
                            InsetRowData row = createSQL("files", albumFile);
                            lst.add(row);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogHelper.w(TAG, "createTourImageSql filter : no json file ! " + file.getAbsolutePath());
                }
            }
        }

        return lst;
    }

    /**
     * Converts obj to column values through MediaFactory.createContentValues and pairs them with
     * the target table; the conversion's IllegalAccessException is passed on to the caller.
     */
    private static <T> InsetRowData createSQL(String table, T obj) throws IllegalAccessException {
        ContentValues contentValues = MediaFactory.createContentValues(obj);
        return new InsetRowData(table, contentValues);
    }

    /**
     * Inserts all rows in one transaction. CONFLICT_REPLACE removes any existing row that clashes
     * on a unique or primary key before inserting, so a rescan overwrites rather than fails. An
     * exception leaves the transaction unmarked, so every row of the batch is rolled back.
     */
    private static void execInsert(List<InsetRowData> lst) {
        SQLiteDatabase db = PiMediaLib.self().getWritableDatabase();
        db.beginTransaction();
        try {
            for (InsetRowData data : lst) {
                String path = data.contentValues.getAsString("file_path");
                // Rows without a file_path, or whose file no longer exists, are not written; this
                // covers files removed between scanning and writing.
                if (!TextUtils.isEmpty(path) && new File(path).exists())
                {
                    long result = db.insertWithOnConflict(data.table, null, data.contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    LogHelper.d(TAG, "scan ----> " + data.table + "==> " + path + ",result:" + result);
                }
                LogHelper.w(TAG, "scan ----> re insert :" + path);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Applies rows to existing records of one group in a single transaction, rolling back the
     * whole batch if any statement throws. files rows, and every row when isScanTime is true,
     * update all records with that group_id. Other rows are matched by group_id and display_name,
     * and are inserted when nothing matched.
     */
    private static void execUpdate(List<InsetRowData> lst, String sourceId, boolean isScanTime) {
        String where = "group_id=?";
        String[] args = {sourceId};
        SQLiteDatabase db = PiMediaLib.self().getWritableDatabase();
        if (null == db) return;

        // rowData remembers the row being applied so the error log can show which one failed.
        InsetRowData rowData = null;
        db.beginTransaction();
        try {
            // nameArgs is reused: slot 0 stays the group id, and slot 1 is overwritten with each
            // row's display_name.
            String[] nameArgs = new String[2];
            nameArgs[0] = sourceId;
            for (InsetRowData data : lst) {
                rowData = data;
                int result;
                if (TextUtils.equals(data.table, "files") || isScanTime) {
                    result = db.updateWithOnConflict(data.table, data.contentValues, where, args, SQLiteDatabase.CONFLICT_REPLACE);
                } else {
                    String fileName = data.contentValues.getAsString("display_name");
                    nameArgs[1] = fileName;
                    result = db.updateWithOnConflict(data.table, data.contentValues, "group_id=? and display_name=? ", nameArgs, SQLiteDatabase.CONFLICT_REPLACE);
                    // An image or video added since the last scan has no record to update, so it
                    // is inserted instead. For example, a group gaining a third picture updates
                    // two rows and inserts one.
                    if (result == 0) {
                        long t = db.insertWithOnConflict(data.table, null, data.contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                        LogHelper.d(TAG, "execUpdate result:0 ,need re insert :" + t + "," + fileName);
                    }
                }
                LogHelper.d(TAG, "execUpdate " + data.table + ",result: " + result);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogHelper.w(TAG, "execUpdate err :" + where + "," + Arrays.toString(args) + "," + e.getMessage());
            if (null != rowData) {
                LogHelper.w(TAG, "execUpdate err :" + rowData.table + "," + rowData.contentValues.toString());
            }
        } finally {
            db.endTransaction();
        }
    }

    // paths of all stored files that lie outside the given base directory
    public static List<String> getAllSdcardFiles(String baseFileDir) {
        // Returns null when the database is unavailable and an empty list when no row matches; the
        // same prefix pattern as clearData selects paths not under baseFileDir.
        SQLiteDatabase db = PiMediaLib.self().getWritableDatabase();
        LogHelper.d(TAG, "getAllSdcardFile :" + baseFileDir + ", " + db);
        if (db == null) return null;

        List<String> lst = new ArrayList<>();
        db.beginTransaction();
        String where = "file_path not like ?";
        String[] args = {baseFileDir + "%"};
        // try-with-resources closes the cursor. The transaction only wraps this read, and a query
        // error is printed, leaving the rows gathered so far as the result.
        try (Cursor cursor = db.query("files", new String[]{"file_path"},
                where, args, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex("file_path"));
                    lst.add(path);
                } while (cursor.moveToNext());
            }
            LogHelper.d(TAG, "getAllSdcardFile result size: " + lst.size());
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return lst;
    }

    /**
     * Picks a row builder from targetFile's type and applies it to every path in allFile: video
     * types go to createVideoSQL, "trp" to createTourImageSql, and other known types to
     * createImageSQL. An unknown type builds nothing and no insert happens; otherwise the rows go
     * to execInsert, even when the list is empty.
     */
    public static void insertFile(File targetFile, List<String> allFile, String group_id) {
        LogHelper.d(TAG, "insertFile target file ："
                + targetFile.getAbsolutePath() + ",allFileSize: " + allFile.size());
        List<InsetRowData> toInsert = null;
        String type = MediaPathUtils.getFileType(targetFile);
        if (MediaPathUtils.isVideoType(type)) {
            toInsert = MediaScanSqlHelper.createVideoSQL(group_id, type, allFile);
        } else if (MediaPathUtils.isKnownFileType(type)) {
            if ("trp".equals(type)) {
                toInsert = MediaScanSqlHelper.createTourImageSql(group_id, allFile);
            } else toInsert = MediaScanSqlHelper.createImageSQL(group_id, type, allFile);
        }

        if (null != toInsert) {
            LogHelper.d(TAG, "insertFile scan size :" + toInsert.size() + " ,from :" + targetFile.getAbsolutePath());
            MediaScanSqlHelper.execInsert(toInsert);
        } else {
            LogHelper.w(TAG, "insertFile scan size 0 :");
        }
    }

    /**
     * Uses the same dispatch as insertFile, but sends the rows through execUpdate with isScanTime
     * false. The album row rewrites every files record of group_id, while detail rows are matched
     * by display_name or else inserted.
     */
    public static void updateFile(String group_id, File targetFile, List<String> allFile) {
        LogHelper.d(TAG, "updateFile target file ："
                + targetFile.getAbsolutePath() + ",allFileSize: " + allFile.size());
        List<InsetRowData> toUpdate = null;
        String type = MediaPathUtils.getFileType(targetFile);
        if (MediaPathUtils.isVideoType(type)) {
            toUpdate = MediaScanSqlHelper.createVideoSQL(group_id, type, allFile);
        } else if (MediaPathUtils.isKnownFileType(type)) {
            if ("trp".equals(type)) {
                toUpdate = MediaScanSqlHelper.createTourImageSql(group_id, allFile);
            } else toUpdate = MediaScanSqlHelper.createImageSQL(group_id, type, allFile);
        }

        if (null != toUpdate) {
            LogHelper.d(TAG, "updateFile scan size :" + toUpdate.size());
            MediaScanSqlHelper.execUpdate(toUpdate, group_id, false);
        } else {
            LogHelper.w(TAG, "updateFile scan size 0 :" + allFile);
        }
    }

    /**
     * Stamps the current time into date_scan for every record of the group: always in files, and
     * in videos or images depending on type, while an unknown type touches files only. All rows
     * share the one ContentValues, and isScanTime true makes execUpdate match on group_id alone.
     */
    public static void updateScanTime(String group_id, File file, String type) {
        LogHelper.d(TAG, "updateScanTime target file scan time :" + file.getAbsolutePath());
        List<InsetRowData> toUpdate = new ArrayList<>();
        ContentValues contentValues = new ContentValues();
        contentValues.put("date_scan", System.currentTimeMillis());
        toUpdate.add(new InsetRowData("files", contentValues));
        if (MediaPathUtils.isVideoType(type)) {
            toUpdate.add(new InsetRowData("videos", contentValues));
        } else if (MediaPathUtils.isKnownFileType(type)) {
            toUpdate.add(new InsetRowData("images", contentValues));
        }
        MediaScanSqlHelper.execUpdate(toUpdate, group_id, true);
    }

    public MediaScanSqlHelper() {
    }

    /**
     * Holds a pending write as a table name plus its column values; execInsert and execUpdate read
     * both fields directly.
     */
    public static final class InsetRowData {
        public final String table;
        public final ContentValues contentValues;

        public InsetRowData(String table, ContentValues contentValues) {
            this.table = table;
            this.contentValues = contentValues;
        }
    }
}
