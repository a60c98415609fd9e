/*
 * Turns a "width*height" string into "1:1", "16:9" or "9:16", and returns "0" when the string
 * cannot be parsed.
 */
package com.pi.pilot.go.ui.control2.gallery

object AspectRatioUtil {
    @JvmStatic
    fun getAspectRatio(resolution: String): String {
        val realResolution = resolution.split("*")
        var width = 0
        var height = 0
        if (realResolution.size >= 2) {
            try {
                width = realResolution[0].toInt()
                height = realResolution[1].toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return if (width == 0 && height == 0) {
            "0"
        } else {
            // For "1920*1080", 1920 is less than 2160, which gives "16:9". For "5760*2880" the
            // width is exactly twice the height, so it falls through to "0".
            if (width == height) "1:1" else if (width > height && width < height * 2) "16:9" else if (width < height) "9:16" else "0"
        }
    }
}
