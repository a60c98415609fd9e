/*
 * Maps the panorama bitrate fields of a PiRtmpOption to and from short "_rtmp$..." keys.
 * toBitrateList turns the fields that are set into an ordered list of key and value pairs.
 * getBitrate and getBitrateSupport take one of those keys back to its current value or its list of
 * allowed values. Null or unknown keys give null.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import com.pi.pilot.osc2.options.PiRtmpOption

object RtmpBitrates {

    fun toBitrateList(option:PiRtmpOption): List<Pair<String, String>> {
        // Insertion order is kept, so entries come out as 4K quality, plain 4K, high, standard,
        // smooth.
        val map = LinkedHashMap<String, String>()
        option.`_rtmp$panorama$4K_quality$bitrate`?.let {
            map["_rtmp\$4K_quality\$bitrate"] = it
        }
        option.`_rtmp$panorama$_4kBitrate`?.let{
            // The plain 4K entry is added only when no 4K quality entry exists; with both fields
            // set, only the 4K quality key appears.
            if (!map.containsKey("_rtmp\$4K_quality\$bitrate")){
                map["_rtmp\$_4kBitrate"] = it
            }
        }
        option.`_rtmp$panorama$highBitrate`?.let{
            map["_rtmp\$highBitrate"] = it
        }
        option.`_rtmp$panorama$standardBitrate`?.let{
            map["_rtmp\$standardBitrate"] = it
        }
        option.`_rtmp$panorama$smoothBitrate`?.let{
            map["_rtmp\$smoothBitrate"] = it
        }
        // Null fields are skipped, so an option with none set gives an empty list; the 8K keys
        // handled below never appear here.
        return map.toList()
    }


    fun getBitrate(type: String?,option:PiRtmpOption):String?{
           return when(type){
               "_rtmp\$highBitrate"->option.`_rtmp$panorama$highBitrate`
               "_rtmp\$_8kBitrate"->option.`_rtmp$panorama$_8kBitrate`
               "_rtmp\$standardBitrate"-> option.`_rtmp$panorama$standardBitrate`
               "_rtmp\$_8k2Bitrate"-> option.`_rtmp$panorama$_8k2Bitrate`
               "_rtmp\$smoothBitrate"-> option.`_rtmp$panorama$smoothBitrate`
               "_rtmp\$4K_quality\$bitrate"-> option.`_rtmp$panorama$4K_quality$bitrate`
               "_rtmp\$_4kBitrate"-> option.`_rtmp$panorama$_4kBitrate`
               else-> null
           }
    }

    fun getBitrateSupport(type: String?,option:PiRtmpOption):List<String>?{
        return when(type){
            "_rtmp\$highBitrate"->option.`_rtmp$panorama$highBitrateSupport`
            "_rtmp\$_8kBitrate"->option.`_rtmp$panorama$_8kBitrateSupport`
            "_rtmp\$standardBitrate"-> option.`_rtmp$panorama$standardBitrateSupport`
            "_rtmp\$_8k2Bitrate"-> option.`_rtmp$panorama$_8k2BitrateSupport`
            "_rtmp\$smoothBitrate"-> option.`_rtmp$panorama$smoothBitrateSupport`
            "_rtmp\$4K_quality\$bitrate"-> option.`_rtmp$panorama$4K_quality$bitrateSupport`
            "_rtmp\$_4kBitrate"-> option.`_rtmp$panorama$_4kBitrateSupport`
            else-> null
        }
    }
}
