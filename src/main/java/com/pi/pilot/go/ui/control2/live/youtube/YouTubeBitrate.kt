/*
 * Maps the YouTube option's panorama bitrate fields to short type keys and back. getBitrateEntries
 * lists the keys whose current bitrate is set, each paired with that value. getBitrate and
 * getBitrateSupport take one of those keys and return the matching current value or supported
 * list. All three functions use the same seven keys, so a key from the entry list always resolves
 * in the other two.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import com.pi.pilot.osc2.options.PiYouTubeOption

internal fun getBitrateEntries(option: PiYouTubeOption): List<Pair<String,String>> {
    // mutableMapOf keeps insertion order, so entries come out from 8k_2 down to smooth in the
    // order the checks run below.
    val map = mutableMapOf<String,String>()
    if (option.`_youTube$panorama$8k_2$bitrate`!=null){
        map.put("_youTube\$8k_2\$bitrate",option.`_youTube$panorama$8k_2$bitrate`)
    }
    if (option.`_youTube$panorama$8k$bitrate`!=null){
        map.put("_youTube\$8k\$bitrate",option.`_youTube$panorama$8k$bitrate`)
    }
    if (option.`_youTube$panorama$4K_quality$bitrate`!=null){
        map.put("_youTube\$4K_quality\$bitrate",option.`_youTube$panorama$4K_quality$bitrate`)
    }
    //避免类型重复
    if (option.`_youTube$panorama$_4kBitrate` !=null && "_youTube\$4K_quality\$bitrate" !in map){
        map.put("_youTube\$_4kBitrate",option.`_youTube$panorama$_4kBitrate`)
    }
    if (option.`_youTube$panorama$highBitrate`!=null){
        map.put("_youTube\$highBitrate",option.`_youTube$panorama$highBitrate`)
    }
    if (option.`_youTube$panorama$standardBitrate`!=null){
        map.put("_youTube\$standardBitrate",option.`_youTube$panorama$standardBitrate`)
    }
    if (option.`_youTube$panorama$smoothBitrate`!=null){
        map.put("_youTube\$smoothBitrate",option.`_youTube$panorama$smoothBitrate`)
    }
    // Each pair is (type key, current bitrate). A null field is simply absent, and an option with
    // none set gives an empty list.
    return map.toList()
}

internal fun getBitrate(type : String?, option: PiYouTubeOption): String? {
    when (type) {
        "_youTube\$8k_2\$bitrate" -> {
           return option.`_youTube$panorama$8k_2$bitrate`
        }
        "_youTube\$8k\$bitrate" -> {
            return option.`_youTube$panorama$8k$bitrate`
        }
        "_youTube\$4K_quality\$bitrate" -> {
            return option.`_youTube$panorama$4K_quality$bitrate`
        }
        "_youTube\$_4kBitrate" -> {
            return option.`_youTube$panorama$_4kBitrate`
        }
        "_youTube\$highBitrate" -> {
            return option.`_youTube$panorama$highBitrate`
        }
        "_youTube\$standardBitrate" -> {
            return  option.`_youTube$panorama$standardBitrate`
        }
        "_youTube\$smoothBitrate" -> {
            return option.`_youTube$panorama$smoothBitrate`
        }
        else -> {
            // A null or unrecognised type key yields null rather than an error.
            return null
        }
    }
}

internal fun getBitrateSupport(type : String?, option: PiYouTubeOption):List<String>?{
    when (type) {
        "_youTube\$8k_2\$bitrate" -> {
            return option.`_youTube$panorama$8k_2$bitrateSupport`
        }
        "_youTube\$8k\$bitrate" -> {
            return  option.`_youTube$panorama$8k$bitrateSupport`
        }
        "_youTube\$4K_quality\$bitrate" -> {
            return option.`_youTube$panorama$4K_quality$bitrateSupport`
        }
        "_youTube\$_4kBitrate" -> {
            return option.`_youTube$panorama$_4kBitrateSupport`
        }
        "_youTube\$highBitrate" -> {
            return option.`_youTube$panorama$highBitrateSupport`
        }
        "_youTube\$standardBitrate" -> {
            return option.`_youTube$panorama$standardBitrateSupport`
        }
        "_youTube\$smoothBitrate" -> {
            return option.`_youTube$panorama$smoothBitrateSupport`
        }
        else -> {
            // Same fallback as getBitrate: any key outside the seven yields null.
            return null
        }
    }
}
