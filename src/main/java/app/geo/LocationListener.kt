package app.geo

import app.camera.control.FrameListener

/**
 * Extends the frame listener with one callback carrying longitude, latitude, altitude and heading,
 * all as nullable strings.
 */
interface LocationListener : FrameListener {
    fun onLocationChanged(
        longitude: String?,
        latitude: String?,
        altitude: String?,
        towardDeg: String?
    )
}
