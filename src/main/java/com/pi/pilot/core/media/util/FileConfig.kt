/*
 * Holds per-media-file settings read from a JSON config; built directly, fittings defaults to 1
 * and fieldOfView to 90.
 */
package com.pi.pilot.core.media.util

data class FileConfig(
    var fittings: Int = 1,
    var fps: Int = 0,
    var bitrate: Long = 0,
    var resolution: String = "",
    var timelapseRatio: Int = 0,
    var spatialAudio: Boolean = false,
    var fieldOfView: Int = 90,
    var hdrCount: Int = 0,
    var version: String = "",
)
