/*
 * Turns a PiSelfOption's panorama bitrate fields into selectable entries, and maps an entry key
 * back to that field's current value or its supported values. getBitrateEntries produces the keys.
 * getBitrateValue and getBitrateSupport accept exactly the same seven key strings, so a key taken
 * from a list entry resolves to the matching field in both.
 */
package com.pi.pilot.go.ui.control2.live.self

import com.pi.pilot.osc2.options.PiSelfOption

fun getBitrateEntries(option: PiSelfOption): List<Pair<String, String>> =
    linkedMapOf<String, String>().apply {
        option.`_self$panorama$8k_2$bitrate`?.let { this["_self\$8k_2\$bitrate"] = it }
        option.`_self$panorama$8k$bitrate`?.let { this["_self\$8k\$bitrate"] = it }
        option.`_self$panorama$4K_quality$bitrate`?.let { this["_self\$4K_quality\$bitrate"] = it }
        // _4kBitrate is only listed when there is no 4K quality bitrate
        option.`_self$panorama$_4kBitrate`?.let {
            if (!containsKey("_self\$4K_quality\$bitrate")) { put("_self\$_4kBitrate", it) }
        }
        option.`_self$panorama$highBitrate`?.let { this["_self\$highBitrate"] = it }
        option.`_self$panorama$standardBitrate`?.let { this["_self\$standardBitrate"] = it }
        option.`_self$panorama$smoothBitrate`?.let { this["_self\$smoothBitrate"] = it }
    }.toList()

/**
 * An unrecognised or null type falls through to null, the same result as a field that is unset.
 */
fun getBitrateValue(type: String?, option: PiSelfOption): String? =
    when (type) {
        "_self\$8k_2\$bitrate" -> option.`_self$panorama$8k_2$bitrate`
        "_self\$8k\$bitrate" -> option.`_self$panorama$8k$bitrate`
        "_self\$4K_quality\$bitrate" -> option.`_self$panorama$4K_quality$bitrate`
        "_self\$_4kBitrate" -> option.`_self$panorama$_4kBitrate`
        "_self\$highBitrate" -> option.`_self$panorama$highBitrate`
        "_self\$standardBitrate" -> option.`_self$panorama$standardBitrate`
        "_self\$smoothBitrate" -> option.`_self$panorama$smoothBitrate`
        else -> null
    }

/**
 * Uses the same keys as getBitrateValue but returns the supported list, or null for an unknown
 * type.
 */
fun getBitrateSupport(type: String?, option: PiSelfOption): List<String>? {
    return when (type) {
        "_self\$8k_2\$bitrate" -> option.`_self$panorama$8k_2$bitrateSupport`
        "_self\$8k\$bitrate" -> option.`_self$panorama$8k$bitrateSupport`
        "_self\$4K_quality\$bitrate" -> option.`_self$panorama$4K_quality$bitrateSupport`
        "_self\$_4kBitrate" -> option.`_self$panorama$_4kBitrateSupport`
        "_self\$highBitrate" -> option.`_self$panorama$highBitrateSupport`
        "_self\$standardBitrate" -> option.`_self$panorama$standardBitrateSupport`
        "_self\$smoothBitrate" -> option.`_self$panorama$smoothBitrateSupport`
        else -> null
    }
}
