package com.pi.pilot.go.ui.control2.gallery

object GalleryUtils {
    // Fixed value; the frame rate is not taken into account
    @JvmStatic
    fun getMillisPerSecond(fps: Float?): Float {
        // A null fps is accepted too; every call returns 1000.
        return 1000f
    }
}
