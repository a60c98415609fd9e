/*
 * Adds new media to the database, or hands known media on. After the failure-count gate, it looks
 * up rows with the request's shortName. If one exists, the first becomes oldAlbumFile and the
 * chain continues to the next interceptor. Otherwise insertFile writes one files-table row under a
 * fresh random group id, then insertDetail adds detail rows, and the chain ends here with INSERT.
 */
package com.pi.pilot.core.media.core

import app.media.file.MediaPathUtils

import android.content.ContentResolver
import android.text.TextUtils

import com.pi.pilot.core.media.PiMediaStore
import com.pi.pilot.core.media.album.AlbumFile
import com.pi.pilot.core.media.util.LogHelper
import com.pi.pilot.core.media.util.MediaFactory
import com.pi.pilot.core.media.util.parseFileConfig

import java.io.File
import java.util.UUID

/**
 * 执行插入操作
 */
class InsertInterceptor : Interceptor {
    val TAG = InsertInterceptor::class.java.simpleName

    /**
     * For a folder, each media file gets a detail row; for a single file, the file itself does
     * unless it is .raw or .dng. Both branches return the group id as data.
     */
    private fun insertDetail(file: File, resolver: ContentResolver, fileInfo: AlbumFile): PiMediaResponse {
        if (file.isDirectory) {
            // 遍历导入子文件
            val subFileList = MediaPathUtils.listFilesWithSuffixes(
                file, ".jpg", ".dng", ".raw", ".mp4"
            )
            val filePathList = ArrayList<String>()
            filePathList.add("")
            LogHelper.d(TAG, "insertDetail all :${subFileList?.size}")
            if (subFileList != null) {
                for (index in subFileList.indices) {
                    val tmpFile = subFileList[index]
                    // Generated preview and stitching videos are not indexed.
                    if (tmpFile.name.endsWith("preview.mp4")) {
                        continue
                    }
                    if (tmpFile.name.endsWith("stitching.mp4")) {
                        continue
                    }
                    LogHelper.d(TAG, "insertDetail start ===> ${tmpFile.absolutePath}")

                    val jpgFileForRaw = MediaPathUtils.getJpgFileForRaw(
                        tmpFile.absolutePath, ".dng", ".raw"
                    )

                    // A .dng or .raw with a matching jpg is recorded as that jpg.
                    val checkFile = jpgFileForRaw ?: tmpFile

                    // Skips paths already recorded in this loop, so if A.dng maps to A.jpg and
                    // A.jpg is also listed, only one detail row is written for them.
                    if (filePathList.contains(checkFile.absolutePath)) {
                        LogHelper.w(TAG, "insertDetail filter again ===> ${checkFile.absolutePath}")
                        continue
                    }

                    LogHelper.d(TAG, "insertDetail end   ===> ${checkFile.absolutePath}")

                    PiMediaStore.Files.insertDetail(
                        resolver, fileInfo.media_type, fileInfo.group_id, checkFile
                    )
                    filePathList.add(checkFile.absolutePath)
                }
            }
        } else {
            // A lone raw or dng file has already got its files-table row in insertFile, but it
            // gets no detail row.
            if (MediaPathUtils.isRawPath(file.absolutePath)
                || MediaPathUtils.isDngPath(file.absolutePath)
            ) {
                // skip do nothing
            } else {
                PiMediaStore.Files.insertDetail(
                    resolver, fileInfo.media_type, fileInfo.group_id, file
                )
            }
        }
        return PiMediaResponse.Success(
            INSERT, fileInfo.group_id, file.absolutePath
        )
    }

    fun insertFile(resolver: ContentResolver, file: File, groupId: String): PiMediaResponse {
        val path = file.absolutePath
        if (!file.exists()) {
            return PiMediaResponse.Error("file no exists :$path")
        }
        var albumFile: AlbumFile? = null
        try {
            albumFile = MediaFactory.createAlbumFile(file, groupId)

            // A null album file, or one without file_path, is treated as corrupted and nothing is
            // written.
            if (albumFile == null || TextUtils.isEmpty(albumFile!!.file_path)) {
                return PiMediaResponse.Error("file corrupted :$path")
            } else {
                val fileConfig = parseFileConfig(file.absolutePath)
                if (null != fileConfig) {
                    albumFile!!.fittings_type = fileConfig.fittings
                }

                val resultUri = PiMediaStore.Files.insert(
                    resolver, PiMediaStore.Files.CONTENT_URI,
                    MediaFactory.createContentValues(albumFile!!)
                )

                LogHelper.d(TAG, "insert files_table path:$path ,group:$groupId, result:$resultUri")
                // With no row URI, the detail rows are skipped too.
                if (resultUri == null) {
                    return PiMediaResponse.Error("insert error no uri :$path")
                }
            }
        } catch (e: Exception) {
            return PiMediaResponse.Error("insert error :$path", e)
        }

        return insertDetail(file, resolver, albumFile!!)
    }

    override fun intercept(core: Interceptor.Core): PiMediaResponse {
        val request = core.request()
        val file = request.file
        val path = file.absolutePath
        LogHelper.d(TAG, "intercept ==> $path")
        // Once a path has more than six recorded failures, this step refuses it and clears the
        // count. The returned Error then makes onFileChanged record one new failure, so counting
        // restarts at one and the path is blocked again after six more failures.
        if (PiMediaFileChangeHelper.isInterceptWithUpdateResult(path)) {
            PiMediaFileChangeHelper.removeUpdateFailResult(path)
            return PiMediaResponse.Error("interceptor by UpdateResult")
        }

        val contentResolver = request.context.contentResolver
        // A new group id is made for every request, though only the new-insert branch uses it.
        val group = UUID.randomUUID().toString()
        try {
            // get old file
            val oldList = PiMediaStore.Files.queryByShortName(
                contentResolver, request.shortName
            )
            LogHelper.d(TAG, "get old list by :$path,list:${oldList.size}")
            if (oldList.size > 0) {
                // insert detail
                val oldFile = oldList[0]
                LogHelper.d(TAG, "$path,old data =$oldFile")
                request.oldAlbumFile = oldFile
                // Existing media continue down the chain with the old row attached.
                return core.proceed(request)
            } else {
                LogHelper.d(TAG, "insert new data $path")
                return insertFile(contentResolver, file, group)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return PiMediaResponse.Error(TAG, e)
        }
    }
}
