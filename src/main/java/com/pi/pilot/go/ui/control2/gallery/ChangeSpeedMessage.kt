/*
 * Holds a list of time ranges for speed changes and turns them into a JSON-style string. toString
 * walks the ranges in list order and writes each one as an object with startpts, endpts and
 * variable keys, then logs the result before returning it.
 */
package com.pi.pilot.go.ui.control2.gallery

import com.google.gson.annotations.SerializedName
import com.pi.pilot.core.media.util.LogHelper as Logger
// 用于存储视频速度调整相关的消息
class ChangeSpeedMessage //构造函数
    (@field:SerializedName("speed") val speeds: List<TimeRange>?) {
    // Each value is appended through its own string form with no quoting or escaping. A null list
    // gives {"speed":[]}, the same as an empty list.
    override fun toString(): String {
        val result = StringBuilder()
        // 开始
        result.append("{")
        result.append("\"speed\"").append(":") // "speed":
            .append("[") // [
        // speed list
        if (this.speeds != null) {
            for (i in this.speeds.indices) {
                // The comma goes before every object except the first, so no trailing comma
                // appears after the last one.
                if (i != 0) {
                    result.append(",") //在每个对象之间添加逗号，以分隔不同的速度调整对象
                }
                val timeRange: TimeRange = this.speeds.get(i)
                result.append("{")
                result.append("\"startpts\"").append(":").append(timeRange.startPts)
                    .append(",")
                result.append("\"endpts\"").append(":").append(timeRange.endPts)
                    .append(",")
                result.append("\"variable\"").append(":").append(timeRange.scale)
                result.append("}") //每个对象包含三个字段：startpts（开始时间点）、endpts（结束时间点）和 variable（速度变化因子）
            }
        }
        // speed list end
        result.append("]")

        // 结束
        result.append("}")
        //记录根据 speeds 列表生成的 JSON 字符串
        Logger.log("readDataFromKeyFrames ChangeSpeedMessage", "toString= $result")
        return result.toString()
    }
}
