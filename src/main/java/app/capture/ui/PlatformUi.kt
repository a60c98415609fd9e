/*
 * Maps each live capture mode string to the things the streaming UI needs for it: its current
 * panorama definition, a settings fragment, an option fragment, a display name and an icon. Each
 * function is a standalone when over the same mode strings, so adding a platform means adding a
 * branch to every function that should know about it. "_weibo" is handled only by the name and
 * icon functions. Every function falls through to a harmless default for an unrecognised mode
 * instead of throwing.
 */
package app.capture.ui

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.live.facebook.FacebookOptionStore
import com.pi.pilot.go.ui.control2.live.facebook.SetPlatformFacebookFragment
import com.pi.pilot.go.ui.control2.live.kuaishou.KuaiShouOptionHandler
import com.pi.pilot.go.ui.control2.live.kuaishou.SetPlatformKwaiFragment
import com.pi.pilot.go.ui.control2.live.rtmp.RtmpOptionProvider
import com.pi.pilot.go.ui.control2.live.rtmp.RtmpOptionStore
import com.pi.pilot.go.ui.control2.live.rtmp.SetPlatformRtmpFragment
import com.pi.pilot.go.ui.control2.live.self.SelfOptionViewModel
import com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfFragment
import com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeFragment
import com.pi.pilot.go.ui.control2.live.youtube.YouTubeOptionStore
import com.pi.pilot.open.annotation.LiveCaptureMode

/**
 * Reads the definition field from the mode's singleton option store at call time, without
 * observing it. It returns null when that store has no value yet, and an empty string rather than
 * null for an unlisted mode, including a null mode and "_weibo".
 */
fun getPanoramaDefinition(@LiveCaptureMode mode: String?): String? = when(mode) {
    "_rtmp" -> RtmpOptionStore.getInstance().liveData.value?.`_rtmp$panorama$definition`
    "_facebook" -> FacebookOptionStore.getInstance().liveData.value?.`_facebook$panorama$definition`
    "_kuaiShou" -> KuaiShouOptionHandler.getInstance().liveData.value?.`_kuaiShou$panorama$definition`
    "_youTube" -> YouTubeOptionStore.instance.liveData.value?.`_youTube$panorama$definition`
    "_self" -> SelfOptionViewModel.getInstance().liveData.value?.`_self$panorama$definition`
    else -> ""
}

/**
 * Each call creates a new fragment instance. An unlisted mode, including "_weibo", gets a plain
 * empty Fragment.
 */
fun createSetPlatformFragment(@LiveCaptureMode mode: String): Fragment = when(mode) {
    "_rtmp" -> SetPlatformRtmpFragment()
    "_facebook" -> SetPlatformFacebookFragment()
    "_kuaiShou" -> SetPlatformKwaiFragment()
    "_youTube" -> SetPlatformYouTubeFragment()
    "_self" -> SetPlatformSelfFragment()
    else -> Fragment()
}

/**
 * The mode is nullable here, and a null or unlisted mode gets a plain empty Fragment.
 */
fun createPlatformFragment(@LiveCaptureMode mode: String?): Fragment = when(mode) {
    "_rtmp" -> RtmpOptionProvider()
    "_facebook" -> RtmpOptionProvider()
    "_kuaiShou" -> RtmpOptionProvider()
    "_youTube" -> RtmpOptionProvider()
    "_self" -> RtmpOptionProvider()
    else -> Fragment()
}

/**
 * The text comes from string resources, so it follows the context's locale. An unlisted mode
 * yields an empty string.
 */
fun getPlatformName(context: Context, @LiveCaptureMode mode: String): String = when(mode) {
    "_weibo" -> context.getString(R.string.select_platform_weibo)
    "_rtmp" -> context.getString(R.string.select_platform_rtmp)
    "_facebook" -> context.getString(R.string.select_platform_facebook)
    "_kuaiShou" -> context.getString(R.string.live_platform_kwai)
    "_youTube" -> context.getString(R.string.select_platform_youtube)
    "_self" -> context.getString(R.string.select_platform_pi)
    else -> ""
}

/**
 * An unlisted mode leaves whatever image the view already shows unchanged.
 */
fun setPlatformIcon(imageView: ImageView, @LiveCaptureMode liveCaptureMode: String) = when (liveCaptureMode) {
    "_weibo" -> imageView.setImageResource(R.drawable.platform_weibo)
    "_rtmp" -> imageView.setImageResource(R.drawable.platform_rtmp)
    "_facebook" -> imageView.setImageResource(R.drawable.platform_facebook)
    "_kuaiShou" -> imageView.setImageResource(R.drawable.platform_kwai)
    "_youTube" -> imageView.setImageResource(R.drawable.platform_youtube)
    "_self" -> imageView.setImageResource(R.drawable.platform_self)
    else -> {}
}
