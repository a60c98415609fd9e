/*
 * Builds storage paths for media files and thumbnails under two kinds of root. Fixed roots are
 * computed once when the object initializes; per-call roots sit under the given context's external
 * cache directory. Every directory string ends with a separator, so callers append a bare file
 * name. Small string helpers cut suffixes from names and take a name from a path.
 */
package app.files

import android.content.Context
import android.os.Environment
import com.pi.basic.utils.AppUtils
import java.io.File

object FilePaths {
    @JvmField
    val sdcardDir: String = Environment.getExternalStorageDirectory().toString() +
            File.separator + "PilotGo" + File.separator
    /**
     * Computed once when FilePaths is first accessed, calling AppUtils.getContext() at that
     * moment.
     */
    @JvmField
    val appFilesDir: String = AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?.absolutePath + File.separator + "PilotGo" + File.separator

    @JvmField
    val sdcardThumbDir: String = Environment.getExternalStorageDirectory().toString() +
            File.separator + "thumb" + File.separator
    @JvmField
    val appFilesThumbDir: String = AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?.absolutePath + File.separator + "thumb" + File.separator

    @JvmStatic
    fun getFilePath(ctx: Context, fileName: String): String {
        return getCacheDir(ctx) + fileName
    }

    @JvmStatic
    fun getThumbPath(ctx: Context, fileName: String): String {
        return getThumbCacheDir(ctx) + fileName
    }

    @JvmStatic
    fun stripParenthesesSuffix(name: String): String {
        var start = 0
        var end = name.lastIndexOf("(")
        end = if (end > -1) end else name.length
        return name.substring(start, end)
    }

    @JvmStatic
    fun stripExtension(name: String): String {
        var start = 0
        var end = name.lastIndexOf(".")
        end = if (end > -1) end else name.length
        return name.substring(start, end)
    }

    @JvmStatic
    @JvmName("getCacheDir")
    fun getCacheDir(ctx: Context): String {
        // Rebuilt on every call from the given context, unlike the fields cached above.
        return ctx.externalCacheDir?.toString() + File.separator + "PilotGo" + File.separator
    }

    @JvmStatic
    @JvmName("getThumbCacheDir")
    fun getThumbCacheDir(ctx: Context): String {
        return ctx.externalCacheDir?.toString() + File.separator + "thumb" + File.separator
    }

    @JvmStatic
    fun getAppFilePath(fileName: String): String {
        return appFilesDir + fileName
    }

    @JvmStatic
    fun getAppThumbPath(fileName: String): String {
        return appFilesThumbDir + fileName
    }

    @JvmStatic
    fun getFileName(thumbnail: String): String {
        val index = thumbnail.lastIndexOf("/")
        return if (index > -1) thumbnail.substring(index + 1) else ""
    }
}
