package download;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.files.FilePaths;
import com.pi.pilot.go.utils.FileUtils;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DownloadFileUtils {

    public static final String TAG = "g";

    /**
     * An id of -1 skips the gallery delete, so only the local file is removed.
     */
    public static void deleteFileEntity(Context context, PiFileEntries.PiFileEntity entity) {
        if (entity.id != -1) {
            GalleryHelper.deleteById(context, entity.id);
        }
        String absolutePath = getLocalPath(entity);
        if (!TextUtils.isEmpty(absolutePath)) {
            FileUtils.deleteFileIfExists(absolutePath);
        }
    }

    /**
     * On API 29 with a name, the exact app file path is preferred. Failing that, the first
     * non-.temp file in the app dir whose name, with the extension stripped, equals the entity
     * name with its extension and parentheses suffix stripped. For example, a file that strips to
     * IMG_1 matches an entity named IMG_1(1).jpg.
     * With no match, the non-existent app path is returned. On other versions this returns
     * entity.absolutePath.
     */
    public static String getLocalPath(PiFileEntries.PiFileEntity entity) {
        String absolutePath;
        if (Build.VERSION.SDK_INT == 29 && !TextUtils.isEmpty(entity.name)) {
            absolutePath = FilePaths.getAppFilePath(entity.name);
            if (FileUtils.fileExists(absolutePath)) {
                return absolutePath;
            }
            String dir = FilePaths.appFilesDir;
            String entityName = normalizedName(entity.name);
            File dirFile = new File(dir);
            if (dirFile.exists()) {
                File[] files = dirFile.listFiles();
                if (files != null) {
                    for (File f : files) {
                        String fileName = f.getName();
                        String fileNameNoExt = FilePaths.stripExtension(fileName);
                        if (!fileName.endsWith(".temp") && !TextUtils.isEmpty(fileNameNoExt)
                                && fileNameNoExt.equals(entityName)) {
                            return f.getAbsolutePath();
                        }
                    }
                }
            }
        } else {
            absolutePath = entity.absolutePath;
        }
        return absolutePath;
    }

    /** The name without its extension and "(n)" suffix, trimmed: "IMG_1(1).jpg" gives "IMG_1". */
    public static String normalizedName(String name) {
        return FilePaths.stripParenthesesSuffix(FilePaths.stripExtension(name)).trim();
    }

    public static PiFileEntries.PiFileEntity getEntityById(Context context, long id) {
        return GalleryHelper.queryById(context, id);
    }

    /**
     * Returns null only below API 29, when the sdcard dir exists but cannot be listed.
     */
    @Nullable
    public static List<PiFileEntries.PiFileEntity> listDownloadedEntities(Context context) {
        List<PiFileEntries.PiFileEntity> localFiles = GalleryHelper.queryLocalFiles(context);
        List<PiFileEntries.PiFileEntity> localEntities = new ArrayList<>();
        // Gallery results are combined with files scanned from the sdcard dir, and non-JPEG files
        // are treated as video. Duplicates between the two are not removed.
        if (Build.VERSION.SDK_INT < 29) {
            localEntities.addAll(localFiles);
            String cameraDirPath = FilePaths.sdcardDir;
            File dir = new File(cameraDirPath);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files == null) {
                    return null;
                }
                for (File file : files) {
                    if (!file.getName().endsWith(".temp")) {
                        PiFileEntries.PiFileEntity temp = GalleryHelper.isJpeg(file) ? MediaEntityBuilder.fromImageFile(file) :
                                MediaEntityBuilder.fromVideoFile(file);
                        localEntities.add(temp);
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT == 29) {
            // A gallery entry is kept only if the app copy under its normalized name exists with
            // exactly the entity's size. No already-kept name may normalize to that name. The
            // extension comes from isVideo.
            for (PiFileEntries.PiFileEntity entity : localFiles) {
                String currentName = normalizedName(entity.name);
                String name = currentName + (entity.isVideo ? ".mp4" : ".jpg");
                String filePath = FilePaths.getAppFilePath(name);
                File fileRealPath = new File(filePath);
                LogHelper.log(TAG, "Android 10 fileName=" + name + " size=" + entity.size + " length=" + fileRealPath.length() + " filePath=" + filePath);
                if (fileRealPath.exists() && fileRealPath.isFile() && fileRealPath.length() == entity.size) {
                    LogHelper.log(TAG, "Android 10 entity=" + entity);
                    boolean found = false;
                    for (PiFileEntries.PiFileEntity localFile : localEntities) {
                        if (normalizedName(localFile.name).equals(currentName)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        localEntities.add(entity);
                    }
                }
            }
        } else {
            // Above API 29 the gallery query is used as returned.
            localEntities.addAll(localFiles);
        }
        return localEntities;
    }
}
