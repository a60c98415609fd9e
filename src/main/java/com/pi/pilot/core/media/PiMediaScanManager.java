/*
 * Scans the device's media folders and the DCIM storage card on a `ForkJoinPool` and syncs each
 * group of related files into the media database. `receiveStartScan` creates the pool and runs
 * `startScan` on it. `startScan` groups files by `MediaPathUtils.getGroupKey` and submits one
 * insert-or-update task per group, plus tasks that rename live recordings and delete orphaned
 * `.config` files. Each task posts `TASK_FINISH` to a main-looper `Handler`. The handler re-checks
 * every two seconds until the pool is idle or shut down, then clears `scanningList`, broadcasts
 * `SCAN_FINISH` and starts preview sync.
 */
package com.pi.pilot.core.media;

import app.media.file.MediaPathUtils;
import app.media.file.StorageDirs;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.pi.pilot.core.media.album.AlbumFile;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.core.media.util.MediaFileUtils;
import com.pi.pilot.core.media.util.ScanFileListComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ForkJoinPool;

public class PiMediaScanManager {
    private static final String TAG = "PiMediaScanManager";
    /**
     * Absolute paths of files queued in the current scan, shared by all instances. It is filled by
     * `scanChildFile` and emptied when the handler sees the scan end.
     */
    private static final Set<String> scanningList = new HashSet<>();

    private static final int TASK_FINISH = 1000;
    private static final int TASK_ONCE_WORK_DELAY = 1001;

    private Context mContext;
    private ForkJoinPool mExecutorService;
    private String mType;
    /**
     * Start time of the current scan in milliseconds, used for the cost logs and for removing old
     * rows after a `type_all` scan. It is reset to 0 when the scan ends.
     */
    private long mCurrent;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once a scan has ended the pool field is null, so finish messages from late tasks and
            // pending delayed checks are dropped here.
            if (mExecutorService == null) return;
            if (TASK_FINISH == msg.what || TASK_ONCE_WORK_DELAY == msg.what) {
                ForkJoinPool exe = mExecutorService;
                // Each task posts `TASK_FINISH` from its worker thread while that thread is still
                // counted as active. The first check therefore often sees a busy pool, and the
                // delayed branch below retries until both counts reach zero.
                boolean end = (exe.isTerminating() || exe.isTerminated()) || (exe.getRunningThreadCount() == 0 && exe.getActiveThreadCount() == 0);
                LogHelper.d(TAG, "handleMessage ==============>" + exe + ",isDelay:" + (TASK_ONCE_WORK_DELAY == msg.what) + ",end:" + end);
                if (end) {

                    // Only `clearSdcardData` puts a `Boolean` in `obj`. Task and `startScan`
                    // messages leave it null, so they take the else branch.
                    if (msg.obj == Boolean.TRUE || msg.obj == Boolean.FALSE) {
                        LogHelper.d(TAG, "handleMessage sdcard 移除完毕: " + msg.obj + ",cost=" + (System.currentTimeMillis() - mCurrent));
                    } else {
                        if ("type_all".equals(mType)) {
                            // Runs only after a full scan, because only then has every existing
                            // file had its row inserted or touched at or after `mCurrent`.
                            PiMediaSqlInner.clearOldData(mContext, mCurrent);
                            LogHelper.d(TAG, "handleMessage 清除旧数据成功 !" + mCurrent);
                        }
                        LogHelper.d(TAG, "handleMessage 全部扫描成功 cost=" + (System.currentTimeMillis() - mCurrent));
                    }

                    clearMap();

                    Intent endEvent = new Intent("com.pi.pilot.gallery.external.SCAN_FINISH");
                    endEvent.putExtra("type", mType);
                    mContext.sendBroadcast(endEvent);
                    // Nulling the pool lets the next `receiveStartScan` create a new one; until
                    // then new scan requests are ignored.
                    mExecutorService = null;
                    mCurrent = 0;

                    //可以同步了
                    PiPreviewVideoHelper.Companion.getInstance().startSync();
                } else {
                    // Removing the pending check first keeps at most one delayed check queued,
                    // however many tasks finish while the pool is busy.
                    mHandler.removeMessages(TASK_ONCE_WORK_DELAY);
                    //延时最后一个任务
                    mHandler.sendEmptyMessageDelayed(TASK_ONCE_WORK_DELAY, 2000);
                }
            }
        }
    };


    /**
     * Runs on a pool thread and submits all work for the current `mType`. It must shut the pool
     * down at the end so the handler can detect termination once the submitted tasks drain.
     */
    private void startScan(Context context) {

        boolean isMobile = PiMediaLib.self().piMediaConfig().isMobile();
        LogHelper.d(TAG, "scanDCIM 开始扫描 mCount:" + mType + "," + mExecutorService + "," + isMobile);

        // On a non-mobile device a card removal only clears card rows. That path shuts the pool
        // down inside `restoreLocalFileByClearSdcard` instead of below.
        if ("type_sdcardRemove".equals(mType) && !isMobile) {
            clearSdcardData();
            return;
        }

        final File sdcard = StorageDirs.getDcimDir();
        boolean isAll = "type_all".equals(mType);
        // The card is scanned only on non-mobile devices, for `type_sdcard` or `type_all`, and
        // only when a DCIM directory exists. For example, `type_sdcard` with a null DCIM dir
        // leaves `isSdcard` false.
        boolean isSdcard = !isMobile && ("type_sdcard".equals(mType) || "type_all".equals(mType));
        if (isSdcard) {
            isSdcard = sdcard != null;
            // The returned directory is discarded; the call is kept only for whatever it does
            // inside `StorageDirs`.
            StorageDirs.getChildInDcim(".config");//拼接配置文件目录
        }

        if (isAll) {
            StorageDirs.getDirInRoot(".config");//拼接配置文件目录
        }

        // One map is reused for every top-level directory name; `submitSameDirScan` empties it
        // after submitting.
        final ArrayMap<String, List<String>> tmpMap = new ArrayMap<>();

        //相册
        submitSameDirScan(context, tmpMap, isAll, isSdcard, sdcard, "Gallery");

        //三维 & Tours
        //移动端没有三维和Tours
        if (!isMobile) {
            submitSameDirScan(context, tmpMap, isAll, isSdcard, sdcard, "StreetView");
            submitSameDirScan(context, tmpMap, isAll, isSdcard, sdcard, "Tours");

            File parent = StorageDirs.getDirInRoot("Gallery");
            final File liveRecordFile = StorageDirs.getDirInRoot(".temp/Live");
            // Live recordings found under the root are renamed into the root `Gallery` directory,
            // so they can be picked up by a later Gallery scan.
            scanLiveRecord(parent, liveRecordFile);


            final File consiguraFile = StorageDirs.getDirInRoot(".config");//拼接配置文件目录
            scanFileConfig(consiguraFile, parent);
            if (isSdcard) {
                File parent1 = StorageDirs.ensureSubDir(sdcard, "Gallery");
                final File sdliveRecordFile = StorageDirs.ensureSubDir(sdcard, ".temp/Live");
                scanLiveRecord(parent1, sdliveRecordFile);

                final File sdStitchFile = StorageDirs.ensureSubDir(sdcard, ".config");//拼接配置文件目录
                scanFileConfig(sdStitchFile, parent1);
            }
        }

        if (mExecutorService != null) {
            LogHelper.d(TAG, "shutdown()");
            mExecutorService.shutdown();
            // A run may submit no task, so one idle check is queued here as well.
            mHandler.sendEmptyMessage(TASK_FINISH);
        }
    }


    /**
     * Collects the direct children of `dirName` under the root (for a full scan) and under the
     * card into the same map. Files with the same group key in both places therefore become one
     * group and one database task. `rootPath` is handed to the comparator that orders each group.
     */
    private void submitSameDirScan(Context context, ArrayMap<String, List<String>> tmpMap, boolean isAll, boolean isSdcard, File sdcard, String dirName) {
        String rootPath = StorageDirs.getRootOrDefault().getAbsolutePath();

        LogHelper.d(TAG, "submitSameDirScan all:" + isAll + ",sd:" + isSdcard + "," + rootPath + "," + dirName);
        if (isAll) {
            File rootDir = StorageDirs.getDirInRoot(dirName);
            scanDirChild(tmpMap, rootDir);
        }

        if (isSdcard) {
            LogHelper.d(TAG, "scan sd card start !");
            File sdPhoto = StorageDirs.ensureSubDir(sdcard, dirName);
            scanDirChild(tmpMap, sdPhoto);
        }

        if (!tmpMap.isEmpty()) {
            for (Map.Entry<String, List<String>> e : tmpMap.entrySet()) {
                List<String> value = e.getValue();
                if (mExecutorService != null && !value.isEmpty()) {
                    mExecutorService.submit(doActionInThread(context, e.getKey(), value, rootPath));
                }
            }
        }
        // Clearing the map prevents groups from one directory name from being submitted again with
        // the next one.
        tmpMap.clear();
    }

    /**
     * Lists only the immediate entries of the directory and does not descend into subdirectories.
     * A missing directory or one that cannot be listed adds nothing.
     */
    private void scanDirChild(ArrayMap<String, List<String>> tmpMap, File rootGallery) {
        if (rootGallery.exists() && !rootGallery.isFile()) {
            File[] files = rootGallery.listFiles();

            LogHelper.d(TAG, "scanDirChild file list :" + (files == null ? 0 : files.length));
            if (files != null) {
                int src = tmpMap.size();

                for (File file : files) {
                    scanChildFile(tmpMap, file);
                }
                LogHelper.d(TAG, "scan 扫描 size ：" + (tmpMap.size() - src));
            }
        } else {
            LogHelper.w(TAG, "not support scan dir : " + rootGallery.getAbsolutePath());
        }
    }

    private void scanChildFile(ArrayMap<String, List<String>> tmpMap, File file) {
        String fileName = file.getName();
        String absolutePath = file.getAbsolutePath();
        // Only regular files are filtered by extension, so directories pass through. For example
        // `a.png` is skipped, `a.jpg` is kept, and `clip_preview.mp4` is skipped by the next
        // check.
        if (file.isFile() && !fileName.endsWith(".jpg") && !fileName.endsWith(".dng") && !fileName.endsWith(".raw")
                && !fileName.endsWith(".mp4")) {
            LogHelper.w(TAG, "scan filter : no support file :" + absolutePath);
            return;
        } else if (fileName.endsWith("preview.mp4")) {
            LogHelper.w(TAG, "scan filter preview :" + fileName);
            return;
        }

        String shortName = MediaPathUtils.getGroupKey(fileName);

        // The path is marked as scanning before its task is even submitted, and stays marked until
        // `clearMap` runs at scan end.
        scanningList.add(absolutePath);

        PiPreviewVideoHelper.Companion.getInstance().addCheckFile(absolutePath);


        List<String> strings = tmpMap.get(shortName);
        if (strings == null) {
            strings = new ArrayList<>();
        }

        // A path reached twice, for example through the restore helpers, is kept once per group.
        if (!strings.contains(absolutePath)) {
            strings.add(absolutePath);
        }

        // Putting the list back is required when it was newly created above.
        tmpMap.put(shortName, strings);
    }

    /**
     * Submits one pool task that reads the card's database rows, deletes them, and rescans local
     * copies of those files. If `mContext` is null the task does nothing and sends no message.
     */
    private void clearSdcardData() {
        LogHelper.d(TAG, "clearSdcardData start !");

        if (mExecutorService != null) {
            mExecutorService.submit(() -> {
                File dcim = StorageDirs.getDcimDirectory();
                LogHelper.d(TAG, "clearSdcardData dir: " + dcim + " ," + mContext);
                boolean flag = false;
                if (mContext != null) {// null = context is invalid ! the task is abandoned !
                    try {
                        // The card's paths are read before `clearData` deletes their rows;
                        // afterwards they could no longer be listed for the restore step.
                        List<String> allFile = MediaScanSqlHelper.getAllSdcardFiles(dcim.getAbsolutePath());
                        flag = MediaScanSqlHelper.clearData(dcim.getAbsolutePath());
                        restoreLocalFileByClearSdcard(allFile);
                    } finally {
                        LogHelper.d(TAG, "clearSdcardData result : " + flag + ", send !");
                        Message ok = Message.obtain(mHandler, TASK_FINISH);
                        // `obj` is set to the boxed result of `clearData`, and the handler uses it
                        // to log card removal instead of running old-data cleanup.
                        ok.obj = flag;
                        ok.sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * Maps each removed card path to its local counterpart and queues existing local files for a
     * new database pass. It also queues the other stitch file and, for `.dng` or `.raw`, the
     * matching JPG. The pool is shut down here even when `allFile` is null, because `startScan`
     * returned before its own shutdown.
     */
    private void restoreLocalFileByClearSdcard(List<String> allFile) {
        LogHelper.d(TAG, "restoreLocalFileByClearSdcard start :" + allFile);

        if (allFile != null) {
            ArrayMap<String, List<String>> tmpMap = new ArrayMap<>();

            for (String f : allFile) {
                String sName = MediaFileUtils.getLocalPathFromSdcard(f);
                // Card paths with no local equivalent are skipped.
                if (sName == null) continue;

                File file = new File(sName);
                if (file.exists()) {
                    scanChildFile(tmpMap, file);
                }

                final File otherStitchFile = MediaPathUtils.getOtherStitchFile(sName);
                if (otherStitchFile != null) {
                    scanChildFile(tmpMap, otherStitchFile);
                }

                if (sName.endsWith(".dng") || sName.endsWith(".raw")) {
                    final File dngJpgFile = MediaPathUtils.getJpgFileForRaw(sName, ".dng", ".raw");
                    if (dngJpgFile != null)
                        scanChildFile(tmpMap, dngJpgFile);
                }
            }

            if (!tmpMap.isEmpty()) {
                String rootPath = StorageDirs.getRootOrDefault().getAbsolutePath();
                for (Map.Entry<String, List<String>> e : tmpMap.entrySet()) {
                    List<String> value = e.getValue();
                    if (mExecutorService != null && !value.isEmpty()) {
                        mExecutorService.submit(doActionInThread(mContext, e.getKey(), value, rootPath));
                    }
                }
            }

            tmpMap.clear();
        }

        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
    }

    /**
     * todo 如果要过滤文件名一样的文件，请到MediaPathUtils.getGroupKey 修改
     */
    private Runnable doActionInThread(Context context, String shortName, List<String> src, final String rootPath) {
        // Any exception, including `get(0)` on an empty filtered list, is caught and printed. The
        // `finally` always posts `TASK_FINISH`, so the handler still sees every task end.
        return () -> {
            try {
                long start = System.currentTimeMillis();
                List<AlbumFile> dbList = PiMediaStore.Files.queryByShortName(context.getContentResolver(), shortName);

                // Sorting happens before duplicate filtering, so the filter's choice and the first
                // path picked below depend on the comparator order.
                Collections.sort(src, new ScanFileListComparator(rootPath));
                //过滤不重复的文件
                List<String> subResult = MediaPathUtils.filterDuplicatePaths(src);

                LogHelper.w(TAG, "doActionInThread src :" + src.size() + ",,subResult :" + subResult.size() + ",,," + subResult + "," + src);

                // The first remaining path represents the whole group in the database row.
                String firstFilePath = subResult.get(0);
                File file = new File(firstFilePath);
                String absolutePath = file.getAbsolutePath();
                LogHelper.d(TAG, "doActionInThread 开始扫描=" + absolutePath + ",shortName:" + shortName + ", dbSize :" + dbList.size() + ",hasList :" + subResult.size());
                if (dbList.size() <= 0) { //插入

                    // A group with no rows is inserted under a new random UUID, which serves as
                    // its group id.
                    MediaScanSqlHelper.insertFile(file, subResult, UUID.randomUUID().toString());

                } else { //更新
                    AlbumFile first = dbList.get(0);

                    // The first stored row is updated when its path or its modification time
                    // differs from the chosen file, or when `MediaDataFixHelper` asks for a video
                    // fix. Otherwise only the scan time is refreshed.
                    boolean needFix = !TextUtils.equals(first.file_path, absolutePath) || first.date_modify != file.lastModified();
                    if (!needFix) {
                        needFix = MediaDataFixHelper.getInstance().needFixVideoData(first);
                    }

                    if (needFix) {
                        MediaScanSqlHelper.updateFile(first.group_id, file, subResult);

                    } else {
                        MediaScanSqlHelper.updateScanTime(first.group_id, file, first.media_type);
                    }
                }

                LogHelper.d(TAG, "doActionInThread 完成扫描=" + absolutePath + " cost=" + (System.currentTimeMillis() - start));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Message ok = Message.obtain(mHandler, TASK_FINISH);
                ok.sendToTarget();
            }
        };
    }

    public static void clearMap() {
        LogHelper.d(TAG, "clearMap start:" + scanningList.size());
        scanningList.clear();
        LogHelper.d(TAG, "clearMap end:" + scanningList.size());
    }

    /**
     * Other components can test whether a path is queued in the current scan; the test is an exact
     * match on the absolute path.
     */
    public static boolean isScanningFile(String filePath) {
        return scanningList.contains(filePath);
    }


    /**
     * Removes the given string from the set of absolute paths, so it only has an effect when the
     * caller passes a full path.
     */
    public static void removeScanning(String shortName) {
        boolean flag = scanningList.remove(shortName);
        LogHelper.d(TAG, "removeScanning :" + shortName + ",result :" + flag);
    }

    /**
     * Starts a scan only when no pool exists or the old one has terminated; otherwise only
     * `mContext` is updated and the request is dropped. `mType` and `mCurrent` are set only when a
     * scan actually starts.
     */
    public void receiveStartScan(Context context, String type) {
        this.mContext = context;

        LogHelper.d(TAG, "receiveStartScan :" + mExecutorService + ",old:" + mType + "," + type);

        if (mExecutorService == null || mExecutorService.isTerminated()) {

            mType = type;

            mCurrent = System.currentTimeMillis();

            if (mExecutorService == null || mExecutorService.isTerminated()) {
                // Creates a pool of ten workers in async (FIFO) mode, which suits submitted tasks
                // that are never joined.
                mExecutorService = new ForkJoinPool(10,
                        ForkJoinPool.defaultForkJoinWorkerThreadFactory, null, true);
            }

            mExecutorService.submit(() -> startScan(context));
        }
    }

    /**
     * Deletes each `.config` file whose source no longer exists in `sourceDir`. For example
     * `a.jpg.config` is checked against `sourceDir/a.jpg`. The directory is listed on the caller
     * thread, and the deletion runs as a single pool task.
     */
    private void scanFileConfig(File configDir, File sourceDir) {
        final File[] files = configDir.listFiles(file -> file.getName().endsWith(".config"));

        LogHelper.d(TAG, "scanFileConfig prepare ==> " + configDir);

        if (mExecutorService != null && files != null && sourceDir != null) {
            mExecutorService.submit(() -> {
                try {
                    LogHelper.d(TAG, "scanFileConfig start : " + files.length);
                    for (File file : files) {

                        // `replace` removes every `.config` occurrence in the name, not only the
                        // suffix.
                        File source = new File(sourceDir, file.getName().replace(".config", ""));
                        if (!source.exists()) {
                            boolean delete = file.delete();
                            LogHelper.d(TAG, ".config [" + file.getName() + "] source no exists ! del result:" + delete);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Message ok = Message.obtain(mHandler, TASK_FINISH);
                    ok.sendToTarget();
                }

            });
        }
    }

    /**
     * Submits one rename task for each `.mp4` file directly inside `liveDir`; other files and
     * subdirectories are ignored.
     */
    private void scanLiveRecord(File sourceDir, File liveDir) {
        if (liveDir.exists() && !liveDir.isFile()) {
            File[] files = liveDir.listFiles();

            LogHelper.d(TAG, "scanLiveRecord file list :" + (files == null ? 0 : files.length));
            if (files != null) {

                for (File file : files) {
                    String fileName = file.getName();

                    if (fileName.endsWith(".mp4")) {
                        if (mExecutorService != null) {
                            mExecutorService.submit(doLiveRecordAction(sourceDir, file, fileName));
                        }
                    }
                }
            }
        } else {
            LogHelper.w(TAG, "scanLiveRecord filter :" + liveDir.getAbsolutePath());
        }
    }

    private Runnable doLiveRecordAction(File parent, File src, String fileName) {
        return () -> {
            try {
                LogHelper.d(TAG, "doLiveRecordAction start :" + src.getAbsolutePath());

                String shortName = MediaPathUtils.getGroupKey(fileName);
                long createTime = MediaPathUtils.parseCreateTimeFromName(shortName);
                // Only names from which a positive creation time can be parsed are renamed. The
                // rest stay in the live folder and are logged.
                if (createTime > 0) {
                    // The new name is the `getFileNamePrefix` result followed by `_nv_s.mp4`. The
                    // file is moved into `parent`, and a failed rename is only logged.
                    String newName = MediaFileUtils.getFileNamePrefix(fileName) + "_nv_s.mp4";
                    File rename = new File(parent, newName);
                    LogHelper.d(TAG, "doLiveRecordAction======newFile========>" + rename);
                    boolean ok = src.renameTo(rename);
                    LogHelper.d(TAG, "doLiveRecordAction result :" + ok + "," + rename.getAbsolutePath());
                } else {
                    LogHelper.w(TAG, "doLiveRecordAction error : not format file !:" + fileName + "," + createTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Message ok = Message.obtain(mHandler, TASK_FINISH);
                ok.sendToTarget();
            }
        };
    }
}
