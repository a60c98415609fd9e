/*
 * Adapts the PiMediaSql interface onto the PiMediaStore helpers and the platform ContentResolver,
 * so most operations take a ContentResolver from the caller's Context and delegate. Most methods
 * catch any exception and return a fixed value instead: -1 for deletes, null for queries, and 0
 * for counts and updates. The overloads of query, queryVideoDetail and deleteByPath each lead into
 * one fuller overload that fills in defaults. The three update methods share one pattern: build
 * ContentValues, look up the partner stitch path, then update either one row or both rows
 * together.
 */
package com.pi.pilot.core.media;

import app.media.file.MediaPathUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.pi.pilot.common.core.album.SortType;
import com.pi.pilot.core.media.album.AlbumFile;
import com.pi.pilot.core.media.album.ImageDetail;
import com.pi.pilot.core.media.album.VideoDetail;
import com.pi.pilot.core.media.inter.PiMediaSql;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.core.media.util.MediaFileConfigUtilsKt;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class PiMediaSqlImpl implements PiMediaSql {

    /**
     * Log tag used by the LogHelper calls in queryPreviewVideo and the update methods.
     */
    private static final String TAG = PiMediaSqlImpl.class.getSimpleName();

    /**
     * Delegates with deleteStitchPathFirst set to false.
     */
    @Override
    public int deleteByPath(Context context, String path) {
        return deleteByPath(context, path, false);
    }

    @Override
    public int deleteByPath(Context context, String path, boolean deleteStitchPathFirst) {
        // -1 comes only from the catch below, so any other value is whatever
        // PiMediaStore.Files.deleteByPath reported.
        try {
            return PiMediaStore.Files.deleteByPath(context.getContentResolver(), path, deleteStitchPathFirst);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public Uri obtainFileThumbnailsUri(String path) {
        // Unlike most methods here there is no try/catch, so anything thrown by PiMediaStore
        // reaches the caller.
        return PiMediaStore.Files.obtainThumbnailsUri(path);
    }

    @Override
    public Uri obtainImageThumbnailsUri(String path, String suffix) {
        // No try/catch here either, so exceptions propagate.
        return PiMediaStore.Images.obtainThumbnailsUri(path, suffix);
    }

    /**
     * Passes null for columns and leaves the column choice to the fuller overload.
     */
    @Override
    public List<AlbumFile> query(Context context, long afterTimeParams, long beforeTimeParams, int queryMediaType, @SortType String sortOrder, String... queryExpressions) {
        return query(context, afterTimeParams, beforeTimeParams, queryMediaType, null, sortOrder, queryExpressions);
    }

    @Override
    public List<AlbumFile> query(Context context, long afterTimeParams, long beforeTimeParams, int queryMediaType, String[] columns, @SortType String sortOrder, String... queryExpressions) {
        // Fixes the fittings-type argument at 10 and moves queryMediaType after sortOrder for the
        // eight-argument overload, e.g. query(ctx, a, b, 2, cols, order) becomes query(ctx, a, b,
        // 10, cols, order, 2).
        return query(context, afterTimeParams, beforeTimeParams, 10, columns, sortOrder, queryMediaType, queryExpressions);
    }

    @Override
    public AlbumFile queryByPath(Context context, String albumPath) {
        try {
            // Any exception yields null, so a null result does not tell an error apart from a null
            // returned by PiMediaStore itself.
            return PiMediaStore.Files.queryByPath(context.getContentResolver(), albumPath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<AlbumFile> queryByShortName(Context context, String shortName) {
        try {
            return PiMediaStore.Files.queryByShortName(context.getContentResolver(), shortName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public HashMap<String, List<String>> queryCountAsMediaType(Context context) {
        try {
            return PiMediaStore.Files.queryCountAsMediaType(context.getContentResolver());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public HashMap<Integer, List<String>> queryCountAsStitchType(Context context, List<String> files) {
        try {
            return PiMediaStore.Files.queryCountAsStitchType(context.getContentResolver(), files);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int queryCountByMediaType(Context context, List<String> mediaTypes, boolean excludeDng, boolean excludeUnStitch) {
        try {
            // On exception control falls through to return 0, so an error looks the same as a zero
            // count.
            return PiMediaStore.Files.queryCountByMediaType(context.getContentResolver(), mediaTypes, excludeDng, excludeUnStitch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public List<ImageDetail> queryImageDetail(Context context, String albumPath) {
        try {
            return PiMediaStore.Images.query(context.getContentResolver(), albumPath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String queryPreviewVideo(Context context, String albumPath) {
        // An album directory resolves to its "0.mp4" child, e.g. "/dcim/album" becomes
        // "/dcim/album/0.mp4"; a missing path and a missing child both log the original albumPath
        // and return null.
        File file = new File(albumPath);
        if (!file.exists()) {
            LogHelper.w(TAG, "filter : source file is not exists !" + albumPath);
            return null;
        }
        if (file.isDirectory()) {
            file = new File(file, "0.mp4");
            if (!file.exists()) {
                LogHelper.w(TAG, "filter : source file is not exists !" + albumPath);
                return null;
            }
            albumPath = file.getAbsolutePath();
        }
        // No try/catch, so an exception from PiMediaStore.Videos.queryPreviewVideo reaches the
        // caller; the Context itself is passed through, not a ContentResolver.
        return PiMediaStore.Videos.queryPreviewVideo(context, albumPath);
    }

    @Override
    public List<AlbumFile> queryStitchQueue(Context context, long afterTimeParams, long beforeTimeParams, String[] columns, int state, @SortType String sortOrder) {
        try {
            // Argument order differs from this method's own: sortOrder comes before state, and
            // columns come last.
            return PiMediaStore.Files.queryStitchQueue(context.getContentResolver(), afterTimeParams, beforeTimeParams, sortOrder, state, columns);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<VideoDetail> queryVideoDetail(Context context, String albumPath) {
        // Defaults excludeInvalidation to false and filterSize to the single value 10.
        return queryVideoDetail(context, albumPath, false, 10);
    }

    @Override
    public List<VideoDetail> queryVideoDetail(Context context, String albumPath, boolean excludeInvalidation, int... filterSize) {
        try {
            return PiMediaStore.Videos.query(context.getContentResolver(), albumPath, excludeInvalidation, filterSize);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int updateFittings(Context context, @NotNull String albumPath, int newFittings) {
        try {
            // The media config file is written before the database; if a later step throws, the
            // catch logs and returns 0 while the config change stays in place.
            MediaFileConfigUtilsKt.updateFileFittings(albumPath, newFittings);
            ContentResolver contentResolver = context.getContentResolver();
            // When getOtherStitchPath gives an empty result only albumPath's row is updated;
            // otherwise the two-path update applies the same values to both rows.
            String otherStitchPath = MediaPathUtils.getOtherStitchPath(albumPath);
            ContentValues values = new ContentValues();
            values.put("fittings_type", newFittings);
            if (TextUtils.isEmpty(otherStitchPath)) {// 没有拼接文件
                return PiMediaStore.Files.update(contentResolver, albumPath, values);
            } else {// 拼接文件一起处理
                return PiMediaStore.Files.update(contentResolver, albumPath, otherStitchPath, values);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "updateFittings : " + albumPath + "," + newFittings + ",error: " + e.getMessage());
        }
        return 0;
    }

    @Override
    public int updateStitchFittings(Context context, String albumPath, int flag, long stitchTime, int fittingsType) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String otherStitchPath = MediaPathUtils.getOtherStitchPath(albumPath);
            // The config file goes to the partner when albumPath contains "_s" and a partner
            // exists, and to albumPath itself otherwise; the database step still covers both rows
            // whenever a partner exists.
            if (albumPath.contains("_s") && !TextUtils.isEmpty(otherStitchPath)) {
                MediaFileConfigUtilsKt.updateFileFittings(otherStitchPath, fittingsType);
            } else {
                MediaFileConfigUtilsKt.updateFileFittings(albumPath, fittingsType);
            }
            // All three columns go into one ContentValues, so state, time and fittings type change
            // together in a single update call.
            ContentValues values = new ContentValues();
            values.put("stitch_state", flag);
            values.put("stitch_time", stitchTime);
            values.put("fittings_type", fittingsType);
            if (TextUtils.isEmpty(otherStitchPath)) {// 没有拼接文件
                return PiMediaStore.Files.update(contentResolver, albumPath, values);
            } else {// 拼接文件一起处理
                return PiMediaStore.Files.update(contentResolver, albumPath, otherStitchPath, values);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "updateStitchFittings : " + albumPath + "," + flag + ",error: " + e.getMessage());
        }
        return 0;
    }

    @Override
    public int updateStitchInfo(Context context, String albumPath, int flag, long stitchTime) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Same flow as updateStitchFittings, but with no config-file write and no fittings
            // column: only stitch_state and stitch_time change.
            String otherStitchPath = MediaPathUtils.getOtherStitchPath(albumPath);
            ContentValues values = new ContentValues();
            values.put("stitch_state", flag);
            values.put("stitch_time", stitchTime);
            if (TextUtils.isEmpty(otherStitchPath)) {// 没有拼接文件
                return PiMediaStore.Files.update(contentResolver, albumPath, values);
            } else {// 拼接文件一起处理
                return PiMediaStore.Files.update(contentResolver, albumPath, otherStitchPath, values);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "updateStitchInfo : " + albumPath + "," + flag + ",error: " + e.getMessage());
        }
        return 0;
    }

    /**
     * PiMediaStore.Files.query takes queryMediaType and sortOrder before fittingsType, so the
     * arguments are reordered here.
     */
    @Override
    public List<AlbumFile> query(Context context, long afterTimeParams, long beforeTimeParams, int fittingsType,
                                 String[] columns, String sortOrder, int queryMediaType, String... queryExpressions) {
        try {
            return PiMediaStore.Files.query(context.getContentResolver(), afterTimeParams, beforeTimeParams,
                    queryMediaType, sortOrder, fittingsType, columns, queryExpressions);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Raw provider queries against the image, video and file URIs; the caller owns the returned
     * Cursor and must close it, and null means either an exception here or a null from
     * ContentResolver.query.
     */
    @Override
    public Cursor queryImageDetail(Context context, String[] columns, String where, String[] whereArgs, String orderBy) {
        try {
            return context.getContentResolver().query(PiMediaStore.Images.CONTENT_URI,
                    columns, where, whereArgs, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Cursor queryVideoDetail(Context context, String[] columns, String where, String[] whereArgs, String orderBy) {
        try {
            return context.getContentResolver().query(PiMediaStore.Videos.CONTENT_URI,
                    columns, where, whereArgs, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Cursor query(Context context, String[] columns, String where, String[] selectionArgs, String sortOrder) {
        try {
            return context.getContentResolver().query(PiMediaStore.Files.CONTENT_URI,
                    columns, where, selectionArgs, sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The class keeps no state, so any instance behaves the same.
     */
    public PiMediaSqlImpl() {
    }
}
