/*
 * Decodes key frames from a flat float array read in groups of four, keeping groups whose first
 * value matches a type. Time ranges and speed messages both read type 2.
 */
@file:JvmName("KeyFrameParser")

package com.pi.pilot.go.ui.control2.gallery

import com.pi.pilot.core.media.util.LogHelper as Logger
fun readTimeRanges(framesData: FloatArray): List<TimeRange> = readFrames(2, framesData)

fun readSpeedMessage(framesData: FloatArray): ChangeSpeedMessage {
    val readFrames = readFrames(2, framesData)
    return ChangeSpeedMessage(readFrames)
}

// 只取类型 5 的第一个关键帧
fun readFirstRange(framesData: FloatArray): TimeRange? {
    val readFrames2 = readFrames(5, framesData)
    if (readFrames2.isNotEmpty()) {
        return readFrames2[0]
    }
    return null
}

// 每 4 个值为一帧：类型、起始位置、结束位置、缩放
fun readFrames(frameType: Int, framesData: FloatArray): List<TimeRange> {
    val timeRangeList = mutableListOf<TimeRange>()
    var i = 0
    while (i < framesData.size) {
        // A trailing group of fewer than four values is ignored: with 10 values, groups at 0 and 4
        // are read and the last two dropped.
        if (framesData.size <= i + 3) {
            break
        }
        // The float is truncated, so 2.7 matches type 2.
        val type = framesData[i].toInt()
        if (type == frameType) {
            val startPos = framesData[i + 1]
            val endPos = framesData[i + 2]
            val scale = framesData[i + 3]
            Logger.log(
                "KeyFrames",
                "readDataFromKeyFrames type=$type startPos=$startPos endPos=$endPos" +
                        " scale=$scale"
            )
            timeRangeList.add(TimeRange(type, startPos, endPos, scale))
        }
        i += 4
    }
    return timeRangeList
}
