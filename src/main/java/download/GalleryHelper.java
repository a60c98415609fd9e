/*
 * Copies media from the app's own storage into the shared gallery through MediaStore, and reads
 * back the gallery entries that belong to the app. refreshToGallery builds a row with
 * toContentValues and inserts it into the image or video table chosen by getMediaUri. It then
 * copies the app file into that row with copyFileToUri, and before Android Q it also broadcasts a
 * media-scanner request for the file path. queryLocalFiles and queryById read rows from the
 * external Files table and turn each one into an entity through MediaEntityBuilder, picking the
 * video or image builder by MIME type. Before Q, files sit on disk under DCIM/PilotGo; from Q on,
 * rows carry that folder as a relative path and are found by owner package.
 */
package download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.files.FilePaths;

import com.pi.basic.utils.AppUtils;
import com.pi.basic.utils.IoUtils;
import com.pi.pilot.open.core.entity.PiFileEntries;

import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GalleryHelper {

    public static final String TAG = "j";
    /**
     * Resolved once, when the class is first loaded, so the context that AppUtils returns must
     * already exist by then. From Q on, queryMediaStore uses this value as the owner-package
     * filter.
     */
    public static final String sPackageName = AppUtils.getContext().getPackageName();

    /**
     * Title and display name are both set to the entity's name. Before Q, DATA gets an absolute
     * path under getSavePath, and the directory is created first; for example, name a.jpg gives
     * <external>/DCIM/PilotGo/a.jpg. From Q on, only RELATIVE_PATH DCIM/PilotGo is set and the
     * provider chooses the file location.
     */
    public static ContentValues toContentValues(PiFileEntries.PiFileEntity piFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, piFile.name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, piFile.name);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String dirPath = getSavePath();
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                // If the folder neither exists nor can be created, null is returned, and
                // refreshToGallery stops before inserting anything.
                if (!dirFile.mkdirs()) {
                    LogHelper.log(TAG, "dirFile is not mkdir :" + dirPath);
                    return null;
                }
            }
            String filePath = dirPath + File.separator + piFile.name;
            LogHelper.log(TAG, "createMediaContentValues filePath=" + filePath);
            // ImageColumns.DATA is the same column name as MediaColumns.DATA, so this path also
            // works for rows inserted into the video table.
            values.put(MediaStore.Images.ImageColumns.DATA, filePath);
        } else {
            // No DATA path is set here, which is why the scan broadcast in refreshToGallery runs
            // only before Q.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "PilotGo");
        }
        return values;
    }

    /**
     * Deletes by _ID from the whole Files table, whatever the media type. Returns the provider's
     * count of deleted rows, 0 when no row has that id, or -1 when the resolver rejects the
     * arguments with IllegalArgumentException.
     */
    public static int deleteById(Context context, long deleteId) {
        LogHelper.log(TAG, "delete id=" + deleteId);
        Uri tableUri = MediaStore.Files.getContentUri("external");
        try {
            ContentResolver contentResolver = context.getContentResolver();
            return contentResolver.delete(tableUri, MediaStore.MediaColumns._ID + "=?", new String[]{String.valueOf(deleteId)});
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Always returns a new list, which is empty when the query yields no cursor or no row
     * qualifies.
     */
    public static List<PiFileEntries.PiFileEntity> queryLocalFiles(Context context) {
        List<PiFileEntries.PiFileEntity> data = new ArrayList<>();
        queryMediaStore(context, data, MediaStore.Files.getContentUri("external"));
        LogHelper.log(TAG, "getDataFromLocal list=" + data.size());
        return data;
    }

    /**
     * The absolute folder used before Q. It names the same DCIM/PilotGo folder as the
     * RELATIVE_PATH used from Q on and the LIKE filter in queryMediaStore.
     */
    public static String getSavePath() {
        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "PilotGo";
    }

    /**
     * Checks only a lowercase .jpg suffix, so a.JPG or a.jpeg both give false.
     */
    public static boolean isJpeg(File file) {
        String path = file.getName();
        return path.endsWith(".jpg");
    }

    /**
     * Exact, null-tolerant comparison. Callers build every other MIME type, including other video
     * types, as an image.
     */
    public static boolean isMp4MimeType(String mimeType) {
        return TextUtils.equals(mimeType, "video/mp4");
    }

    /**
     * Picks the insert table for refreshToGallery from the entity's isVideo flag.
     */
    public static Uri getMediaUri(boolean isVideo) {
        return isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * Reads only the first row with the given _ID. Returns null when the cursor is null, when no
     * row matches, or when the row's size is 0 or less. Otherwise it returns an entity built from
     * the row's content URI, with identifying fields then filled from the row.
     */
    public static PiFileEntries.PiFileEntity queryById(Context context, long queryId) {
        PiFileEntries.PiFileEntity fileEntity = null;
        ContentResolver contentResolver = context.getContentResolver();

        Uri tableUri = MediaStore.Files.getContentUri("external");
        Cursor cursor = contentResolver.query(tableUri, null, MediaStore.MediaColumns._ID + "=?",
                new String[]{String.valueOf(queryId)}, null);
        if (cursor == null) {
            return null;
        }
        int columnDATA = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int columnID = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
        int columnSIZE = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
        int columnDISPLAY_NAME = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
        int columnMIME_TYPE = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
        if (cursor.moveToNext()) {
            String absolutePath = cursor.getString(columnDATA);
            String displayName = cursor.getString(columnDISPLAY_NAME);
            long size = cursor.getLong(columnSIZE);
            long queryId2 = cursor.getLong(columnID);
            String mimeType = cursor.getString(columnMIME_TYPE);
            if (size > 0) {
                String piMediaUri = tableUri + File.separator + queryId2;

                if (GalleryHelper.isMp4MimeType(mimeType)) {
                    fileEntity = MediaEntityBuilder.fromVideoUri(contentResolver, piMediaUri);
                } else {
                    fileEntity = MediaEntityBuilder.fromImageUri(contentResolver, piMediaUri);
                }
                // The URI builders leave name, id, URI, path and size unset, so they are filled
                // here from the row.
                fileEntity.name = displayName;
                fileEntity.id = queryId2;
                fileEntity.mediaUri = piMediaUri;
                fileEntity.absolutePath = absolutePath;
                fileEntity.size = size;
                LogHelper.log(TAG, "queryMediaStore fileEntity=" + fileEntity);
            }
        }
        // The cursor is closed on every path that gets past the null check, including when no row
        // matched.
        cursor.close();
        return fileEntity;
    }

    /**
     * Appends to data one entity per qualifying row of tableUri, highest _ID first. From Q on,
     * rows are filtered by OWNER_PACKAGE_NAME equal to this app; before Q, by DATA containing
     * DCIM/PilotGo. A null cursor leaves data unchanged.
     */
    public static void queryMediaStore(Context context, List<PiFileEntries.PiFileEntity> data, Uri tableUri) {
        LogHelper.log(TAG, "queryMediaStore tableUri=" + tableUri);

        String selection;
        String[] selectionArgs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = MediaStore.MediaColumns.OWNER_PACKAGE_NAME + "=?";
            selectionArgs = new String[]{sPackageName};
        } else {
            // The LIKE pattern matches the folder name anywhere in the path, so
            // /x/DCIM/PilotGoOld/a.jpg also matches. The loop below therefore checks the parent
            // folder again.
            selection = MediaStore.MediaColumns.DATA + " like ?";
            selectionArgs = new String[]{"%" + Environment.DIRECTORY_DCIM + File.separator + "PilotGo" + "%"};
        }

        ContentResolver contentResolver = context.getContentResolver();
        String sortOrder = MediaStore.MediaColumns._ID + " DESC";
        Cursor cursor = contentResolver.query(tableUri, null, selection,
                selectionArgs, sortOrder);

        LogHelper.log(TAG, "queryMediaStore cursor=" + cursor);

        if (cursor != null) {
            int columnDATA = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int columnID = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int columnSIZE = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
            int columnDISPLAY_NAME = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
            int columnMIME_TYPE = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
            while (cursor.moveToNext()) {
                LogHelper.log(TAG, "queryMediaStore getCount=" + cursor.getCount() + " position=" + cursor.getPosition());
                String absolutePath = cursor.getString(columnDATA);
                File absoluteFile = new File(absolutePath);
                // The folder check runs only when DATA names an existing regular file. A row whose
                // file is missing on disk skips the check and is kept, as long as its size is
                // positive.
                if (absoluteFile.exists() && absoluteFile.isFile()) {
                    File parentFile = absoluteFile.getParentFile();
                    // Drops files whose direct parent folder is not named PilotGo, and any file
                    // whose name starts with test. For example, DCIM/PilotGo/sub/a.jpg is dropped
                    // because its parent is sub.
                    if ((parentFile != null && !"PilotGo".equals(parentFile.getName())) ||
                            absoluteFile.getName().startsWith("test")) { //仅保留PilotGo文件夹下的媒体文件
                        continue;
                    }
                }
                String displayName = cursor.getString(columnDISPLAY_NAME);
                long size = cursor.getLong(columnSIZE);
                long queryId = cursor.getLong(columnID);
                String mimeType = cursor.getString(columnMIME_TYPE);
                // Rows recorded with size 0 or less are left out; this rule also applies in
                // queryById.
                if (size <= 0) {
                    continue;
                }

                // Built from the tableUri passed in, so the URI form follows whichever table was
                // queried.
                String piMediaUri = tableUri + File.separator + queryId;

                PiFileEntries.PiFileEntity piFileEntity;
                if (GalleryHelper.isMp4MimeType(mimeType)) {
                    piFileEntity = MediaEntityBuilder.fromVideoUri(contentResolver, piMediaUri);
                } else {
                    piFileEntity = MediaEntityBuilder.fromImageUri(contentResolver, piMediaUri);
                }
                piFileEntity.name = displayName;
                piFileEntity.id = queryId;
                piFileEntity.mediaUri = piMediaUri;
                piFileEntity.absolutePath = absolutePath;
                piFileEntity.size = size;
                LogHelper.log(TAG, "queryMediaStore fileEntity=" + piFileEntity);
                // Appended to the caller's list, so entries already in it are kept and come first.
                data.add(piFileEntity);
            }
            cursor.close();
        }
    }

    /**
     * Inserts a row, copies the app's file into it and, before Q, asks the media scanner to index
     * the path. Returns null when the values cannot be built, the insert fails or the copy fails;
     * a failed copy's row is deleted. A missing source still returns the URI of an empty row.
     */
    public static Uri refreshToGallery(Context context, PiFileEntries.PiFileEntity piFile) {
        LogHelper.log(TAG, "refreshToGallery piFileEntity=" + piFile);
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues cv = toContentValues(piFile);
        if (cv == null) {
            LogHelper.log(TAG, "refreshToGallery ContentValues is null");
            return null;
        }

        //刷新系统相册
        Uri insertUri = contentResolver.insert(getMediaUri(piFile.isVideo), cv);
        // A null URI means the provider refused the row; there is nothing to clean up, so null is
        // returned at once.
        if (insertUri == null) {
            LogHelper.log(TAG, "refreshToGallery insertUri is null");
            return null;
        }

        //写入相册数据
        String appFile = FilePaths.getAppFilePath(piFile.name);
        // The source is the file of the same name in the app's own storage. If the copy fails, the
        // row just inserted is deleted, so the gallery does not keep an entry without its data.
        if (!copyFileToUri(appFile, contentResolver, insertUri)) {
            contentResolver.delete(insertUri, null, null);
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Reads back the absolute path that toContentValues put into DATA before Q; the scan
            // request below points at that file.
            String filePath = cv.getAsString(MediaStore.Images.ImageColumns.DATA);
            LogHelper.log(TAG, "refreshToGallery filePath=" + filePath);
            //更新后刷新相册数据
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(filePath);
            Uri uri = Uri.fromFile(f);
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
        // The returned URI is the inserted row in the image or video table, not a Files-table URI
        // like those from queryMediaStore.
        return insertUri;
    }

    /**
     * Errors are printed, not thrown, and give false. If the source is missing or unreadable, the
     * target stays empty and no error is raised. Copies in 1024-byte chunks.
     */
    public static boolean copyFileToUri(String filePath, ContentResolver contentResolver, Uri insertUri) {
        ParcelFileDescriptor fileDescriptor = null;
        FileInputStream fileInputStream = null;
        FileOutputStream outputStream = null;
        try {
            // Opening with mode rw fails with FileNotFoundException, which is an IOException, so
            // it ends in the catch below and returns false.
            fileDescriptor = contentResolver.openFileDescriptor(
                    insertUri, "rw", null);
            outputStream = new FileOutputStream(fileDescriptor.getFileDescriptor());
            File saveFile = new File(filePath);
            LogHelper.log(TAG, "updateFile path=" + filePath + " insertUri=" + insertUri + " size=" + saveFile.length());
            if (saveFile.exists() && saveFile.isFile() && saveFile.canRead()) {
                fileInputStream = new FileInputStream(saveFile);
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at end of file. Only len bytes of each read are written, so a
                // last chunk of, say, 300 bytes is written as 300, not 1024.
                while ((len = fileInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closed whether the copy worked or not; any of the three may still be null here if an
            // earlier step threw.
            IoUtils.closeQuietly(fileDescriptor);
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(outputStream);
        }
        return true;
    }
}
