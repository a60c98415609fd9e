/*
 * Carries one media file and its context through the interceptor chain for an insert, update or
 * delete. Its var fields can change while the request moves along, and RestoreDelInterceptor reads
 * delSuccessful to decide whether to restore.
 */
package com.pi.pilot.core.media.core

import android.content.Context

import com.pi.pilot.core.media.album.AlbumFile

import java.io.File

data class PiMediaRequest(
    val context: Context,
    val file: File,

    /**
     * 是否属于拼接相关的文件
     */
    var stitchType: Int = 0,

    /**
     * 是否属于sdcard里的文件(path)
     */
    var isSdcardFile: Boolean = false,

    /**
     * 文件后缀
     */
    var suffix: String? = null,

    /**
     * 型号
     */
    var shortName: String? = null,

    var mediaType: String? = null,

    /**
     * 此次更新操作，前面的file信息
     */
    var oldAlbumFile: AlbumFile? = null,

    /**
     * 每次插入/更新/删除 都会走所有interceptor, 所以这里记录删除成功的
     */
    var delSuccessful: Boolean = false
)
