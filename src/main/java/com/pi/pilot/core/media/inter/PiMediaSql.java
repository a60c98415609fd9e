/*
 * Contract for the media database. It covers reading AlbumFile lists by time window, directory
 * level and media type. It looks up image and video detail as mapped lists or raw cursors, counts
 * or groups by media and stitch type, updates stitch and accessory fields by path, and deletes by
 * path or where clause. Only the two thumbnail URI builders take no Context. Any Cursor returned
 * belongs to the caller, who must close it.
 */
package com.pi.pilot.core.media.inter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.pi.pilot.common.core.album.SortType;
import com.pi.pilot.core.media.album.AlbumFile;
import com.pi.pilot.core.media.album.ImageDetail;
import com.pi.pilot.core.media.album.VideoDetail;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PiMediaSql {

    //根据media读取所有列表
    List<AlbumFile> query(Context context, long fromMillisecond, long dateToMillisecond, int directoryLevel,
                          String[] projection, @SortType String orderBy, String... media);


    List<AlbumFile> query(Context context, long fromMillisecond, long dateToMillisecond, int directoryLevel,
                          String[] projection, String orderBy, int columnSelect, String... media);

    int updateStitchInfo(Context context, String targetPath, int stitchType, long dateModify);


    int updateFittings(@NotNull Context context, @NotNull String path, int fittingsType);

    /**
     * Unlike the list queries, media comes as an array in the middle instead of trailing varargs.
     */
    List<AlbumFile> queryStitchQueue(Context context, long fromMillisecond,
                                     long dateToMillisecond, String[] media, int directoryLevel,
                                     @SortType String orderBy);

    /**
     * Takes the same path, stitch type and modify time as updateStitchInfo, plus the accessory
     * type, so both can be set in one call.
     */
    int updateStitchFittings(Context context, String targetPath, int stitchType, long dateModify, int fittingsType);

    /**
     * Deletes by file path, with an isMedia flag. The overload below deletes by a raw where clause
     * instead.
     */
    int deleteByPath(Context context, String filepath, boolean isMedia);

    /**
     * Overload that filters by a minimum file count instead of a directory level and projection.
     */
    List<AlbumFile> query(Context context, long fromMillisecond, long dateToMillisecond,
                          int albummMinFileCount, @SortType String albumFileSortOrder,
                          String... mediaColumns);


    List<AlbumFile> queryByShortName(Context context, String where);

    /**
     * encode_types is varargs, so a call may pass none. excludeRemote is a separate boolean
     * filter.
     */
    List<VideoDetail> queryVideoDetail(final Context context, String where, boolean excludeRemote, int... encode_types);

    Cursor queryImageDetail(Context context, String[] projection, String where,
                            String[] selectionArgs, String orderBy);


    List<ImageDetail> queryImageDetail(Context context, String where);

    int queryCountByMediaType(Context context, List<String> mediaTypes, boolean excludeDng, boolean excludeUnStitch);

    /**
     * Cursor form of the video detail query; the list form below takes only a where clause.
     */
    Cursor queryVideoDetail(Context context, String[] projection, String where,
                            String[] selectionArgs, String orderBy);

    List<VideoDetail> queryVideoDetail(Context context, String where);

    Cursor query(Context context, String[] projection, String selection,
                 String[] selectionArgs, String orderBy);


    AlbumFile queryByPath(Context context, String path);


    int deleteByPath(Context context, String where);

    /**
     * Groups string lists under String keys; the stitch-type variant below keys them by Integer.
     */
    HashMap<String, List<String>> queryCountAsMediaType(Context context);

    HashMap<Integer, List<String>> queryCountAsStitchType(Context context, List<String> mediaTypes);

    Uri obtainImageThumbnailsUri(String groupId, String filepath);

    Uri obtainFileThumbnailsUri(String filepath);

    String queryPreviewVideo(@NotNull Context context, @NotNull String where);
}
