/*
 * Handles removals in the media chain. When the requested path no longer exists, its database rows
 * are deleted, its failure count is cleared, the request is marked delSuccessful and the chain
 * continues. A later success is then reported as UPDATE with that step's data, and anything else
 * as DELETE with the deleted row count. An existing folder with no .jpg, .dng, .raw or .mp4 files
 * has its rows deleted if the database still lists its short name, and is rejected otherwise. All
 * other requests pass through unchanged.
 */
package com.pi.pilot.core.media.core

import app.media.file.MediaPathUtils

import android.content.Context

import com.pi.pilot.core.media.PiMediaLib
import com.pi.pilot.core.media.PiMediaStore
import com.pi.pilot.core.media.util.LogHelper

import java.io.File

/**
 * 删除文件链，监听删除操作或者文件不存在
 */
class DeleteInterceptor : Interceptor {
    val TAG = DeleteInterceptor::class.java.simpleName

    /**
     * 执行删除操作，判断是否是删除单张图片，还是整个组
     */
    private fun delete(context: Context, file: File): Int {
        val path = file.absolutePath
        // A path without a dot is treated as a group folder, so /DCIM/A001 deletes the whole group
        // while /DCIM/A001/0.jpg deletes one entry.
        val delGroup = !path.contains(".")
        LogHelper.d(TAG, "delete start path=$path ,delGroup:$delGroup")
        val count = PiMediaLib.self().piMediaSql().deleteByPath(context, path, delGroup)
        LogHelper.d(TAG, "delete result count =$count")
        return count
    }

    override fun intercept(core: Interceptor.Core): PiMediaResponse {
        val request = core.request()
        val file = request.file
        val path = file.absolutePath
        LogHelper.d(TAG, "intercept ==> $path")

        if (!file.exists()) {
            // file no exists local and much more delete from db
            val count = delete(request.context, file)

            PiMediaFileChangeHelper.removeUpdateFailResult(path)

            // A result of -1 from deleteByPath means the delete failed, and the chain stops here.
            if (count == -1) {
                return PiMediaResponse.Error("delete error result :$count")
            } else {// -1 err
                request.delSuccessful = true
                val res = core.proceed(request)
                if (res is PiMediaResponse.Success) {
                    return PiMediaResponse.Success(
                        UPDATE,
                        res.data,
                        res.filePath
                    )
                } else {
                    return PiMediaResponse.Success(
                        DELETE,
                        count.toString(),
                        path
                    )
                }
            }
        } else if (file.isDirectory) {
            val list = MediaPathUtils.listFilesWithSuffixes(
                file, ".jpg", ".dng", ".raw", ".mp4"
            )
            if (list.isNullOrEmpty()) {
                // 查询数据库是否是空文件夹
                val query =
                    PiMediaStore.Files.queryByShortName(request.context.contentResolver, request.shortName)
                if (!query.isNullOrEmpty() && query.size > 0) {
                    val delResult = delete(request.context, file)
                    return PiMediaResponse.Success(
                        DELETE,
                        delResult.toString(),
                        path
                    )
                } else {
                    return PiMediaResponse.Error("dir is empty and no db data ,filter ${file.name}")
                }
            }
        }

        return core.proceed(request)
    }
}
