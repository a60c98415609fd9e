/*
 * Collects the Kuaishou panorama bitrate settings that a PiKuaiShouOption currently has into
 * key/value pairs, and maps such a key back to its current value or its list of supported values.
 * The keys are the option property names without the "panorama$" segment. Every key
 * getBitratePairs can emit has a matching branch in getBitrate and getBitrateSupport, so a key
 * picked from the pairs list can be used directly for both lookups.
 */
package com.pi.pilot.go.ui.control2.live.kuaishou

import com.pi.pilot.osc2.options.PiKuaiShouOption

/**
 * mutableMapOf keeps insertion order, so the list runs 8k_2, 8k, 4K_quality or _4k, high,
 * standard, then smooth. Null options are skipped, and the result is empty when all are null.
 */
fun getBitratePairs(option: PiKuaiShouOption): List<Pair<String, String>> {
    val map = mutableMapOf<String, String>()
    option.`_kuaiShou$panorama$8k_2$bitrate`?.let {
        map["_kuaiShou\$8k_2\$bitrate"] = it
    }
    option.`_kuaiShou$panorama$8k$bitrate`?.let {
        map["_kuaiShou\$8k\$bitrate"] = it
    }
    option.`_kuaiShou$panorama$4K_quality$bitrate`?.let {
        map["_kuaiShou\$4K_quality\$bitrate"] = it
    }
    option.`_kuaiShou$panorama$_4kBitrate`?.let {
        // _4kBitrate is added only when 4K_quality has no value, so the list never holds both 4K
        // keys at once.
        if(!map.containsKey("_kuaiShou\$4K_quality\$bitrate")){
            map["_kuaiShou\$_4kBitrate"] = it
        }
    }
    option.`_kuaiShou$panorama$highBitrate`?.let {
        map["_kuaiShou\$highBitrate"] = it
    }
    option.`_kuaiShou$panorama$standardBitrate`?.let {
        map["_kuaiShou\$standardBitrate"] = it
    }
    option.`_kuaiShou$panorama$smoothBitrate`?.let {
        map["_kuaiShou\$smoothBitrate"] = it
    }
    return map.toList()
}

/**
 * Returns null for a null or unrecognised key, and also when the matching option itself is null.
 */
fun getBitrate(type: String?, option: PiKuaiShouOption): String? =  when (type) {
    "_kuaiShou\$8k_2\$bitrate" -> option.`_kuaiShou$panorama$8k_2$bitrate`
    "_kuaiShou\$8k\$bitrate" -> option.`_kuaiShou$panorama$8k$bitrate`
    "_kuaiShou\$4K_quality\$bitrate" -> option.`_kuaiShou$panorama$4K_quality$bitrate`
    "_kuaiShou\$_4kBitrate" -> option.`_kuaiShou$panorama$_4kBitrate`
    "_kuaiShou\$highBitrate" -> option.`_kuaiShou$panorama$highBitrate`
    "_kuaiShou\$standardBitrate" -> option.`_kuaiShou$panorama$standardBitrate`
    "_kuaiShou\$smoothBitrate" -> option.`_kuaiShou$panorama$smoothBitrate`
    else -> null
}

/**
 * Same key table as getBitrate, but it reads the parallel bitrateSupport lists.
 */
fun getBitrateSupport(type: String?, option: PiKuaiShouOption): List<String>? =  when (type) {
    "_kuaiShou\$8k_2\$bitrate" -> option.`_kuaiShou$panorama$8k_2$bitrateSupport`
    "_kuaiShou\$8k\$bitrate" -> option.`_kuaiShou$panorama$8k$bitrateSupport`
    "_kuaiShou\$4K_quality\$bitrate" -> option.`_kuaiShou$panorama$4K_quality$bitrateSupport`
    "_kuaiShou\$_4kBitrate" -> option.`_kuaiShou$panorama$_4kBitrateSupport`
    "_kuaiShou\$highBitrate" -> option.`_kuaiShou$panorama$highBitrateSupport`
    "_kuaiShou\$standardBitrate" -> option.`_kuaiShou$panorama$standardBitrateSupport`
    "_kuaiShou\$smoothBitrate" -> option.`_kuaiShou$panorama$smoothBitrateSupport`
    else -> null
}
