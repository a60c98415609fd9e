/*
 * Decides whether the device's hardware codecs can decode or encode H.264/H.265 video at a given
 * size, caps frame rate and bitrate, and picks the error text to post when playback or encoding
 * fails. Size checks scan MediaCodecList for codecs whose name contains "decoder" or "encoder" and
 * whose width and height ranges cover the request. isDecodeSupported and isEncodeSupported also
 * accept a result through isEncodeUnlisted, which consults a per-chip table. The chip id is
 * Build.HARDWARE, replaced by Build.BOARD when that reads "qcom". Nothing is cached, so every
 * check rebuilds the codec list.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.text.TextUtils
import android.util.Range
import app.event.LogEvents
import com.pi.pi8895.R
import com.pi.pilot.core.media.util.LogHelper as Logger
import java.util.Locale

object MediaCodecUtil {

    /**
     * Keyed by the chip id, which getSupportedFps does not lowercase, and then by "width*height".
     * An entry can only lower the requested fps.
     */
    val fpsLimits = mapOf(
        "sdm845" to mapOf(
            "3840*1920" to 57f, //sdm845高分辨率帧率降级特殊处理
        ),
    )

    // 按芯片型号列出各分辨率下支持的编码格式
    val codecSupportTable = mapOf(
        "mt6833" to mapOf(
            "5760*2880" to listOf("H.264", "H.265"),
            "3840*1920" to listOf("H.264", "H.265"),
        ),
        "mt6891" to mapOf(
            "5760*2880" to listOf("H.264", "H.265"),
        ),
        "sdm845" to mapOf(
            "5760*2880" to listOf("H.265", "H.264"),
        ),

        "kirin9000" to mapOf(
            "5760*2880" to listOf("H.264"),
        ),
        "kirin985" to mapOf(
            "5760*2880" to listOf("H.264", "H.265"),
        ),
        "kirin990" to mapOf(
            "5760*2880" to listOf("H.264", "H.265"),
        ),
    )

    /**
     * Any encodeType containing "H.264" is checked as AVC; every other string, including an empty
     * one, is checked as HEVC. The hardware result is OR-ed with isEncodeUnlisted. For example,
     * "H.265" at 5760*2880 on kirin9000 passes even if no decoder covers it, because that chip's
     * entry lists only H.264.
     */
    fun isDecodeSupported(width: Int, height: Int, encodeType: String): Boolean {
        val support = if (encodeType.contains("H.264")) {
            isH264DecoderSupported(width, height)
        } else {
            isH265DecoderSupported(width, height)
        }
        Logger.log(
            "MediaCodecUtil.kt",
            "checkDecode encodeType=$encodeType width=$width height=$height support=$support"
        )
        return support || isEncodeUnlisted("$width*$height", encodeType)
    }

    fun isH264DecoderSupported(width: Int, height: Int): Boolean {
        return isCodecSupported(width, height, MediaFormat.MIMETYPE_VIDEO_AVC, "decoder")
    }

    fun isH265DecoderSupported(width: Int, height: Int): Boolean {
        return isCodecSupported(width, height, MediaFormat.MIMETYPE_VIDEO_HEVC, "decoder")
    }


    /**
     * Uses the same dispatch and table fallback as isDecodeSupported, but queries encoders. The
     * log line reuses the checkDecode tag.
     */
    @JvmStatic
    fun isEncodeSupported(width: Int, height: Int, encodeType: String): Boolean {
        val support = if (encodeType.contains("H.264")) {
            isH264EncoderSupported(width, height)
        } else {
            isH265EncoderSupported(width, height)
        }
        Logger.log(
            "MediaCodecUtil.kt",
            "checkDecode encodeType=$encodeType width=$width height=$height support=$support"
        )
        return support || isEncodeUnlisted("$width*$height", encodeType)
    }

    fun isH264EncoderSupported(width: Int, height: Int): Boolean {
        return isCodecSupported(width, height, MediaFormat.MIMETYPE_VIDEO_AVC, "encoder")
    }

    fun isH265EncoderSupported(width: Int, height: Int): Boolean {
        return isCodecSupported(width, height, MediaFormat.MIMETYPE_VIDEO_HEVC, "encoder")
    }

    /**
     * Role is matched by a substring of the lowercased codec name, so codecs whose names lack
     * "decoder" or "encoder" are never counted. Width and height are tested against separate
     * ranges, not as a pair.
     */
    fun isCodecSupported(
        width: Int,
        height: Int,
        format: String,
        type: String
    ): Boolean {
        // Stays null until the first matching codec is found, so both null and empty mean
        // unsupported.
        var infos: MutableList<MediaCodecInfo>? = null
        // map is used only for its side effects; its result is discarded.
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos?.filter {
            it.name.lowercase(Locale.ROOT).contains(type) && it.supportedTypes.contains(format)
        }?.map { info ->
            val match = info.getCapabilitiesForType(format).videoCapabilities
            Logger.log(
                "MediaCodecUtil.kt",
                "checkFormat ${Build.HARDWARE} format=$format info=${info.name} type=$type " +
                        "height=$height supportedHeights=${match.supportedHeights} contains=${
                            match.supportedHeights.contains(
                                height
                            )
                        } " +
                        "width=$width supportedWidths=${match.supportedWidths} contains=${match.supportedWidths.contains(width)} " +
                        "bitrateRange=${match.bitrateRange} supportedFrameRates=${match.supportedFrameRates} "
            )
            if (match.supportedWidths.contains(width) && match.supportedHeights.contains(height)) {
                if (infos == null) {
                    infos = mutableListOf()
                    infos!!.add(info)
                } else {
                    infos!!.add(info)
                }
            }
        }
        return infos != null && infos!!.isNotEmpty()
    }

    @JvmStatic
    fun getSupportedFps(width: Int, height: Int, fps: Float): Float {
        var hardware = Build.HARDWARE
        if (TextUtils.equals(hardware, "qcom")) {
            hardware = Build.BOARD
        }
        // On an sdm845 board, 3840*1920 at 60 gives 57, while a request of 30 stays 30 after
        // coerceAtMost. Sizes or chips that are not listed return fps unchanged.
        val realFps = fpsLimits[hardware]?.get("$width*$height") ?: fps
        Logger.log(
            "MediaCodecUtil.kt",
            "checkFps HARDWARE=$hardware width=$width height=$height fps=$fps realFps=$realFps"
        )
        return realFps.coerceAtMost(fps)
    }

    /**
     * 当前芯片在该分辨率下未列出与encode匹配的编码格式时返回true
     */
    fun isEncodeUnlisted(
        resolution: String,
        encode: String
    ): Boolean {

        var hardware = Build.HARDWARE
        if (TextUtils.equals(hardware, "qcom")) {
            hardware = Build.BOARD
        }
        // True when the chip or resolution is missing from codecSupportTable, or when no listed
        // format is a substring of encode. For mt6891, "5760*2880" with "H.265" finds H.265 and
        // gives false, while "3840*1920" has no entry there and gives true.
        val unlist =
            codecSupportTable[hardware.lowercase(Locale.getDefault())]?.let { str: Map<String, List<String>> ->
                str[resolution]?.filter {
                    encode.contains(it)
                }?.isEmpty() ?: true
            } ?: true
        return unlist

    }

    /**
     * Here 4K means exactly 3840*1920, and either format is enough.
     */
    fun is4kDecodeSupported() =
        isH264DecoderSupported(3840, 1920) || isH265DecoderSupported(3840, 1920)

    fun is4kEncodeSupported() =
        isH264EncoderSupported(3840, 1920) || isH265EncoderSupported(3840, 1920)

    /**
     * Here 6K means exactly 5760*2880, checked per format.
     */
    fun is6kH264DecodeSupported() = isH264DecoderSupported(5760, 2880)

    fun is6kH264EncodeSupported() = isH264EncoderSupported(5760, 2880)

    fun is6kH265DecodeSupported() = isH265DecoderSupported(5760, 2880)

    fun is6kH265EncodeSupported() = isH265EncoderSupported(5760, 2880)

    /**
     * 判断当前设备是否为Pixel 5及更早的机型
     */
    fun isBelowPixel5(): Boolean {
        try {
            val device = Build.MODEL.lowercase()
            val index = device.indexOf("pixel")
            Logger.log("MediaCodecUtil.kt", "isBelowPixel5 device=$device index=$index")
            if (index >= 0 && device.length > 5) {
                // Reads the text after "pixel" as the number. "pixel 4" gives 4 and true; "pixel 6
                // pro" or "pixel 4a" makes toInt throw, which is caught and gives false. Models
                // without "pixel" also give false.
                val version = device.substring(index + 5).trim().toInt()
                return version <= 5
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 判断当前6k分辨率是否设置在了小于pixel5的设备上
     */
    @JvmStatic
    fun is6kOnLegacyPixel(outResolution: String): Boolean {
        // Exact string match, so other spellings of the 6K size never count.
        return outResolution == "5760*2880" && isBelowPixel5()
    }

    @JvmStatic
    fun getMaxBitrate(encodeType: String): Int {
        val bitrateRange = findBestEncoder(
            if (encodeType.contains("H.264")) MediaFormat.MIMETYPE_VIDEO_AVC
            else MediaFormat.MIMETYPE_VIDEO_HEVC
        )
        // When no encoder handles the format, or its range is null, the result is Int.MAX_VALUE.
        val result = bitrateRange?.upper ?: Int.MAX_VALUE
        Logger.log("MediaCodecUtil.kt", "obtainBitrate encodeType=$encodeType bitrate=$result")
        return result
    }

    /**
     * 从设备支持的编码器中找出最大码率最高的编码器，返回其码率范围
     */
    fun findBestEncoder(mimeType: String): Range<Int>? {
        // With descending sort, codecs whose capability or upper bitrate is null go after those
        // with a value. getOrNull(0) then gives null only when no encoder matches.
        return MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos?.filter {
            it.name.lowercase(Locale.ROOT).contains("encoder") && it.supportedTypes.contains(
                mimeType
            )
        }?.sortedByDescending {
            // videoCapabilities 可能为空
            it.getCapabilitiesForType(mimeType).videoCapabilities?.bitrateRange?.upper
        }?.getOrNull(0)?.getCapabilitiesForType(mimeType)?.videoCapabilities?.bitrateRange
    }

    @JvmStatic
    fun showPlayError(context: Context) {
        // The _57264 text is chosen only when 4K and 6K H.265 decoding work but 6K H.264 decoding
        // does not. Every other combination gets the generic play message.
        val errStr =
            if (is4kDecodeSupported() && is6kH265DecodeSupported()) {
                if (is6kH264DecodeSupported()) R.string.view_edit_hardware_err_play
                else R.string.view_edit_hardware_err_play_57264
            } else R.string.view_edit_hardware_err_play
        // Play errors are posted as debug logs, while encode errors below are posted as error
        // logs.
        LogEvents.postDebugLog(context.getString(errStr), "TAG_LOCAL")
    }

    @JvmStatic
    fun showEncodeError(context: Context) {
        // Follows the same branch rule as showPlayError, applied to encoders.
        val codecStr =
            if (is4kEncodeSupported() && is6kH265EncodeSupported()) {
                if (!is6kH264EncodeSupported()) {
                    R.string.view_edit_hardware_err_encode_57264
                } else {
                    R.string.view_edit_hardware_err_encode
                }
            } else {
                R.string.view_edit_hardware_err_encode
            }
        LogEvents.postErrorLog(context.getString(codecStr), "TAG_LOCAL")
    }
}
