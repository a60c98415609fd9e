/*
 * After a delete has succeeded, finds a related file and registers it in the media store again,
 * instead of passing the request on. getRestoreFileFromDelete tries candidates in a fixed order:
 * the local copy of an sdcard file, then the other stitch path, then a jpg for a deleted dng/raw,
 * then a dng/raw for a deleted jpg. insertFromFileDeleted then adds a files row, plus detail rows
 * for the file itself or for each matching child of a directory. A request without delSuccessful
 * goes to core.proceed unchanged.
 */
package com.pi.pilot.core.media.core

import android.content.ContentResolver
import android.net.Uri
import android.text.TextUtils

import app.media.file.MediaPathUtils

import com.pi.pilot.core.media.PiMediaStore
import com.pi.pilot.core.media.album.AlbumFile
import com.pi.pilot.core.media.util.FileConfig
import com.pi.pilot.core.media.util.LogHelper
import com.pi.pilot.core.media.util.MediaFactory
import com.pi.pilot.core.media.util.MediaFileUtils
import com.pi.pilot.core.media.util.parseFileConfig

import java.io.File
import java.util.UUID

/**
 * 将删除自动还原
 * 如果删除文件是sdcard里的，先尝试寻找内存卡里的文件
 * 删除的是jpg文件，如果有dng/raw文件则自动还原
 * jpg -> dng/raw
 * 拼接后的背面 -> 背面拼接前
 * 拼接前的背面 -> 拼接后的背面
 */
class RestoreDelInterceptor : Interceptor {
    val TAG = RestoreDelInterceptor::class.java.simpleName

    /**
     * When delSuccessful is set, this returns without calling proceed, so later interceptors never
     * see the request. A new random UUID becomes the group id of the restored entry.
     */
    override fun intercept(core: Interceptor.Core): PiMediaResponse {

        val request = core.request()
        val delFile = request.file
        if (request.delSuccessful) {
            val restoreFile = getRestoreFileFromDelete(request, delFile.absolutePath)
            LogHelper.i(TAG, "restore :" + restoreFile)
            if (restoreFile != null) {
                val result: PiMediaResponse = insertFromFileDeleted(request.context.contentResolver, restoreFile, UUID.randomUUID().toString())
                return result
            }
            // This Error only reports that no candidate was found; the delete itself has already
            // succeeded.
            return PiMediaResponse.Error("del success, but not need restore:" + delFile.absolutePath)
        }
        return core.proceed(request)
    }

    /**
     * Returns the first candidate found, so order decides the winner: a local copy of an sdcard
     * file beats every stitch and raw/jpg match.
     */
    private fun getRestoreFileFromDelete(request: PiMediaRequest, delFilePath: String): File? {
        LogHelper.d(TAG, "check file :$delFilePath ,s:${request.stitchType} ,sd:${request.isSdcardFile}")

        // 删除的文件在sdcard里
        if (request.isSdcardFile) {
            val localFile = MediaFileUtils.getLocalFileFromSdcard(delFilePath)
            if (localFile != null) {
                return localFile
            }
        }

        var otherStitchPath = MediaPathUtils.getOtherStitchPath(delFilePath)
        if (!TextUtils.isEmpty(otherStitchPath)) {
            // For .mp4 the other stitch path is cut down to getFileNamePrefix before the existence
            // check.
            if (".mp4" == request.suffix) {
                otherStitchPath = MediaFileUtils.getFileNamePrefix(otherStitchPath)
            }
            val otherStitchFile = File(otherStitchPath)
            if (otherStitchFile.exists()) {
                return otherStitchFile
            }
        }
        // For a deleted dng/raw, the jpg beside the deleted file is tried first, then the name
        // built from its prefix plus "_hdr.jpg".
        if (".dng" == request.suffix || ".raw" == request.suffix) {
            // 有同时存在hdr文件
            val hdrFile: String = MediaFileUtils.getFileNamePrefix(delFilePath) + "_hdr.jpg"
            return getJpgFromDngRaw(delFilePath) ?: getJpgFromDngRaw(hdrFile)
        }
        var restoreRaw: File? = null
        // For a deleted jpg, .dng and then .raw are looked for beside the file or at the other
        // stitch path. If none is found, the search repeats with every "_hdr" removed from both
        // paths, e.g. /a/P_hdr.jpg becomes /a/P.jpg. An empty stitch path stays empty and is
        // skipped.
        if (".jpg" == request.suffix) {
            restoreRaw = getDngOrRawFile(delFilePath, otherStitchPath, arrayOf(".dng", ".raw"))
            if (restoreRaw == null) {
                val delFilePathNoHdr = delFilePath.replace("_hdr", "")
                val otherStitchPathNoHdr = otherStitchPath.replace("_hdr", "")
                restoreRaw = getDngOrRawFile(delFilePathNoHdr, otherStitchPathNoHdr, arrayOf(".dng", ".raw"))
            }
        }
        // Null for any other suffix, or for a jpg with no match.
        return restoreRaw
    }

    /**
     * Builds an AlbumFile under groupId, copies fittings when parseFileConfig finds a config,
     * inserts it into PiMediaStore.Files, and then adds detail rows.
     */
    fun insertFromFileDeleted(resolver: ContentResolver, file: File, groupId: String): PiMediaResponse {
        val restorePath = file.absolutePath
        try {
            val restoreAlbum: AlbumFile = MediaFactory.createAlbumFile(file, groupId, true)
            val config: FileConfig? = parseFileConfig(file.absolutePath)
            if (config != null) {
                restoreAlbum.fittings_type = config.fittings
            }
            val uri: Uri? = resolver.insert(PiMediaStore.Files.CONTENT_URI, MediaFactory.createContentValues(restoreAlbum))
            LogHelper.d(TAG, "insertFromFileDeleted files_table path:" + restorePath + " ,group:" + groupId + ", result:" + uri)

            // A directory gets one detail row per child with a listed suffix, skipping children
            // that match endsWith("preview.mp4"); a plain file gets one row for itself.
            if (file.isDirectory()) {
                val listFiles = MediaPathUtils.listFilesWithSuffixes(file, ".jpg", ".dng", ".raw", ".mp4")
                if (listFiles != null) {
                    for (child in listFiles) {
                        if (!child.endsWith("preview.mp4")) {
                            PiMediaStore.Files.insertDetail(resolver, restoreAlbum.media_type, restoreAlbum.group_id, child)
                        }
                    }
                }
            } else {
                PiMediaStore.Files.insertDetail(resolver, restoreAlbum.media_type, restoreAlbum.group_id, file)
            }

            // Detail rows are inserted even when the files insert returned a null uri; only that
            // uri decides between Success and Error.
            if (uri != null) {
                return PiMediaResponse.Success(INSERT, restoreAlbum.group_id, file.absolutePath)
            }
        } catch (e: Exception) {
            return PiMediaResponse.Error("restore error in insert :" + restorePath, e)
        }

        return PiMediaResponse.Error("restore error no uri :" + restorePath)
    }

    companion object {

        /**
         * For each suffix in order, this checks beside filePath, then beside a non-empty
         * otherStitchPath. It returns the first non-null getFileWithSuffix result, else null.
         */
        fun getDngOrRawFile(filePath: String, otherStitchPath: String, targetSuffix: Array<String>): File? {
            var restoreRaw: File? = null
            for (suffix in targetSuffix) {
                restoreRaw = MediaPathUtils.getFileWithSuffix(filePath, suffix)
                if (restoreRaw == null && !TextUtils.isEmpty(otherStitchPath)) {
                    restoreRaw = MediaPathUtils.getFileWithSuffix(otherStitchPath, suffix)
                }
                if (restoreRaw != null) {
                    break
                }
            }
            return restoreRaw
        }

        /**
         * Prefers an existing file at the other stitch path of the jpg candidate; otherwise it
         * returns the candidate only if that file exists.
         */
        fun getJpgFromDngRaw(path: String): File? {
            var file: File? = MediaPathUtils.getReplacedSuffixFile(path, ".jpg", false)
            if (file != null) {
                val otherStitchPath = MediaPathUtils.getOtherStitchPath(file.absolutePath)
                if (!TextUtils.isEmpty(otherStitchPath) && File(otherStitchPath).exists()) {
                    return File(otherStitchPath)
                }
                if (!file.exists()) {
                    file = null
                }
            }
            return file
        }
    }
}
