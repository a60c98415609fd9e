/*
 * Contract for building an image or video thumbnail, returned as bytes or null.
 */
package com.pi.pilot.core.media.inter

import java.io.File

interface PiThumbFactory {
    /**
     * 创建缩略图，视频和图片均使用这个接口来处理。
     * @return byte[]类型的缩略图数据
     */
    fun createThumb(file: File, toRefresh: Boolean, toSaveFile: Boolean): ByteArray?
}
