package app.download3;

import android.os.Environment;
import android.text.TextUtils;

import com.pi.basic.utils.AppUtils;
import com.pi.pilot.go.utils.FileUtils;
import com.pi.pilot.open.entity.PiFileEntity;

import java.io.File;

import app.media.file.StorageDirs;

/**
 * 统一管理文件存储路径。
 */
public class FilePaths {

    /** DCIM 下的 PilotGo 公共目录。 */
    public static final String pilotGoDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "PilotGo";

    // ── 缓存目录 ───────────────────────────────────────────────────────────────

    /** App 私有缓存根目录（无需额外存储权限）。 */
    public static File getCacheDir() {
        // Needs the app context from AppUtils to be set.
        return AppUtils.getContext().getCacheDir();
    }

    /** 在缓存目录下拼接 {@code name} 得到完整路径。 */
    public static String cachePath(String name) {
        // Plain concatenation: name may hold separators for subfolders, and no directory is
        // created.
        return getCacheDir().getAbsolutePath() + File.separator + name;
    }

    // ── 相册目录 ───────────────────────────────────────────────────────────────

    /** 存储中的 Gallery 目录。 */
    public static File getGalleryDir() {
        return StorageDirs.getDirInStorage("Gallery");
    }

    /** 在相册目录下拼接 {@code name} 得到完整路径。 */
    public static String galleryPath(String name) {
        return getGalleryDir().getAbsolutePath() + File.separator + name;
    }

    // ── 文件路径辅助方法 ───────────────────────────────────────────────────────

    /**
     * 将一个（可能是目录的）{@code path} 解析为实际的视频文件。
     * 若 {@code path} 指向目录，优先取内部的 {@code preview.mp4}，
     * 再回退到 {@code 0.mp4}。
     */
    public static File resolveVideoFile(String path) {
        // A directory prefers preview.mp4, then 0.mp4. When neither exists it still returns
        // path/0.mp4, and a path that isn't a directory is returned as given, even if missing.
        File f = new File(path);
        if (f.isDirectory()) {
            f = new File(path, "preview.mp4");
            if (!f.exists()) f = new File(path, "0.mp4");
        }
        return f;
    }

    // ── Entity 路径 ───────────────────────────────────────────────────────────

    /**
     * 返回 {@code entity} 的本地路径。
     *
     * <ul>
     *   <li>已下载 + plv 格式 → {@code galleryPath(去后缀的 name + "/" + name)}</li>
     *   <li>已下载 + 其他格式 → {@code entity._filePath}</li>
     *   <li>未下载 + plv 格式 → {@code cachePath(去后缀的 name + "/" + name)}</li>
     *   <li>未下载 + 其他格式 → {@code cachePath(name)}</li>
     * </ul>
     */
    public static String entityPath(PiFileEntity.Entity entity) {
        // Only downloaded entities that are not plv use _filePath; every other case is built from
        // name.
        if (entity.isDownloaded()) {
            if (TextUtils.equals(entity.fileType, "plv")) {
                return galleryPath(FileUtils.removeExtension(entity.name)
                        + File.separator + entity.name);
            }
            return entity._filePath;
        } else {
            if (TextUtils.equals(entity.fileType, "plv")) {
                return cachePath(FileUtils.removeExtension(entity.name)
                        + File.separator + entity.name);
            } else {
                return cachePath(entity.name);
            }
        }
    }

    /** 返回 {@code path} 的父路径（含最后一个 "/"） */
    public static String parentPath(String path) {
        // Keeps the trailing "/": "/a/b.mp4" gives "/a/". Null, empty, "b.mp4" and "/b" are
        // returned unchanged.
        if (TextUtils.isEmpty(path)) return path;
        int lastIndexOf = path.lastIndexOf("/");
        if (lastIndexOf <= 0) return path;
        return path.substring(0, lastIndexOf + 1);
    }
}
