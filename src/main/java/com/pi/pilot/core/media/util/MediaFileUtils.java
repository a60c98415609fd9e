/*
 * Static helpers for media files on local storage: recursive deletion and size, reading and
 * writing text files, mapping paths between a storage root and a DCIM tree, thumbnail paths under
 * a Thumbs directory, and pruning of videos too short to keep. Pruning runs from
 * clearInvalidVideoFiles into clearInvalidVideoFile, which reads duration or frame count through
 * MediaMetadataRetriever. On a short result it hands the file to safeDeleteFile, which removes
 * every sibling whose name contains that file's group key. Whether duration or frame count is
 * checked depends only on whether the threshold argument is an int or a long. The class keeps no
 * state.
 */
package com.pi.pilot.core.media.util;

import app.media.file.MediaPathUtils;
import app.media.file.StorageDirs;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MediaFileUtils {
    private static final String TAG = "MediaFileUtils";

    /**
     * Deletes depth-first, so a directory's children go before the directory itself, since
     * File.delete fails on a non-empty directory; each delete result is ignored, so a failure
     * leaves that entry in place without notice.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    /**
     * 从file读取内容转string
     */
    public static String readContentForString(String filePath) throws IOException {
        // Lines are appended without their terminators, so a file holding "a\nb" yields "ab";
        // bytes are decoded with the platform default charset, and the IOException is printed and
        // then rethrown to the caller.
        StringBuilder builder = new StringBuilder();
        try (FileInputStream in = new FileInputStream(filePath);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))
        ) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return builder.toString();
    }

    /**
     * 修改文件内容
     */
    public static void modifyFileContent(String filePath, String content, boolean append) {
        // append false truncates the file first, true adds content at its end; any exception is
        // only printed, so the caller cannot tell whether the write happened.
        try (FileWriter fileOutputStream = new FileWriter(filePath, append);
             BufferedWriter bufferedWriter = new BufferedWriter(fileOutputStream)) {
            bufferedWriter.append(content);
            bufferedWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteThumb(File it) {
        // Thumbnails are matched by name in the Thumbs directory under the storage root; for a
        // directory only its direct .jpg files are handled, without recursing.
        String targetPath = new File(StorageDirs.getRootOrDefault(), "Thumbs").getAbsolutePath() + File.separator;
        if (it.isFile()) {
            deleteThumbFile(it, targetPath);
        }
        if (it.isDirectory()) {
            File[] files = it.listFiles();
            if (null != files) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(".jpg"))
                        deleteThumbFile(file, targetPath);
                }
            }
        }
    }

    private static void deleteThumbFile(File it, String targetPath) {
        String fileName = it.getName();
        // Removes every "_u" and "_s" anywhere in the name, so "IMG_u.jpg" maps to thumbnail
        // "IMG.jpg" and "a_sb.jpg" to "ab.jpg".
        fileName = fileName.replace("_u", "").replace("_s", "");
        File thumbFile = new File(targetPath + fileName);
        LogHelper.d(TAG, "deleteThumb src:" + it.getName() + " thumb:" + thumbFile.getAbsolutePath());
        if (thumbFile.exists()) {
            thumbFile.delete();
        }
    }

    /**
     * Returns -1 for null, missing or non-directory input; otherwise the summed length of all
     * regular files in the tree, and 0 for an empty directory.
     */
    public static long getDirLength(File it) {
        if (it == null || !it.exists()) return -1;
        if (!it.isDirectory()) return -1;

        long length = 0;
        File[] files = it.listFiles();
        if (files != null && files.length != 0) {
            for (File f : files) {
                if (f.isDirectory()) {
                    length += getDirLength(f);
                } else {
                    length += f.length();
                }
            }
        }
        return length;
    }

    public static File[] clearInvalidVideoFiles(int validDuration, File... invalidCheckFile) {
        // An empty input array is returned as is rather than a new one.
        if (invalidCheckFile.length == 0) return invalidCheckFile;
        List<File> newFiles = new ArrayList<>();
        for (File checkFile : invalidCheckFile) {
            // The int threshold selects the duration overload; true means the file passed the
            // check and was kept.
            boolean invalid = clearInvalidVideoFile(validDuration, checkFile);
            if (invalid) {// 有效数据，添加
                newFiles.add(checkFile);
            }
        }
        return newFiles.toArray(new File[0]);
    }

    /**
     * A long first argument selects the frame-count check; the int overloads below check duration
     * in whole seconds.
     */
    public static boolean clearInvalidVideoFile(long validCount, String invalidCheckFile) {
        File file = new File(invalidCheckFile);
        return clearInvalidVideoFile(validCount, file);
    }

    public static boolean clearInvalidVideoFile(long validCount, File invalidCheckFile) {
        if (!invalidCheckFile.exists()) {
            return false;
        }

        File tmpF = invalidCheckFile;
        // A directory is judged by its 0.mp4 file but deleted as a whole group through
        // safeDeleteFile.
        if (invalidCheckFile.isDirectory())
            tmpF = new File(invalidCheckFile, "0.mp4");
        boolean invalid = true;
        // An unreadable non-empty file reports Long.MAX_VALUE and is kept, while an empty or
        // missing one reports 0 (File.length is 0 for a missing file). Example: a directory
        // without 0.mp4 and validCount 10 gives 0 < 10 and is deleted.
        long frameCount = getVideoFrameCount(tmpF.getAbsolutePath());
        if (frameCount < validCount) {
            invalid = false;
            safeDeleteFile(invalidCheckFile);
        }
        return invalid;
    }

    public static boolean clearInvalidVideoFile(int validDuration, String invalidCheckFile) {
        File file = new File(invalidCheckFile);
        return clearInvalidVideoFile(validDuration, file);
    }

    public static boolean clearInvalidVideoFile(int validDuration, File invalidCheckFile) {
        if (!invalidCheckFile.exists()) {
            return false;
        }

        File tmpF = invalidCheckFile;
        if (invalidCheckFile.isDirectory())
            tmpF = new File(invalidCheckFile, "0.mp4");
        boolean invalid = true;
        // Seconds are truncated: a 2999 ms clip counts as 2, so with validDuration 3 it is
        // deleted.
        int duration = getVideoDuration(tmpF.getAbsolutePath());
        if (duration < validDuration) {
            invalid = false;
            safeDeleteFile(invalidCheckFile);
        }
        return invalid;
    }

    public static boolean safeDeleteFile(File file) {
        try {
            // Deletion reaches beyond the given file: each entry of its parent whose name contains
            // this key is removed, recursively for directories. Returns true if at least one entry
            // matched; a missing parent or any exception gives false.
            String key = MediaPathUtils.getGroupKey(file.getName());
            boolean deleteFlag = false;
            File parent = file.getParentFile();
            // 安全模式，名称包含同一分组键的文件都要删除
            if (parent != null && parent.exists() && parent.isDirectory()) {
                File[] files = parent.listFiles();
                if (files != null) {
                    for (File lf : files) {
                        String fileName = lf.getName();
                        if (fileName.contains(key)) {
                            deleteFile(lf);
                            deleteFlag = true;
                            LogHelper.d(TAG, "deleteFile :" + lf.getAbsolutePath());
                        }
                    }
                }
            } else {
                LogHelper.w(TAG, "deleteFile filter :" + file.getAbsolutePath());
            }
            return deleteFlag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取视频有效帧
     */
    public static long getVideoFrameCount(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // Any failure from setDataSource, extraction or parsing, including a null metadata
            // value, falls to the catch and then to the size-based fallback below.
            long frameCount = Long.parseLong(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                            ? retriever.extractMetadata(32)
                            : retriever.extractMetadata(32));
            return frameCount;
        } catch (Exception ex) {
            Log.e(TAG, "getVideoDuration,ex:", ex);
            ex.printStackTrace();
        } finally {
            try {
                // release runs on every path, including after the early return.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Fallback: an empty or missing file reports 0 frames, any other unreadable file
        // Long.MAX_VALUE, so threshold checks treat it as long enough.
        if (new File(filePath).length() == 0) {
            return 0L;
        }
        return Long.MAX_VALUE;
    }

    public static int getVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // The duration metadata is in milliseconds; dividing by 1000 and casting keeps whole
            // seconds.
            int duration = (int) (Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
            return duration;
        } catch (Exception ex) {
            Log.e(TAG, "getVideoDuration,ex:", ex);
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Same fallback as the frame count: 0 for empty or missing files, Integer.MAX_VALUE
        // otherwise.
        if (new File(videoPath).length() == 0) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * String form of the File-array filter; the returned paths are those kept, in input order.
     */
    public static String[] clearInvalidVideoFiles(int validDuration, String... invalidCheckFiles) {
        if (invalidCheckFiles.length == 0) return invalidCheckFiles;
        List<String> newFiles = new ArrayList<>();
        for (String invalidCheckFile : invalidCheckFiles) {
            boolean invalid = clearInvalidVideoFile(validDuration, new File(invalidCheckFile));
            if (invalid) {// 有效数据，添加
                newFiles.add(invalidCheckFile);
            }
        }
        return newFiles.toArray(new String[0]);
    }

    public static String getFileSuffix(String filePath) {
        // A dot before the last slash belongs to a directory, so "/a.b/c" gives "" while
        // "/a/c.mp4" gives ".mp4", dot included.
        int dotIndex = filePath.lastIndexOf(".");
        int lastLash = filePath.lastIndexOf("/");
        if (dotIndex != -1 && dotIndex > lastLash)
            return filePath.substring(dotIndex);

        return "";
    }

    public static String getFileNamePrefix(String filePath) {
        // No slash check here: "x.y/z" gives "x", and a string without a dot comes back whole.
        int dotIndex = filePath.lastIndexOf(".");
        return dotIndex > -1 ? filePath.substring(0, dotIndex) : filePath;
    }

    public static String getFileNamePrefix(File it) {
        return getFileNamePrefix(it.getName());
    }

    public static File getLocalFileFromSdcard(String path/*Sd卡文件*/) {
        // The mapped file is returned only if it exists; otherwise null.
        String localPath = getLocalPathFromSdcard(path);
        if (!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    public static String getLocalPathFromSdcard(String path) {
        try {
            // Keeps what follows the first "DCIM" and appends it to the storage root, so
            // "/storage/card/DCIM/Camera/a.mp4" becomes root + "/Camera/a.mp4". A path without
            // "DCIM" gives null, as does a null path through the caught exception.
            int dcimIndex = path.indexOf(Environment.DIRECTORY_DCIM);
            if (dcimIndex < 0) return null;
            String relativePath = path.substring(dcimIndex + Environment.DIRECTORY_DCIM.length());
            return StorageDirs.getRootOrDefault().getAbsolutePath() + relativePath;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static File getSdcardFileFromLocal(String path /*机身内存文件*/) {
        try {
            int dcimIndex = path.indexOf(Environment.DIRECTORY_DCIM);
            if (dcimIndex < 0) return null;
            String relativePath = path.substring(dcimIndex + Environment.DIRECTORY_DCIM.length());
            // Reverse mapping: the part after "DCIM" is appended to the directory from getDcimDir,
            // and the file is returned only if it exists there.
            File extSdcardDir = StorageDirs.getDcimDir();
            if (extSdcardDir != null) {
                String sdcardPath = extSdcardDir.getAbsolutePath() + relativePath;
                File file = new File(sdcardPath);
                if (file.exists()) {
                    return file;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String getFileThumbPath(String filePath) {
        // The prefix is taken from the whole argument, so a bare name "a.mp4" maps to
        // Thumbs/a.jpg.
        File thumbFile = new File(StorageDirs.getDirInRoot("Thumbs"), getFileNamePrefix(filePath) + ".jpg");
        return thumbFile.getAbsolutePath();
    }

    /**
     * 判断是否是机身内存和sd卡的文件，如果是则返回true
     */
    public static boolean isLocalAndSdcardFile(String filePath, String filePath1) {
        String lcParentPath = StorageDirs.getRootOrDefault().getAbsolutePath();
        // Null or empty paths give false before any prefix test.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(filePath1)) {
            return false;
        }

        // The result is true only when exactly one path starts with the root path; two local or
        // two non-local paths give false.
        boolean isLocalFirst = filePath.startsWith(lcParentPath);
        boolean isLocalSecond = filePath1.startsWith(lcParentPath);

        // 一个是local，一个是sdcard
        return (isLocalFirst && !isLocalSecond) || (isLocalSecond && !isLocalFirst);
    }

    public static boolean isSdcardFile(String filePath) {
        File localFile = StorageDirs.getStorageRoot();
        // Any non-empty path outside the storage root counts as sdcard; null or empty gives false.
        return !TextUtils.isEmpty(filePath) && !filePath.startsWith(localFile.getAbsolutePath());
    }

    /**
     * 判断文件名中的版本号是否为旧版本（主版本不大于6且次版本小于3），解析失败也视为旧版本
     */
    public static boolean isHistoryFittingsFile(String fileName) {
        // Null or empty names count as old.
        if (TextUtils.isEmpty(fileName)) {
            return true;
        }

        try {
            // Examples: "5.2.1" gives true (5 is not above 6, 2 is below 3); "7.0" and "6.3" give
            // false; "abc" and "6" (no second part) throw, are logged and give true.
            String[] array = fileName.split("\\.");
            int historyApiId = Integer.parseInt(array[0]);
            if (historyApiId > 6) {
                return false;
            }
            int historyApiModule = Integer.parseInt(array[1]);
            if (historyApiModule >= 3) {
                return false;
            }
        } catch (Exception ex) {
            LogHelper.e(TAG, "isHistoryFittingsFile [" + fileName + "] error:" + ex.getMessage());
        }

        return true;
    }
}
