/*
 * Watches the media directories for file changes and turns each accepted event into one delayed
 * job per path on a shared background thread. Events reach onEventCallback from the root
 * observers, the SD card observers and per-subdirectory child observers. sendMessage debounces
 * them by path and records the path in sObservedFiles and the ProcessFiles store. handleMessage
 * later passes the file to PiMediaFileChangeHelper, clears those records and prunes idle child
 * observers, while mCurRunningPath marks the file in progress. mContext must be set through
 * startWatching or startSdCardWatching before any event arrives, because recording and clearing
 * use its ContentResolver.
 */
package com.pi.pilot.core.media;

import app.media.file.StorageDirs;

import android.content.ContentResolver;
import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.pi.pilot.core.media.album.ProcessFileInfo;
import com.pi.pilot.core.media.core.PiMediaFileChangeHelper;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 文件夹监听助手
 */
final class PiMediaFileObserverHelper implements PiMediaFileObserver.IEventCallback {

    private static final String TAG = PiMediaFileObserverHelper.class.getSimpleName();

    /**
     * Watched root paths are resolved once, when this class is first loaded, from whatever
     * StorageDirs returns at that moment.
     */
    private static final String GALLERY = StorageDirs.getDirInRoot("Gallery").getAbsolutePath();

    private static final String STREET_VIEW = StorageDirs.getDirInRoot("StreetView").getAbsolutePath();
    ;
    private static final String TOURS = StorageDirs.getDirInRoot("Tours").getAbsolutePath();

    /**
     * One looper thread, started in the static block below, runs every handler message, so
     * handleMessage and removeChildObserver always execute on it.
     */
    private static final HandlerThread mHandlerThread = new HandlerThread(TAG);
    /**
     * Name patterns skipped by onEventCallback: the first two are matched as suffixes, the third
     * as a prefix.
     */
    private static final String TEMP_FILE_IN_CAMERA_CAPTURE = ".tmp";
    private static final String HDR_SOURCE_FILE_IN_CAMERA_CAPTURE = ".hdr";
    private static final String THUMB_FILE_IN_CAMERA_CAPTURE = ".t.";

    /**
     * Path currently inside handleMessage, or null; volatile because the public isRunningFile can
     * read it from threads other than the handler thread.
     */
    private volatile String mCurRunningPath;

    /**
     * INSTANCE is built the first time self() touches Holder, and class initialization guarantees
     * that happens once.
     */
    final public static class Holder {
        final private static PiMediaFileObserverHelper INSTANCE = new PiMediaFileObserverHelper();

        private Holder() {
        }
    }

    private PiMediaFileObserverHelper() {
    }

    private Context mContext;

    /**
     * Observers for the three root directories, all reporting to onEventCallback; only the gallery
     * one is started on mobile configurations.
     */
    private final PiMediaFileObserver mGalleryObserver = new PiMediaFileObserver(GALLERY, this);
    private final PiMediaFileObserver mStreetViewObserver = new PiMediaFileObserver(STREET_VIEW, this);
    private final PiMediaFileObserver mToursObserver = new PiMediaFileObserver(TOURS, this);
    /**
     * SD card observers keyed by absolute path, replaced as a set by startSdCardWatching and
     * patched per path by checkRestartSdObserver.
     */
    private final ArrayMap<String, PiMediaFileObserver> mSdcardObserver = new ArrayMap<>();

    /**
     * Observers on subdirectories that appeared inside a watched directory, keyed by subdirectory
     * path; an entry leaves when its directory reports an event on itself or goes unmodified for
     * over 5 seconds.
     */
    private final Map<String, PiMediaFileObserver> mChildObserverMap = new ConcurrentHashMap<>();
    //监听的文件集合和最后修改时间,进行去重
    private static final Map<String, Long> sObservedFiles = new ConcurrentHashMap<>();

    private final PiMediaFileChangeHelper mFileChangeHelper = new PiMediaFileChangeHelper();

    static {
        mHandlerThread.start();
    }

    /**
     * Messages carry the path in obj and use path.hashCode() as what, which lets removeMessages
     * cancel a pending job for the same path.
     */
    private final Handler sHandler = new Handler(mHandlerThread.getLooper()) {
        // Expired keys are collected here first, then removed and stopped in a second pass; the
        // list is cleared at the end so each call starts empty.
        public final List<String> delChildObserverList = new ArrayList<>();

        private void removeChildObserver() {
            //超过5秒未修改的子文件夹移除监听
            long now = System.currentTimeMillis();
            for (Map.Entry<String, PiMediaFileObserver> entry : mChildObserverMap.entrySet()) {
                String key = entry.getKey();
                long lastModified = new File(key).lastModified();
                // A missing directory reports lastModified 0, so it always counts as expired; for
                // example a directory last written 6000 ms ago is dropped, one written 4000 ms ago
                // stays.
                if ((now - lastModified) > 5 * 1000) {
                    delChildObserverList.add(key);
                }
            }

            for (String path : delChildObserverList) {
                PiMediaFileObserver observer = mChildObserverMap.remove(path);
                if (observer != null) {
                    LogHelper.i(TAG, "childObserverMap del success :" + path);
                    observer.stopWatching();
                }
            }
            delChildObserverList.clear();
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            String filepath = (String) msg.obj;
            final File file = new File(filepath);
            LogHelper.d(TAG, "handleMessage  filepath=" + filepath + " exists="
                    + file.exists() + ",childObserverSize: " + mChildObserverMap.size());
            // Set before onFileChanged so sendMessage declines to queue this path while it is
            // being processed; removeObservedFile resets it to null afterwards.
            mCurRunningPath = filepath;
            mFileChangeHelper.onFileChanged(mContext, file);
            // After processing, isObservedFile and the ProcessFiles store stop reporting this
            // file.
            removeObservedFile(file);
            removeChildObserver();
        }
    };

    //==============file observer process ================start

    private void addObservedFile(File file) {
        // Caches the current lastModified so isObservedFile can tell a later write apart from a
        // repeat event for this one.
        sObservedFiles.put(file.getAbsolutePath(), file.lastModified());

        // The stored row marks the file as observed, and as running only if it equals the path
        // handleMessage holds right now.
        ProcessFileInfo fileInfo = new ProcessFileInfo(file.getAbsolutePath(),
                true, isRunningFile(file.getAbsolutePath()));
        PiMediaStore.ProcessFiles.insert(mContext.getContentResolver(), fileInfo);
    }

    /**
     * Acts only when changePath is exactly sdcard/subDir: starts a new observer if none is stored
     * for it, otherwise stops and restarts the stored one.
     */
    private void checkRestartSdObserver(File sdcard, String changePath, String subDir) {
        File outFile = StorageDirs.ensureSubDir(sdcard, subDir);
        String outPath = outFile.getAbsolutePath();
        if (!TextUtils.equals(changePath, outPath)) {
            return;
        }
        PiMediaFileObserver piMediaFileObserver = mSdcardObserver.get(outPath);
        LogHelper.d(TAG, "checkRestartObserver :" + outPath + "," + piMediaFileObserver);
        if (piMediaFileObserver == null) {
            mSdcardObserver.put(outPath, getStartObserver(outPath));
        } else {
            piMediaFileObserver.stopWatching();
            piMediaFileObserver.startWatching();
        }
    }

    private PiMediaFileObserver getStartObserver(String path) {
        // An empty path yields null instead of an observer; a non-null result is already watching.
        PiMediaFileObserver observer = TextUtils.isEmpty(path) ? null : new PiMediaFileObserver(path, this);
        if (observer != null) {
            observer.startWatching();
        }
        return observer;
    }

    /**
     * 移除待处理消息
     */
    private void removeMessages(String parentPath) {
        // Cancels the debounced job sendMessage queued for the same path, matched by its hashCode.
        sHandler.removeMessages(parentPath.hashCode());
    }

    /**
     * Runs on the handler thread after each processed message: clears mCurRunningPath, then the
     * cache entry and the ProcessFiles row.
     */
    private void removeObservedFile(File file) {
        mCurRunningPath = null;
        sObservedFiles.remove(file.getAbsolutePath());
        ContentResolver resolver = mContext.getContentResolver();
        PiMediaStore.ProcessFiles.delete(resolver, file.getAbsolutePath());
    }

    /**
     * 被监听的文件夹删除后重新监听
     */
    private void restartWatching(String dirPath) {
        LogHelper.d(TAG, "restartWatching path=" + dirPath);
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }

        // Called when a watched directory reports DELETE_SELF. The gallery check precedes the
        // mobile check, so mobile configurations still re-watch the gallery and ignore every other
        // path.
        if (TextUtils.equals(dirPath, GALLERY)) {
            StorageDirs.getDirInDcim("Gallery");
            // Stopping before starting re-registers the watch on the path.
            mGalleryObserver.stopWatching();
            mGalleryObserver.startWatching();
        }

        if (PiMediaLib.self().piMediaConfig().isMobile()) {
            LogHelper.w(TAG, "restartWatching filter by : mobile only watching gallery !");
            //手机上不支持其他文件夹监听
            return;
        }

        if (TextUtils.equals(dirPath, STREET_VIEW)) {
            StorageDirs.getDirInDcim("StreetView");
            mStreetViewObserver.stopWatching();
            mStreetViewObserver.startWatching();
        } else if (TextUtils.equals(dirPath, TOURS)) {
            StorageDirs.getDirInDcim("Tours");
            mToursObserver.stopWatching();
            mToursObserver.startWatching();
        } else {
            //sd类型
            File sdcard = StorageDirs.getDcimDir();
            LogHelper.d(TAG, "restartWatching sdcard: " + sdcard);
            // Any other path is compared with the three subdirectories of
            // StorageDirs.getDcimDir(); only a matching one is restarted, and nothing happens if
            // none matches or the DCIM directory is null.
            if (sdcard != null) {
                checkRestartSdObserver(sdcard, dirPath, "Gallery");
                checkRestartSdObserver(sdcard, dirPath, "Tours");
                checkRestartSdObserver(sdcard, dirPath, "StreetView");
            }
        }
    }

    /**
     * 需要处理的事件类型
     */
    private boolean isAcceptType(int changeType) {
        // Values are compared by equality, so only an event code holding exactly one of these
        // values passes.
        return changeType == FileObserver.DELETE
                || changeType == FileObserver.DELETE_SELF
                || changeType == FileObserver.MOVED_TO
                || changeType == FileObserver.CLOSE_WRITE
                || changeType == FileObserver.ATTRIB;
    }

    public static PiMediaFileObserverHelper self() {
        return Holder.INSTANCE;
    }

    private void sendMessage(String filepath) {
        // Debounces by path: each call drops the pending job and queues a fresh one 500 ms out, so
        // events at 0 ms and 300 ms give a single job at 800 ms.
        removeMessages(filepath);

        //正在处理的文件过滤
        if (isRunningFile(filepath)) {
            LogHelper.w(TAG, "sendMessage filter running :" + filepath);
            return;
        }

        Message obtain = Message.obtain(sHandler, filepath.hashCode(), filepath);

        sHandler.sendMessageDelayed(obtain, 500);
        // The file is recorded only when no cached time exists or it differs from the current
        // lastModified, so repeat events for an unchanged file write the store once.
        boolean observedFile = isObservedFile(filepath);
        LogHelper.d(TAG, "sendMessage  filepath= " + filepath + ", observedFile= " + observedFile);
        if (!observedFile) {
            addObservedFile(new File(filepath));
        }
    }
    //==============file observer process ================end

    public ProcessFileInfo getProcessFileInfo(@NotNull String filepath) {
        // Empty paths return null without a query; otherwise the store's ProcessFiles row for the
        // path is returned.
        if (TextUtils.isEmpty(filepath)) {
            return null;
        }
        return PiMediaStore.ProcessFiles.query(mContext.getContentResolver(), filepath);
    }

    public boolean isObservedFile(String filePath) {
        // True only when a cached time exists and equals the current lastModified; a file
        // rewritten since recording, deleted, or never recorded gives false.
        Long cacheLastModify = sObservedFiles.get(filePath);
        boolean equals = false;
        if (cacheLastModify != null) {
            File file = new File(filePath);
            long lastModified = file.lastModified();
            equals = cacheLastModify == lastModified;
        }
        return equals;
    }

    /**
     * 是否为正在处理的文件
     */
    public boolean isRunningFile(String file) {
        // Empty input always gives false.
        return !TextUtils.isEmpty(file) && TextUtils.equals(file, mCurRunningPath);
    }

    @Override
    public void onEventCallback(final int type, String parentDir, String fileName) {
        //过滤后缀
        if (!TextUtils.isEmpty(fileName)) {
            // Names arrive relative to parentDir; only after these filters does parentDir become
            // the full path of the changed entry.
            if (fileName.endsWith(TEMP_FILE_IN_CAMERA_CAPTURE)
                    || fileName.endsWith(HDR_SOURCE_FILE_IN_CAMERA_CAPTURE)
                    || fileName.startsWith(THUMB_FILE_IN_CAMERA_CAPTURE)) {
                //录像中间删除，和缩略图识别
                return;
            }
            //修改为绝对路径
            parentDir = parentDir + File.separator + fileName;
        }

        // An empty name means the event concerns the watched directory itself; only its deletion
        // is acted on, by re-registering watches.
        if (TextUtils.isEmpty(fileName)) {
            if (type == FileObserver.DELETE_SELF) {
                LogHelper.w(TAG, "onEventCallback :" + parentDir + ",type=DELETE_SELF");
                restartWatching(parentDir);
            }
            return;
        }

        //扫描中，避免进入
        if (PiMediaScanManager.isScanningFile(parentDir)) {
            LogHelper.w(TAG, "onEventCallback :" + parentDir + ", is scanning, return !");
            return;
        }

        File file = new File(parentDir);
        // For a regular file the pending job is cancelled on every event but requeued only for
        // accepted types, so an accepted event followed within 500 ms by an unaccepted one leaves
        // nothing queued.
        if (file.isFile()) {
            removeMessages(parentDir);
            if (isAcceptType(type)) {
                LogHelper.d(TAG, "onEventCallback  fileName=" + fileName + " type=" + type + " ,sendMessage");
                sendMessage(parentDir);
            }
        } else {
            //文件夹删除,monitor删除
            if (!mChildObserverMap.containsKey(parentDir)) {
                boolean directory = file.isDirectory();
                boolean exists = file.exists();
                FileObserver observer = null;
                if (directory && exists) {
                    final String parent = parentDir;
                    // Child events report the subdirectory path rather than the inner file, so
                    // every change inside it becomes one debounced job for the directory; an event
                    // on the directory itself drops and stops this observer.
                    observer = new PiMediaFileObserver(parentDir, (type1, path, fileName1) -> {
                        if (TextUtils.isEmpty(fileName1)) {
                            //被监听的文件夹自身修改
                            PiMediaFileObserver remove = mChildObserverMap.remove(parent);
                            if (remove != null) {
                                LogHelper.d(TAG, "onEventCallback  child remove type1=" + type1 + ", " + remove);
                                remove.stopWatching();
                            }
                            return;
                        }
                        removeMessages(parent);
                        if (isAcceptType(type1)) {
                            LogHelper.d(TAG, "onEventCallback  child fileName1=" + fileName1 + " type1=" + type1);
                            sendMessage(parent);
                        }
                    });
                }
                // Sent before the observer starts, so the new directory is processed even if it
                // receives no further events.
                sendMessage(parentDir);

                LogHelper.d(TAG, "onEventCallback ,isDir :" + directory + " ,exists:" + exists + ",type:" + type + " , " + parentDir);

                if (observer != null) {
                    observer.startWatching();
                    LogHelper.d(TAG, "onEventCallback ,add child observer :" + parentDir + ",type: " + type);
                    mChildObserverMap.put(parentDir, (PiMediaFileObserver) observer);
                }
            }
        }
    }

    public void startSdCardWatching(Context context, File sdcardDir) {
        // The application context is taken only when none is held yet; whichever of this method
        // and startWatching first runs with a non-null context sets it.
        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }
        if (PiMediaLib.self().piMediaConfig().isMobile()) {
            LogHelper.w(TAG, "mobile not support sd card watching !");
            return;
        }
        LogHelper.d(TAG, "startSdCardWatching start sdcard :" + sdcardDir + "," + mSdcardObserver.size());
        // Existing SD observers are always stopped first, so a null sdcardDir leaves no SD card
        // observers on non-mobile configurations.
        stopSdCardWatching();

        if (sdcardDir != null) {
            // Watches Gallery, StreetView and Tours under the card's DCIM directory as given by
            // StorageDirs, each keyed by its absolute path.
            File dcimDirUnder = StorageDirs.dcimUnder(sdcardDir);

            String galleryPath = StorageDirs.ensureSubDir(dcimDirUnder, "Gallery").getAbsolutePath();
            String streetViewPath = StorageDirs.ensureSubDir(dcimDirUnder, "StreetView").getAbsolutePath();
            String toursPath = StorageDirs.ensureSubDir(dcimDirUnder, "Tours").getAbsolutePath();

            PiMediaFileObserver galleryObserver = getStartObserver(galleryPath);
            if (galleryObserver != null) {
                mSdcardObserver.put(galleryPath, galleryObserver);
            }

            PiMediaFileObserver viewObserver = getStartObserver(streetViewPath);
            if (galleryObserver != null) {
                mSdcardObserver.put(streetViewPath, viewObserver);
            }

            PiMediaFileObserver tourObserver = getStartObserver(toursPath);
            if (galleryObserver != null) {
                mSdcardObserver.put(toursPath, tourObserver);
            }
            LogHelper.d(TAG, "startSdCardWatching end watching :" + mSdcardObserver.size());
        }
    }

    public void startWatching(Context context) {
        LogHelper.d(TAG, "startWatching :" + mContext);

        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }

        // The gallery observer starts on every configuration; StreetView and Tours only when the
        // config is not mobile.
        mGalleryObserver.startWatching();

        if (PiMediaLib.self().piMediaConfig().isMobile()) {
            //在手机上不支持
            return;
        }
        mStreetViewObserver.startWatching();
        mToursObserver.startWatching();
    }

    /**
     * 停止SD卡文件夹监听
     */
    public void stopSdCardWatching() {
        // Stops each stored SD observer, then empties the map so later starts and
        // checkRestartSdObserver begin with no entries.
        ArrayMap<String, PiMediaFileObserver> observerArrayMap = mSdcardObserver;
        LogHelper.d(TAG, "stopSdCardWatching size:" + observerArrayMap.size());
        Set<String> strings = observerArrayMap.keySet();
        for (String string : strings) {
            PiMediaFileObserver fileObserver = observerArrayMap.get(string);
            if (fileObserver != null) {
                fileObserver.stopWatching();
            }
        }
        observerArrayMap.clear();
        LogHelper.d(TAG, "stopSdCardWatching end size:" + mSdcardObserver.size());
    }

    /**
     * 停止默认文件夹监听
     */
    public void stopWatching() {
        // Mirrors startWatching: on mobile configurations only the gallery observer is stopped.
        mGalleryObserver.stopWatching();
        if (PiMediaLib.self().piMediaConfig().isMobile()) {
            //在手机上不支持
            return;
        }
        mStreetViewObserver.stopWatching();
        mToursObserver.stopWatching();
    }
}
