package com.pi.pilot.go.ui.control2.gallery

/**
 * A time range between a start and an end timestamp.
 * @param type The range type.
 * @param startPts Start timestamp.
 * @param endPts End timestamp.
 */
class TimeRange(val type: Int, private var startPts: Float, private var endPts: Float, private val variable: Float) {
    /**
     * Returns the end timestamp.
     */
    fun getEndPts(): Float {
        return endPts
    }

    /**
     * Returns the start timestamp.
     */
    fun getStartPts(): Float {
        return startPts
    }

    /**
     * Returns the constructor's fourth argument unchanged.
     */
    fun getScale(): Float {
        return variable
    }

    /**
     * Only the end can change after construction. Nothing here keeps it at or after startPts.
     */
    fun setEndPts(value: Float) {
        endPts = value
    }
}
