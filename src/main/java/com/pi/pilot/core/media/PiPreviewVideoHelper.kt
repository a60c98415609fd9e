/*
 * Finds or builds a smaller preview video for a recorded clip. The companion maps a source to its
 * preview path. A file named 0.mp4, or a folder holding 0.mp4, gives preview.mp4 in that folder,
 * and any other .mp4 gives a sibling ending in _preview.mp4. checkCore returns an existing
 * non-empty preview, or has the factory from PiMediaLib encode one and moves it into place.
 * createPreview does this on the caller's thread, while addCheckFile queues paths for startSync to
 * process on a ThreadPool worker.
 */
package com.pi.pilot.core.media

import android.text.TextUtils

import com.pi.pilot.core.media.util.LogHelper
import com.pi.pilot.core.media.util.MediaFileUtils
import com.pi.pilot.core.media.util.ThreadPool

import java.io.File
import java.util.HashSet

class PiPreviewVideoHelper private constructor() {
    companion object {
        private val TAG = PiPreviewVideoHelper::class.java.simpleName
        val instance = Holder.INSTANCE

        /**
         * 获取预览文件信息
         */
        fun obtainPreviewFile(filePath: String): File? {
            return obtainPreviewFile(File(filePath))
        }

        /**
         * 获取预览文件信息
         */
        fun obtainPreviewFile(file: File): File? {
            // A missing or zero-length source has no preview, so an empty clip gets null.
            if (!file.exists() || file.length() <= 0) {
                return null
            }
            if (file.isFile) {
                // Checked before the general ".mp4" case. Only a file named exactly "0.mp4" maps
                // to preview.mp4 in the same folder; "clip10.mp4" takes the general branch.
                if (file.name == "0.mp4") {
                    return File(file.parentFile, "preview.mp4")
                } else if (file.name.endsWith(".mp4")) {
                    val url = file.name
                    val prefix = MediaFileUtils.getFileNamePrefix(url)
                    return File(file.parentFile, "${prefix}_preview.mp4")
                }
            }

            // Reached for a folder: with folder A holding 0.mp4, the result is A/preview.mp4.
            if (file.isDirectory) {
                if (File(file, "0.mp4").exists()) {
                    return File(file, "preview.mp4")
                }
            }
            return null
        }
    }

    /**
     * Paths waiting for startSync; the same path added twice is kept once.
     */
    val fileList = HashSet<String>()

    private fun checkCore(origin: File, fileCheck: Boolean): String? {
        if (isVideoFile(origin)) {
            // check pre and create
            // 0.mp4 ==> preview.mp4
            // xxx.mp4 ==> xxx_preview.mp4
            // xxx ==> 0.mp4 ==> preview.mp4
            var file = origin
            // A folder is replaced by its 0.mp4, so folder A resolves to A/preview.mp4 through the
            // file branch of obtainPreviewFile.
            if (file.isDirectory) {
                file = File(file, "0.mp4")
            }
            val previewFile = obtainPreviewFile(file)
            if (null != previewFile) {
                if (previewFile.exists() && previewFile.length() > 0) {
                    return previewFile.absolutePath
                }
                LogHelper.d(TAG, "preview.mp4 no exists ===> start create ! ${previewFile.absolutePath}")
                // Encoding writes to a sibling ending in .ing and only then renames it. This way a
                // half-written output never carries the final name, which the existence check
                // above would accept as finished. A leftover .ing from an earlier run is removed
                // first.
                val ingFile = File(previewFile.absolutePath + ".ing")
                if (ingFile.exists()) {
                    ingFile.delete()
                }
                val pathSrc = PiMediaLib.self().videoPreviewFactory()
                    ?.create(file.absolutePath, ingFile.absolutePath)
                LogHelper.d(TAG, "create preview result :$pathSrc")
                // A result with no path, including when no factory is set, is passed back
                // unchanged instead of the preview path.
                if (!TextUtils.isEmpty(pathSrc)) {
                    File(pathSrc!!).renameTo(previewFile)
                    return previewFile.absolutePath
                }
                return pathSrc
            }
        }
        return null
    }

    private fun isVideoFile(file: File): Boolean {
        if (file.exists()) {
            if (file.isFile && file.name.endsWith(".mp4")) {
                return true
            }

            if (file.isDirectory) {
                if (File(file, "0.mp4").exists()) {
                    return true
                }
            }
        }
        return false
    }

    fun addCheckFile(path: String) {
        fileList.add(path)
    }

    fun createPreview(sourcePath: String): String? {
        return checkCore(File(sourcePath), false)
    }

    fun startSync() {
        val checkList = HashSet<String>()
        // The queue is copied and cleared before the worker starts, so paths added while it runs
        // wait for the next startSync.
        checkList.addAll(fileList)
        fileList.clear()
        ThreadPool.self().scheduleBuilder().submit {
            for (filePath in checkList) {
                checkCore(File(filePath), true)
            }
        }
    }

    object Holder {
        val INSTANCE = PiPreviewVideoHelper()

    }
}
