package com.pi.pilot.go.ui.control2.gallery

object ExportPresets {
    private val bitrateOptions: List<Int> = listOf(50, 30, 20, 15, 10)

    /**
     * Option values based on exportType and bitrate.
     */
    @JvmStatic
    fun chooseBitrates(exportType: Int, bitrate: Int): List<Int> {
        // Export type 1 offers the fixed list. Any other type offers only the given bitrate.
        return if (exportType == 1) {
            bitrateOptions
        } else {
            listOf(bitrate)
        }
    }

    /**
     * Convert MB to bytes using 1024*1024.
     */
    @JvmStatic
    fun toBytes(mb: Int): Int {
        // mb must be below 2048, or the Int overflows. For example, 10 gives 10485760.
        return mb * 1024 * 1024
    }
}
