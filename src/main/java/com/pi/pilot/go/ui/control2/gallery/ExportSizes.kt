/*
 * Works out export width and height in pixels. An explicit "W*H" string is parsed directly, or a
 * height label such as "1080P" is combined with an aspect ratio. getExportSize picks between the
 * two paths by type.
 */
package com.pi.pilot.go.ui.control2.gallery

import com.pi.pilot.core.media.util.LogHelper as Logger
object ExportSizes {
    /**
     * Only "720P", "1080P" and "1440P" are matched exactly. Any other string, including lowercase
     * forms, returns 0.
     */
    fun getHeightFromResolution(resolution: String): Int {
        var h = 0
        when (resolution) {
            "720P" -> h = 720
            "1080P" -> h = 1080
            "1440P" -> h = 1440
        }
        return h
    }

    fun parseExportSize(resolution: String): ExportSize{
        var width = 0
        var height = 0
        // For example, "1920*1080" gives 1920x1080. Parts after the second are ignored, and fewer
        // than two parts leave 0x0. A part that is not an integer makes toInt throw
        // NumberFormatException.
        val sizes = resolution.split("*")
        if (sizes.size >= 2) {
            width = sizes[0].toInt()
            height = sizes[1].toInt()
        }
        Logger.log("obtainExportPanoramaSize", "width=$width height=$height")
        return ExportSize(width, height)
    }

    /**
     * With "1080P", "16:9" gives width 1080*16/9 = 1920 and height 1080, and "9:16" gives
     * 1080x1920. Any other ratio leaves a square 1080x1080. An unknown resolution gives 0x0. The
     * division is integer division, so results are truncated.
     */
    fun computeExportSize(aspectRatio: String, resolution: String): ExportSize {
        var height = getHeightFromResolution(resolution)
        var width = height
        if (aspectRatio == "9:16") {
            height = width * 16 / 9
        } else if (aspectRatio == "16:9") {
            width = height * 16 / 9
        }
        return ExportSize(width, height)
    }

    @JvmStatic
    fun getExportSize(aspectRatio: String, exportResolution: String, type: Int): ExportSize{
        // Type 0 parses exportResolution as "W*H". Every other type treats it as a height label.
        return if(type == 0){
            parseExportSize(exportResolution)
        } else {
            computeExportSize(aspectRatio, exportResolution)
        }
    }
}
