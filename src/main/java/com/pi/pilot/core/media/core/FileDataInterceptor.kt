/*
 * Runs first in the chain and screens the file: only names ending in .jpg, .dng, .raw or .mp4, or
 * names with no suffix, get through, and generated preview videos are rejected. It then fills the
 * request's suffix, shortName, mediaType, isSdcardFile and stitchType, which the later
 * interceptors read. Any exception while doing so becomes an Error and ends the chain.
 */
package com.pi.pilot.core.media.core

import app.media.file.MediaPathUtils

import android.text.TextUtils

import com.pi.pilot.core.media.util.LogHelper
import com.pi.pilot.core.media.util.MediaFileUtils

import java.io.File

/**
 * 过滤文件，非操作的文件类型
 */
class FileDataInterceptor : Interceptor {
    val TAG = FileDataInterceptor::class.java.simpleName

    override fun intercept(core: Interceptor.Core): PiMediaResponse {
        val request = core.request()
        val file = request.file
        try {
            val path = file.absolutePath
            val suffix = MediaFileUtils.getFileSuffix(path)
            if (!TextUtils.isEmpty(suffix)
                && (!TextUtils.equals(suffix, ".jpg"))
                && (!TextUtils.equals(suffix, ".dng"))
                && (!TextUtils.equals(suffix, ".raw"))
                && (!TextUtils.equals(suffix, ".mp4"))
            ) {
                return PiMediaResponse.Error("not support file :${file.name}")
            }
            // This also matches the xxx_preview.mp4 files that PiPreviewVideoHelper writes, so
            // those are never indexed.
            if (file.name.endsWith("preview.mp4")) {
                // preview.mp4 不能处理
                return PiMediaResponse.Error("not support file :${file.name}")
            }
            // get short name
            val shortName = MediaPathUtils.getGroupKey(file.name)
            val mediaType = MediaPathUtils.getFileType(file)
            // An unrecognised media type stops the chain before any database work.
            if ("unknown" == mediaType) {
                return PiMediaResponse.Error("file format unknown :$path")
            }
            val sdcardFile = MediaFileUtils.isSdcardFile(path)
            val stitchType = MediaPathUtils.getFileTypeCode(file)
            LogHelper.d(TAG, "intercept ==> ${file.name} ,suffix:$suffix ,mediaType:$mediaType ,sdcardFile:$sdcardFile ,stitched:$stitchType")
            request.suffix = suffix
            request.shortName = shortName
            request.mediaType = mediaType
            request.isSdcardFile = sdcardFile
            request.stitchType = stitchType
        } catch (e: Exception) {
            return PiMediaResponse.Error("no support file:${file.absolutePath}", e)
        }
        return core.proceed(request)
    }
}
