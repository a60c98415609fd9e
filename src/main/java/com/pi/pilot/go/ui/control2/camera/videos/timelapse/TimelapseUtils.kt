/*
 * Timelapse helpers: one maps a time-scale multiplier string to an interval from a fixed table,
 * the other computes 1000 divided by fps/scale, returning -1 on failure.
 */
@file:JvmName("TimelapseUtils")

package com.pi.pilot.go.ui.control2.camera.videos.timelapse

import com.pi.pilot.core.media.util.LogHelper as Logger
import java.math.BigDecimal

/**
 * Only the ten listed strings are accepted; any other value throws RuntimeException.
 */
fun getIntervalByTimes(times: String): Int {
    return when (times) {
        "10" -> {
            3
        }
        "20" -> {
            6
        }
        "50" -> {
            17
        }
        "100" -> {
            33
        }
        "200" -> {
            66
        }
        "500" -> {
            167
        }
        "1000" -> {
            333
        }
        "2000" -> {
            666
        }
        "5000" -> {
            1680
        }
        "10000" -> {
            3360
        }
        else -> throw RuntimeException("times is unknown:$times")
    }
}

fun getLapseTime(fps: String, scale: String): Long {
    var time: Long = -1
    try {
        // Exact division. A zero scale, a non-terminating quotient or a non-numeric string throws,
        // and the catch then leaves time at -1.
        val frameNumberInOneSecond = BigDecimal(fps).divide(BigDecimal(scale))
        val oneSecondWithInterval = BigDecimal(1000)
        // Rounding mode 2 is ROUND_CEILING, so fps "30" with scale "10" gives 1000/3 rounded up to
        // 334.
        time = oneSecondWithInterval.divide(frameNumberInOneSecond, 2).toLong()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    Logger.info("TAG", "getTimesLapseTimes time=$time")
    return time
}
