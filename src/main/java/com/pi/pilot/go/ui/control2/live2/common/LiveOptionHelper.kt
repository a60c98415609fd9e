/*
 * Maps a live-streaming platform mode string such as "_rtmp" or "_douYin" to that platform's
 * fragments, icon, display name and option model, and builds the keys used to look up stream
 * options. Most option lookups first call getCaptureType to read the platform's current capture
 * type, falling back to "panorama" when it is empty. That only happens when
 * isSixSixZeroOrNewer(context) is true; otherwise "panorama" is used. getOptionModel picks the
 * platform's option store, and readOptionValue reads a field from that store's current liveData
 * value by reflection. Unknown modes give blank fragments, empty strings, null models or empty
 * collections rather than exceptions.
 */
@file:JvmName("LiveOptionHelper")

package com.pi.pilot.go.ui.control2.live2.common

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.camera.control.OptionDataModel
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.isSixSixZeroOrNewer
import com.pi.pilot.go.ui.control2.live2.douYin.DouYinCaptureTypeSelectFragment
import com.pi.pilot.go.ui.control2.live2.douYin.DouYinOptionHolder
import com.pi.pilot.go.ui.control2.live2.douYin.SetPlatformDouYinFragment
import com.pi.pilot.go.ui.control2.live2.facebook.FacebookCaptureTypeSelectFragment
import com.pi.pilot.go.ui.control2.live2.facebook.FacebookOptionStore
import com.pi.pilot.go.ui.control2.live2.facebook.SetPlatformFacebookFragment
import com.pi.pilot.go.ui.control2.live2.kuaishou.KuaiShouCaptureTypeSelectFragment
import com.pi.pilot.go.ui.control2.live2.kuaishou.KuaiShouOptionStore
import com.pi.pilot.go.ui.control2.live2.kuaishou.SetPlatformKwaiFragment
import com.pi.pilot.go.ui.control2.live2.rtmp.RtmpCaptureTypeSelectFragment
import com.pi.pilot.go.ui.control2.live2.rtmp.RtmpOptionFragment
import com.pi.pilot.go.ui.control2.live2.rtmp.RtmpOptionManager
import com.pi.pilot.go.ui.control2.live2.rtmp.SetPlatformRtmpFragment
import com.pi.pilot.go.ui.control2.live2.self.SelfCaptureTypeSelectFragment
import com.pi.pilot.go.ui.control2.live2.self.SelfOptionRepository
import com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfFragment
import com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeFragment
import com.pi.pilot.go.ui.control2.live2.youtube.YouTubeCaptureTypeSelectFragment
import com.pi.pilot.go.ui.control2.live2.youtube.YouTubeOptionStore
import com.pi.pilot.open.annotation.LiveCaptureMode
import com.pi.pilot.open.annotation.LiveCaptureType
import com.pi.pilot.core.media.util.LogHelper as Log
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedHashMap

/**
 * Reads the captureType field from the platform store's current liveData value. Gives null when
 * that value is not set yet, and "" for unlisted modes such as "_weibo"; callers treat both as
 * "panorama".
 */
fun getCaptureType(@LiveCaptureMode mode: String): String? {
    return when (mode) {
        "_rtmp" -> {
            RtmpOptionManager.getInstance().liveData.value?.`_rtmp$captureType`
        }
        "_self" -> {
            SelfOptionRepository.getInstance().liveData.value?.`_self$captureType`
        }
        "_facebook" -> {
            FacebookOptionStore.instance.liveData.value?.`_facebook$captureType`
        }
        "_kuaiShou" -> {
            KuaiShouOptionStore.getInstance().liveData.value?.`_kuaiShou$captureType`
        }
        "_youTube" -> {
            YouTubeOptionStore.instance.liveData.value?.`_youTube$captureType`
        }
        "_douYin" -> {
            DouYinOptionHolder.instance.liveData.value?.`_douYin$captureType`
        }
        else -> ""

    }
}

//准备(按平台区分)
fun createSetPlatformFragment(@LiveCaptureMode mode: String): Fragment {
    // Any unlisted mode gets a plain, empty Fragment instead of an exception.
    return when (mode) {
        "_rtmp" -> {
            SetPlatformRtmpFragment()
        }
        "_self" -> {
            SetPlatformSelfFragment()
        }
        "_facebook" -> {
            SetPlatformFacebookFragment()
        }
        "_kuaiShou" -> {
            SetPlatformKwaiFragment()
        }
        "_youTube" -> {
            SetPlatformYouTubeFragment()
        }
        "_douYin" -> {
            SetPlatformDouYinFragment()
        }
        else -> Fragment()
    }
}

/**
 * All six listed modes share RtmpOptionFragment; null or unlisted modes get an empty Fragment.
 */
fun createOptionFragment(@LiveCaptureMode mode: String?): Fragment {
    return when (mode) {
        "_rtmp" -> {
            RtmpOptionFragment()
        }
        "_self" -> {
            RtmpOptionFragment()
        }
        "_facebook" -> {
            RtmpOptionFragment()
        }
        "_kuaiShou" -> {
            RtmpOptionFragment()
        }
        "_youTube" -> {
            RtmpOptionFragment()
        }
        "_douYin" -> {
            RtmpOptionFragment()
        }
        else -> Fragment()
    }
}
/**
 * For an unlisted mode the ImageView keeps whatever image it already shows. "_weibo" has an icon
 * here even though it has no option model below.
 */
fun setPlatformIcon(@LiveCaptureMode mode: String, imageView: ImageView) {
    when (mode) {
        "_weibo" -> imageView.setImageResource(R.drawable.platform_weibo)
        "_rtmp" -> imageView.setImageResource(R.drawable.platform_rtmp)
        "_self" -> imageView.setImageResource(R.drawable.platform_self)
        "_facebook" -> imageView.setImageResource(R.drawable.platform_facebook)
        "_kuaiShou" -> imageView.setImageResource(R.drawable.platform_kwai)
        "_youTube" -> imageView.setImageResource(R.drawable.platform_youtube)
        "_douYin" -> imageView.setImageResource(R.drawable.platform_douyin)
    }
}
/**
 * An unlisted mode gives "", so a caller may show an empty label.
 */
fun getPlatformName(context: Context, @LiveCaptureMode mode: String): String = when (mode) {
    "_weibo" -> context.getString(R.string.select_platform_weibo)
    "_rtmp" -> context.getString(R.string.select_platform_rtmp)
    "_self" -> context.getString(R.string.select_platform_pi)
    "_facebook" -> context.getString(R.string.select_platform_facebook)
    "_kuaiShou" -> context.getString(R.string.live_platform_kwai)
    "_youTube" -> context.getString(R.string.select_platform_youtube)
    "_douYin" -> context.getString(R.string.select_platform_douYin)
    else -> ""
}
/**
 * Any type other than "screen", including an empty one, is shown as the 360 mode.
 */
fun getModeName(context: Context, @LiveCaptureType type:String): String =when(type){
    "panorama" -> context.getString(R.string.live_mode_360)
    "screen" -> context.getString(R.string.live_mode_screen)
    else -> context.getString(R.string.live_mode_360)
}
/**
 * Returns a drawable resource id, and falls back to the panorama icon in the same way as
 * getModeName.
 */
fun getModeIconRes(@LiveCaptureType type:String)=when(type){
    "panorama" ->{
        R.drawable.live_panorama
    }
    "screen" -> {
        R.drawable.mode_video_flat
    }
    else -> {
        R.drawable.live_panorama
    }
}

fun createCaptureTypeFragment(@LiveCaptureMode mode:String?): Fragment {
    return when (mode) {
        "_rtmp" -> {
            RtmpCaptureTypeSelectFragment()
        }
        "_self" -> {
            SelfCaptureTypeSelectFragment()
        }
        "_facebook" -> {
            FacebookCaptureTypeSelectFragment()
        }
        "_kuaiShou" -> {
            KuaiShouCaptureTypeSelectFragment()
        }
        "_youTube" -> {
            YouTubeCaptureTypeSelectFragment()
        }
        "_douYin" -> {
            DouYinCaptureTypeSelectFragment()
        }

        else -> Fragment()
    }
}

/**
 * Builds "mode$captureType$type", e.g. "_rtmp", capture type "screen", type "resolution" gives
 * "_rtmp$screen$resolution". An empty or null capture type, or the other branch, puts "panorama"
 * in the middle.
 */
fun getOptionKey(context: Context,@LiveCaptureMode mode: String,type:String)= if(isSixSixZeroOrNewer(context)){

    val captureType = getCaptureType(mode)
    val captureTypeValue = if(TextUtils.isEmpty(captureType)) "panorama" else captureType
    "${mode}$${captureTypeValue}$${type}"
}else{
    "${mode}\$panorama\$${type}"
}
/**
 * Puts the capture type after "Support" only for "screen", e.g. "_rtmp$resolutionSupport$screen".
 * Every other capture type, and the other branch, gives "_rtmp$resolutionSupport" with no capture
 * type part.
 */
fun getSupportKey(context: Context,@LiveCaptureMode mode: String,type:String)=if(isSixSixZeroOrNewer(context)){
    val captureType = getCaptureType(mode)
    when (captureType) {
        "screen" -> {
            "${mode}$${type}Support$$captureType"
        }
        else -> {
            "${mode}$${type}Support"
        }
    }
}else{
    "${mode}$${type}Support"
}
/**
 * Pro keys always use the panorama capture type, whatever getCaptureType returns, e.g.
 * "_self$panorama$pro$bitrate".
 */
fun getProKey(@LiveCaptureMode mode: String,type:String)="${mode}\$panorama\$pro\$${type}"
fun getProSupportKey(@LiveCaptureMode mode: String,type:String)="${mode}\$panorama\$pro\$${type}Support"

/**
 * Null for unlisted modes; the get*List/Map/String helpers below turn that into an empty result.
 */
fun getOptionModel(@LiveCaptureMode mode: String): OptionDataModel<*>? {
    return when (mode) {
        "_rtmp" -> {
            RtmpOptionManager.getInstance()
        }
        "_self" -> {
            SelfOptionRepository.getInstance()
        }
        "_facebook" -> {
            FacebookOptionStore.instance
        }
        "_kuaiShou" -> {
            KuaiShouOptionStore.getInstance()
        }
        "_youTube" -> {
            YouTubeOptionStore.instance
        }
        "_douYin" -> {
            DouYinOptionHolder.instance
        }
        else -> null
    }
}

/**
 * Maps a resolution string to a bitrate option name. "_4K" and "3840*1920" both give "_4kBitrate";
 * unknown resolutions give "".
 */
fun getBitrateKey(definition: String) = when (definition) {
    "1280*640" -> {
        "smoothBitrate"
    }
    "2560*1280" -> {
        "highBitrate"
    }
    "1440*720" -> {
        "_720Bitrate"
    }
    "_4K" -> {
        "_4kBitrate"
    }
    "1920*960" -> {
        "standardBitrate"
    }
    "2160*1080" -> {
        "_1080Bitrate"
    }
    "3840*1920" -> {
        "_4kBitrate"
    }
    else -> ""
}

/**
 * The ratio is rounded HALF_UP to two decimals before becoming a Float, so "16:9" gives 1.78 and
 * "9:16" (0.5625) gives 0.56. Unknown ratios give 0.
 */
fun getAspectRatioValue(aspectRatio: String) = when (aspectRatio) {
    "16:9" -> {
        BigDecimal.valueOf(16).divide(BigDecimal.valueOf(9),2, RoundingMode.HALF_UP).toFloat()
    }
    "9:16" -> {
        BigDecimal.valueOf(9).divide(BigDecimal.valueOf(16),2, RoundingMode.HALF_UP).toFloat()
    }
    "1:1"->{
        1f
    }
    else -> 0f
}


/**
 * Reads "${type}Support" with the capture type as the middle key part, e.g.
 * "_rtmp$panorama$resolutionSupport".
 */
@Suppress("UNCHECKED_CAST")
fun getSupportList(context: Context,@LiveCaptureMode mode: String, type: String): List<String> {
    // Default for the other branch, or for when no capture type is stored for this mode.
    var captureType = "panorama"
    if(isSixSixZeroOrNewer(context)){
        val captureTypeV = getCaptureType(mode)
        if(!TextUtils.isEmpty(captureTypeV)){
            captureType= captureTypeV.orEmpty()
        }
    }
    // readOptionValue returns 0 when the field is missing, so the safe cast fails and an empty
    // list comes back instead of a crash.
    return getOptionModel(mode)?.readOptionValue(mode,"${type}Support",captureType) as? List<String> ?: emptyList()
}


// 获取支持的选项
@Suppress("UNCHECKED_CAST")
fun getSupportMap(context: Context,@LiveCaptureMode mode: String,type:String): LinkedHashMap<String, ArrayList<String>> {
    // Same capture type fallback as getSupportList.
    var captureType = "panorama"
    if(isSixSixZeroOrNewer(context)){
        // This local type shadows the parameter only inside the if block. The readOptionValue call
        // below still uses the type parameter.
        val type = getCaptureType(mode)
        if(!TextUtils.isEmpty(type)){
            captureType= type.orEmpty()
        }
    }
    // A stored value that is not a LinkedHashMap, including the 0 fallback, gives a new empty map.
    return getOptionModel(mode)?.readOptionValue(mode,"${type}Support",captureType) as? LinkedHashMap<String, ArrayList<String>> ?: kotlin.collections.linkedMapOf()
}
@Suppress("UNCHECKED_CAST")
fun getOptionMap(context: Context,@LiveCaptureMode mode: String,type:String): LinkedHashMap<String, String> {
    // Same capture type fallback as getSupportList.
    var captureType = "panorama"
    if(isSixSixZeroOrNewer(context)){
        val captureTypeV = getCaptureType(mode)
        if(!TextUtils.isEmpty(captureTypeV)){
            captureType= captureTypeV.orEmpty()
        }
    }
    // There are two fallbacks: the inner one covers a missing field or wrong type, and the outer
    // one covers a mode with no option model.
    return getOptionModel(mode)?.let {
        (it.readOptionValue(mode,type,captureType) as? LinkedHashMap<String, String>) ?: linkedMapOf()
    } ?: linkedMapOf()
}

//根据类型版本和模式
fun getOptionString(context: Context,@LiveCaptureMode mode: String, type: String)=if(isSixSixZeroOrNewer(context)){
    // When isSixSixZeroOrNewer is true, the key takes the stored capture type.
    val captureType = getCaptureType(mode)
    // The !! cannot throw here, because TextUtils.isEmpty is true for null, so null has already
    // become "panorama".
    val captureTypeValue = if(TextUtils.isEmpty(captureType)) "panorama" else captureType!!
    // orEmpty turns both a null model and a value that is not a String into "".
    getOptionModel(mode)?.let { it.readOptionValue(mode,type,captureTypeValue) as? String }.orEmpty()
}else{
    // When isSixSixZeroOrNewer is false, the capture type is always "panorama".
    getOptionModel(mode)?.let { it.readOptionValue(mode,type,"panorama") as? String }.orEmpty()
}

// Reads the public option field named "mode$captureType$type" (or "mode$type") by reflection; 0 when it is missing.
fun<T> OptionDataModel<T>.readOptionValue(@LiveCaptureMode mode: String, type:String, captureType:String?): Any? {
    // With no capture type, the key has two parts, e.g. "_rtmp$captureType", which is the form
    // getCaptureType reads directly.
    var key = "${mode}$${type}"

    // A non-empty capture type goes in the middle, giving e.g. "_youTube$screen$resolution".
    if(!TextUtils.isEmpty(captureType)){
        key = "${mode}$${captureType}$${type}"
    }

    Log.d("obtainOptionValue","key = $key")

    // When liveData has no value yet, the lookup is skipped and the 0 below is returned.
    liveData.value?.let {
        // getField only finds public fields, including inherited ones. Only NoSuchFieldException
        // is caught, so other reflection failures reach the caller.
        try {
            return it.javaClass.getField(key).also { field ->
                field.isAccessible = true
            }.get(it)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }
   // Returns 0 rather than null, so callers depend on their safe casts to reject it.
   return 0

}
