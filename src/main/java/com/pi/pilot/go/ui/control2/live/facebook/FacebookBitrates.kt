/*
 * Maps the bitrate fields of a Facebook live option to string keys. One function collects the
 * bitrates that are set as key/value pairs, and two others look up a bitrate or its supported
 * values by the same keys. A key taken from getBitrateEntries therefore reaches the matching
 * option field when passed back to getBitrate or getBitrateSupport, while any other key gives
 * null.
 */
package com.pi.pilot.go.ui.control2.live.facebook

import com.pi.pilot.osc2.options.PiFacebookOption

/**
 * mutableMapOf keeps insertion order, so pairs come out as 8k_2, 8k, 4K quality or plain 4K, high,
 * standard and smooth, with unset fields skipped.
 */
fun getBitrateEntries(option: PiFacebookOption): List<Pair<String, String>> {
    val result = mutableMapOf<String, String>()
    val k8_2Key = "_facebook\$8k_2\$bitrate"
    val k8_2Value = option.`_facebook$panorama$8k_2$bitrate`
    if (k8_2Value != null) {
        result[k8_2Key] = k8_2Value
    }
    val k8Key = "_facebook\$8k\$bitrate"
    val k8Value = option.`_facebook$panorama$8k$bitrate`
    if (k8Value != null) {
        result[k8Key] = k8Value
    }
    val k4KQualityKey = "_facebook\$4K_quality\$bitrate"
    val k4KQualityValue = option.`_facebook$panorama$4K_quality$bitrate`
    if (k4KQualityValue != null) {
        result[k4KQualityKey] = k4KQualityValue
    }
    // The plain 4K bitrate is only listed when no 4K quality bitrate is present
    val k4KKey = "_facebook\$_4kBitrate"
    val k4KValue = option.`_facebook$panorama$_4kBitrate`
    // The check reads result, not the option, so it depends on the quality pair having been added
    // just above; if both 4K values are set, only the quality key is listed.
    if (k4KValue != null && !result.containsKey(k4KQualityKey)) {
        result[k4KKey] = k4KValue
    }
    val highBitrateKey = "_facebook\$highBitrate"
    val highBitrateValue = option.`_facebook$panorama$highBitrate`
    if (highBitrateValue != null) {
        result[highBitrateKey] = highBitrateValue
    }
    val standardBitrateKey = "_facebook\$standardBitrate"
    val standardBitrateValue = option.`_facebook$panorama$standardBitrate`
    if (standardBitrateValue != null) {
        result[standardBitrateKey] = standardBitrateValue
    }
    val smoothBitrateKey = "_facebook\$smoothBitrate"
    val smoothBitrateValue = option.`_facebook$panorama$smoothBitrate`
    if (smoothBitrateValue != null) {
        result[smoothBitrateKey] = smoothBitrateValue
    }
    // Each map entry becomes a key/value Pair; an option with no bitrate set gives an empty list.
    return result.toList()
}

/**
 * Returns the current value for a key from getBitrateEntries; a null type, an unknown key or an
 * unset field all give null.
 */
fun getBitrate(type: String?, option: PiFacebookOption): String? {
    return when (type) {
        "_facebook\$8k\$bitrate" -> option.`_facebook$panorama$8k$bitrate`
        "_facebook\$8k_2\$bitrate" -> option.`_facebook$panorama$8k_2$bitrate`
        "_facebook\$_4kBitrate" -> option.`_facebook$panorama$_4kBitrate`
        "_facebook\$4K_quality\$bitrate" -> option.`_facebook$panorama$4K_quality$bitrate`
        "_facebook\$highBitrate" -> option.`_facebook$panorama$highBitrate`
        "_facebook\$standardBitrate" -> option.`_facebook$panorama$standardBitrate`
        "_facebook\$smoothBitrate" -> option.`_facebook$panorama$smoothBitrate`
        else -> null
    }
}

/**
 * Uses the same key mapping as getBitrate but returns the field's list of supported values, or
 * null for a null or unknown type.
 */
fun getBitrateSupport(type: String?, option: PiFacebookOption): List<String>? {
    return when (type) {
        "_facebook\$8k\$bitrate" -> option.`_facebook$panorama$8k$bitrateSupport`
        "_facebook\$8k_2\$bitrate" -> option.`_facebook$panorama$8k_2$bitrateSupport`
        "_facebook\$_4kBitrate" -> option.`_facebook$panorama$_4kBitrateSupport`
        "_facebook\$4K_quality\$bitrate" -> option.`_facebook$panorama$4K_quality$bitrateSupport`
        "_facebook\$highBitrate" -> option.`_facebook$panorama$highBitrateSupport`
        "_facebook\$standardBitrate" -> option.`_facebook$panorama$standardBitrateSupport`
        "_facebook\$smoothBitrate" -> option.`_facebook$panorama$smoothBitrateSupport`
        else -> null
    }
}
