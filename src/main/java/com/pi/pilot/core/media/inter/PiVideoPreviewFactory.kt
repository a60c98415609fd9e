/*
 * Contract for producing a preview clip of a video at a given output path.
 */
package com.pi.pilot.core.media.inter

/**
 * 视频预览文件生成类
 */
interface PiVideoPreviewFactory {
    fun create(
        filePath: String,
        targetFilePath: String
    ): String? //参数是视频文件路径和输出的预览影片的文件路径
}
