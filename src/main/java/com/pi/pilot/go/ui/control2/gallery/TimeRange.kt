package com.pi.pilot.go.ui.control2.gallery

import com.google.gson.annotations.SerializedName

/**
 * A time range between a start and an end timestamp.
 * @param type The range type.
 * @param startPts Start timestamp.
 * @param endPts End timestamp.
 */
class TimeRange(val type: Int, @field:SerializedName("startpts") val startPts: Float, endPts: Float, private val variable: Float) {
    /**
     * Only the end can change after construction. Nothing here keeps it at or after startPts.
     */
    @field:SerializedName("endpts")
    var endPts: Float = endPts

    /**
     * Returns the constructor's fourth argument unchanged.
     */
    val scale: Float
        get() = variable
}
