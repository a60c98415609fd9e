/*
 * Copies a file into the shared media store under DCIM/PilotGo_Ex. insertIntoGallery picks scoped
 * or legacy ContentValues by SDK level and inserts a row in the image or video collection. It then
 * copies the file's bytes into that row through copyFileToUri and deletes the row if the copy
 * throws. Below API 29 it also broadcasts a scan for the path stored in DATA. Only names ending in
 * ".mp4" go to the video collection; every other file is typed image/jpeg.
 */
package app.download3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.pi.basic.utils.IoUtils;
import com.pi.pilot.core.media.util.LogHelper;

/**
 * 将已下载到内部存储的文件重新写入 DCIM/PilotGo_Ex，
 * 并通知系统 MediaScanner 使其出现在相册/图库中。
 *
 * <p>Android 10 (API 29)+ 走 MediaStore Scoped Storage 路径；
 * Android 9 及以下走直接广播扫描路径。
 */
public class MediaGallery {
    public static final String TAG = "e";

    /**
     * 把 {@code videoPath} 目录下的 {@code fileName} 文件复制到系统相册 DCIM/PilotGo_Ex。
     */
    public static Uri insertIntoGallery(Context context, String videoPath, String fileName) {
        File sourceFile = new File(videoPath, fileName);
        // The type is decided by the suffix alone, so "a.dng" is inserted as image/jpeg into the
        // images collection.
        boolean isVideo = fileName.endsWith(".mp4");
        ContentResolver resolver = context.getContentResolver();
        String mimeType = isVideo ? "video/mp4" : "image/jpeg";

        // 设置初值
        Uri insertUri = null;
        ContentValues contentValues = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues = buildScopedValues(sourceFile.getName(), mimeType);
        } else {
            contentValues = buildLegacyValues(sourceFile.getName(), mimeType);
        }

        // Null comes only from buildLegacyValues, when the target directory cannot be created.
        if (contentValues == null) {
            LogHelper.debug(TAG, "refreshToGallery ContentValues is null");
            return null;
        }

        // When insert returns null, nothing is copied and null is returned below.
        insertUri = resolver.insert(contentUri(isVideo), contentValues);

        /*
            1. 把 file copy 到插入到相册的文件。耗时
            2. Android 9 以下通知系统添加
         */
        if (insertUri != null) {
            if (!copyFileToUri(sourceFile, resolver, insertUri)) {
                // Deletes the row so that an empty entry is not left in the gallery.
                resolver.delete(insertUri, null, null);
                return null;
            }
            // On API 29 and above broadcastScan does nothing, so the insert alone registers the
            // file there.
            broadcastScan(context, contentValues);
        }

        return insertUri;
    }


    /**
     * 构建 Android 10+ Scoped Storage 的 ContentValues。
     * <p>
     * 使用 {@link MediaStore.MediaColumns#RELATIVE_PATH} 指定目标目录 {@code DCIM/PilotGo_Ex}。
     */
    public static ContentValues buildScopedValues(String name, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // RELATIVE_PATH exists only from API 29, which is why these values are built only on that
        // branch.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM" + File.separator + "PilotGo_Ex");
        return values;
    }

    /**
     * 构建 Android 9 及以下的 ContentValues（Legacy 存储路径）。
     * <p>
     * 通过 {@code DATA} 字段写入真实路径；目标目录不存在且创建失败时返回 null。
     */
    public static ContentValues buildLegacyValues(String name, String mimeType) {
        ContentValues newValues = new ContentValues();
        newValues.put(MediaStore.MediaColumns.TITLE, name);
        newValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        newValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath() + File.separator + "PilotGo_Ex";
        File dirFile = new File(filePath);
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                LogHelper.debug(TAG, "dirFile is not mkdir :" + filePath);
                return null;
            }
        }

        filePath = filePath + File.separator + name;
        // The legacy store is given an absolute file path. broadcastScan later reads it back to
        // build the scan Uri.
        newValues.put(MediaStore.MediaColumns.DATA, filePath);
        return newValues;
    }

    /**
     * 根据 {@code isVideo} 返回对应的 MediaStore 外部存储内容 URI。
     */
    public static Uri contentUri(boolean isVideo) {
        return isVideo
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }


    /**
     * Errors are printed, not thrown, and give false.
     */
    public static boolean copyFileToUri(File sourceFile, ContentResolver resolver, Uri insertUri) {
        ParcelFileDescriptor parcel = null;
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            LogHelper.debug(TAG, "updateFile path=" + sourceFile.getAbsolutePath()
                    + " insertUri=" + insertUri
                    + " size=" + sourceFile.length()
                    + " canRead=" + sourceFile.canRead()
                    + " canWrite=" + sourceFile.canWrite());

            if (sourceFile.exists() && sourceFile.isFile() && sourceFile.canRead()) {
                // Copies 1 KB at a time. read returns -1 at end of file, and each pass writes
                // exactly the n bytes read.
                byte[] buffer = new byte[1024];
                // Opens the inserted row's file in "rw" mode so the copy can write into it.
                parcel = resolver.openFileDescriptor(insertUri, "rw");
                fos = new FileOutputStream(parcel.getFileDescriptor());
                fis = new FileInputStream(sourceFile);

                int n;
                while ((n = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both the success and the failure path, so the descriptor and both streams
            // are closed either way.
            IoUtils.closeQuietly(parcel);
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(fos);
        }
        return true;
    }

    /**
     * Android 9 及以下通知 MediaScanner 扫描新文件。
     */
    public static void broadcastScan(Context context, ContentValues scopedValues) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // DATA is present only in the legacy values, which are the ones used below API 29.
            String filePath = scopedValues.getAsString(MediaStore.MediaColumns.DATA);
            LogHelper.debug(TAG, "refreshToGallery filePath=" + filePath);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(filePath);
            Uri contentUri = Uri.fromFile(file);
            scanIntent.setData(contentUri);
            context.sendBroadcast(scanIntent);
        }
    }


}
