/*
 * Repairs stored video records whose metadata is incomplete. checkData first asks needFixVideoData
 * whether the record lacks duration, resolution, frame rate or codec. If so, fixVideoData rewrites
 * the row through PiMediaSqlInner.update, by default in a ThreadPool task delayed by one second.
 * The row is then read back: a positive duration means success and a file-added broadcast is sent;
 * otherwise the row's fix_data_count is raised by one.
 */
package com.pi.pilot.core.media;

import app.media.file.MediaPathUtils;

import android.content.Context;
import android.text.TextUtils;

import com.pi.pilot.core.media.album.AlbumFile;
import com.pi.pilot.core.media.album.BaseAlbumDetail;
import com.pi.pilot.core.media.album.VideoDetail;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.core.media.util.ThreadPool;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MediaDataFixHelper {
    private static final String TAG = MediaDataFixHelper.class.getSimpleName();

    private MediaDataFixHelper() {
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization makes that creation happen once.
     */
    public static class Holder {
        private static final MediaDataFixHelper INSTANCE = new MediaDataFixHelper();

        private Holder() {
        }
    }

    public static MediaDataFixHelper getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * albumFile 的大部分字段都不完整，需要查询后补充
     */
    public void checkData(Context context, File file, AlbumFile albumFile) {
        // Null arguments make this a no-op rather than an error.
        if (context == null || file == null || albumFile == null) {
            return;
        }
        if (needFixVideoData(albumFile)) {
            fixVideoData(context, file, albumFile);
        }
    }


    /**
     * 异步修复
     */
    public void fixVideoData(Context context, File file, AlbumFile albumFile) {
        ThreadPool.self().scheduleBuilder().schedule(() -> {
            int updateCount = PiMediaSqlInner.update(context, file, albumFile);
            LogHelper.d(TAG, "fixVideoData update result :" + updateCount + ", " + file.getName());
            // Only -1 is treated as a failed update; a count of 0 still goes on to the read-back.
            if (updateCount != -1) {
                try {
                    String path = file.getAbsolutePath();
                    AlbumFile queried = PiMediaLib.self().piMediaSql().queryByPath(context, path);
                    // Success is judged by duration alone; a null row or a duration of 0 counts as
                    // a failed attempt.
                    if (queried != null && queried.duration > 0) {
                        LogHelper.d(TAG, "fix video data success !" + queried);
                        PiMediaLib.self().broadcast().notifyAddFile(context, path);
                    } else {
                        LogHelper.w(TAG, "fix video data err :" + queried);
                        if (queried != null) {
                            // Each failed attempt raises the stored counter by one from the value
                            // just read.
                            PiMediaSqlInner.updateFixDataCount(context, path, queried.fix_data_count + 1);
                        }
                    }
                } catch (Exception e) {
                    // Query and broadcast errors are only printed; the update call above sits
                    // outside this try.
                    e.printStackTrace();
                }
            }
        }, 1, TimeUnit.SECONDS);
    }

    public boolean needFixVideoData(AlbumFile albumFile) {
        boolean needFix = false;
        if (MediaPathUtils.isVideoType(albumFile.media_type)) {
            // Non-video records never need fixing; a video needs it only when its duration is zero
            // or negative and allowFix() returns true.
            if (albumFile.duration <= 0 && albumFile.allowFix()) {
                needFix = true;
            }
        }
        if (needFix) {
            LogHelper.d(TAG, "need fix by dur :"+ albumFile.duration+",," + albumFile.file_path);
        }
        return needFix;
    }

    /**
     * piMediaDetailInfo 的大部分字段都不完整，需要查询后补充
     */
    public void checkData(Context context, File file, BaseAlbumDetail piMediaDetailInfo) {
        if (context == null || file == null || piMediaDetailInfo == null) {
            return;
        }
        if (needFixVideoData(piMediaDetailInfo)) {
            fixVideoData(context, file, piMediaDetailInfo);
        }
    }

    /**
     * 异步修复
     */
    public void fixVideoData(Context context, File file, BaseAlbumDetail piMediaDetailInfo) {
        fixVideoData(context, file, piMediaDetailInfo, false);
    }

    /**
     * isBlock 为 true 时同步修复，否则异步修复
     */
    public void fixVideoData(Context context, File file, BaseAlbumDetail piMediaDetailInfo, boolean isBlock) {
        // With isBlock true, the update and read-back run on the calling thread and finish before
        // this returns; otherwise they run in a pool task one second later.
        if (isBlock) {
            fixVideoDataCore(context, file, piMediaDetailInfo);
        } else {
            ThreadPool.self().scheduleBuilder().schedule(() -> {
                fixVideoDataCore(context, file, piMediaDetailInfo);
            }, 1, TimeUnit.SECONDS);
        }
    }

    private void fixVideoDataCore(Context context, File file, BaseAlbumDetail piMediaDetailInfo) {
        // This variant updates by the detail's group_id and media_type rather than from an
        // AlbumFile.
        int updateCount = PiMediaSqlInner.update(context, file, piMediaDetailInfo.group_id, piMediaDetailInfo.media_type);
        LogHelper.d(TAG, "fixVideoData update result :" + updateCount + ", " + file.getName());
        if (updateCount != -1) {
            try {
                // Unlike the AlbumFile variant, the read-back and broadcast use the file's parent
                // directory path, not the file's own path.
                String path = file.getParent();
                AlbumFile queried = PiMediaLib.self().piMediaSql().queryByPath(context, path);
                if (queried != null && queried.duration > 0) {
                    LogHelper.d(TAG, "fix video data success !" + queried);
                    PiMediaLib.self().broadcast().notifyAddFile(context, path);
                } else {
                    LogHelper.w(TAG, "fix video data err :" + queried);
                    if (queried != null) {
                        PiMediaSqlInner.updateFixDataCount(context, path, queried.fix_data_count + 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean needFixVideoData(BaseAlbumDetail detail) {
        boolean needFix = false;
        if (detail instanceof VideoDetail) {
            VideoDetail videoDetailInfo = (VideoDetail) detail;
            // An empty resolution or the literal "0*0" returns true at once, skipping the later
            // checks and their log line.
            if (TextUtils.isEmpty(videoDetailInfo.resolution) || TextUtils.equals("0*0", videoDetailInfo.resolution)) {
                LogHelper.d(TAG, "need fix by resolution :" + detail.file_path);
                return true;
            }

            // Otherwise an fps at or below 0, an empty encode_type, or a non-positive duration
            // marks the video for repair; details that are not VideoDetail always return false.
            if (videoDetailInfo.fps <= 0 || TextUtils.isEmpty(videoDetailInfo.encode_type) || videoDetailInfo.duration <= 0) {
                needFix = true;
            }
            if (needFix) {
                LogHelper.d(TAG, "need fix fps:" + videoDetailInfo.fps + ",dur:" + videoDetailInfo.duration + "," + detail.file_path);
            }
        }
        return needFix;
    }
}
