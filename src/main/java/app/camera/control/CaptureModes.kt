/*
 * Maps capture-mode key strings to what the camera control screen shows for each mode: titles,
 * icons, start and stop button drawables, short codes, option fragments and top fragments. Three
 * key lists group the keys, and each mapping function is a `when` on the same key strings, so a
 * key absent from a branch silently takes that function's fallback. A few standalone helpers sit
 * alongside: text line height, narrowing local modes to a remote list, a frame-rate threshold and
 * building a preview hint fragment with its argument.
 */
package app.camera.control

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.camera.photos.interval.IntervalBaseFragment
import com.pi.pilot.go.ui.control2.camera.photos.interval.IntervalTopFragment
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoOptionSource
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoTopFragment
import com.pi.pilot.go.ui.control2.camera.videos.fisheye.FisheyeOptionSource
import com.pi.pilot.go.ui.control2.camera.videos.fisheye.FisheyeTopFragment
import com.pi.pilot.go.ui.control2.camera.videos.plane.PlaneOptionProvider
import com.pi.pilot.go.ui.control2.camera.videos.plane.PlaneVideoTopFragment
import com.pi.pilot.go.ui.control2.camera.videos.slowmotion.SlowMotionOptionProvider
import com.pi.pilot.go.ui.control2.camera.videos.slowmotion.SlowMotionTopFragment
import com.pi.pilot.go.ui.control2.camera.videos.timelapse.TimelapseOptionLoader
import com.pi.pilot.go.ui.control2.camera.videos.timelapse.TimelapseTopFragment
import com.pi.pilot.go.ui.control2.camera.videos.video.VideoOptionLoader
import com.pi.pilot.go.ui.control2.camera.videos.video.VideoTopFragment
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoOptionProvider
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoTopFragment
import com.pi.pilot.go.ui.control2.street.video.StreetVideoOptionLoader
import com.pi.pilot.go.ui.control2.street.video.StreetVideoTopFragment
import com.pi.pilot.open.annotation.CameraCaptureMode

/**
 * Stream mode keys; only returned by getStreamModeKeys, and none of the mapping functions below
 * has a branch for them, so they all take the fallbacks.
 */
@JvmField
val streamModeKeys: List<String> = listOf(
    "_self",
    "_rtmp",
    "_douYin",
    "_kuaiShou",
    "_youTube",
    "_facebook"
)

/**
 * Street mode keys; getModeTitle, getModeIconRes, createModeFragment and createTopFragment have
 * their own branches for both.
 */
@JvmField
val streetModeKeys: List<String> = listOf(
    "_stp",
    "_stv"
)

/**
 * Camera mode keys; the order here is the order callers get back from getCameraModeKeys.
 */
@JvmField
val cameraModeKeys: List<String> = listOf(
    "burstImage",
    "_itp",
    "_np",
    "video",
    "_nv_u",
    "_plv",
    "_smv",
    "_tlv"
)

/**
 * Returns the shared list itself, not a copy; it is read-only through the List type.
 */
fun getCameraModeKeys(): List<String> {
    return cameraModeKeys
}


fun getStreamModeKeys(): List<String> {
    return streamModeKeys
}

fun getStreetModeKeys(): List<String> {
    return streetModeKeys
}

// Short code of a capture mode; "all" for modes without one
fun toShortName(@CameraCaptureMode mode: String?): String {
    // Two keys share one code: "video" and "_nv_u" both give "nv". Street keys, stream keys and
    // null are not listed and give "all".
    return when (mode) {
        "video" -> "nv"
        "_nv_u" -> "nv"
        "_tlv" -> "tlv"
        "_smv" -> "smv"
        "_np" -> "np"
        "burstImage" -> "btp"
        "_itp" -> "itp"
        "_plv" -> "plv"
        else -> "all"
    }
}

/**
 * Any key not listed, stream keys included, gets the same title as "_np".
 */
fun getModeTitle(context: Context, @CameraCaptureMode cameraMode: String): String {
    return when (cameraMode) {
        "video" -> context.getString(R.string.on_video_stitch)
        "_nv_u" -> context.getString(R.string.capture_mode_normal_video)
        "_tlv" -> context.getString(R.string.on_video_timelapse)
        "_smv" -> context.getString(R.string.video_slow_motion)
        "_np" -> context.getString(R.string.on_photo)
        "burstImage" -> context.getString(R.string.on_photo_burst)
        "_itp" -> context.getString(R.string.on_photo_interval)
        "_plv" -> context.getString(R.string.on_video_plane)
        "_stp" -> context.getString(R.string.capture_mode_gsv_photo)
        "_stv" -> context.getString(R.string.capture_mode_gsv_video)
        else -> context.getString(R.string.on_photo)
    }
}

/**
 * Unlisted keys fall back to the "_np" drawable, matching the title fallback above.
 */
fun getModeIconRes(@CameraCaptureMode mode: String): Int {
    return when (mode) {
        "_np" -> R.drawable.photo_normal
        "burstImage" -> R.drawable.photo_continue
        "_itp" -> R.drawable.photo_interval
        "_plv" -> R.drawable.video_flat
        "_nv_u" -> R.drawable.video_360
        "_tlv" -> R.drawable.timelapse
        "video" -> R.drawable.video_stitch
        "_smv" -> R.drawable.video_slow
        "_stp" -> R.drawable.photo_street_view
        "_stv" -> R.drawable.gsvps
        else -> R.drawable.photo_normal
    }
}

// Line height of text drawn at the given size
fun getFontHeight(fontSize: Float): Int {
    val paint = Paint()
    paint.textSize = fontSize
    val fm = paint.fontMetrics
    // top is above the baseline and bottom below it, so the difference is the full line height;
    // the float is truncated, e.g. top -20.5 and bottom 5.3 give 25.8, returned as 25.
    return (fm.bottom - fm.top).toInt()
}

// Keeps the local modes that the remote list also has; without a remote list all local modes stay
fun intersectModes(remoteList: List<String>?, localList: List<String>): List<String> {
    var localList = localList
    if (remoteList != null) {
        // intersect keeps the order of localList and drops duplicates; e.g. local [a, b, a, c]
        // with remote [c, a] gives [a, c]. An empty remote list gives an empty result.
        localList = localList.intersect(remoteList.toSet()).toMutableList()
    }
    return localList
}

// 100 fps and more count as a high frame rate
fun isHighFrameRate(fps: String): Boolean {
    // Empty input returns false without parsing; "120" gives true, "99.9" gives false.
    if (!TextUtils.isEmpty(fps)) {
        try {
            return fps.toFloat() >= 100
        } catch (e: Exception) {
            // Text that does not parse as a float, such as "auto", throws NumberFormatException,
            // which is caught here so the method returns false.
            e.printStackTrace()
        }
    }
    return false
}


/**
 * The type is stored under "previewHintType", the key PreviewHintFragment.onCreate reads back; an
 * unknown type leaves the hint text as the layout has it.
 */
fun newPreviewHintFragment(type: String): PreviewHintFragment {
    val fragment = PreviewHintFragment()
    val bundle = Bundle()
    bundle.putString("previewHintType", type)
    fragment.arguments = bundle
    return fragment
}

/**
 * Builds a new fragment on every call; "burstImage" and any unlisted key share PhotoOptionSource
 * with "_np", and "_itp" is the one mode whose fragment comes from the interval base class.
 */
fun createModeFragment(@CameraCaptureMode cameraMode: String): Fragment {
    return when (cameraMode) {
        "_itp" -> IntervalBaseFragment()
        "_np" -> PhotoOptionSource()
        "_plv" -> PlaneOptionProvider()
        "_tlv" -> TimelapseOptionLoader()
        "_smv" -> SlowMotionOptionProvider()
        "_nv_u" -> FisheyeOptionSource()
        "video" -> VideoOptionLoader()
        "burstImage" -> PhotoOptionSource()
        "_stp" -> StreetPhotoOptionProvider()
        "_stv" -> StreetVideoOptionLoader()
        else -> PhotoOptionSource()
    }
}

/**
 * Accepts null, which like "_np", "burstImage", "_stp" and unknown keys gets start_shoot.
 */
fun getStartIcon(@CameraCaptureMode cameraMode: String?): Int {
    return when (cameraMode) {
        "_itp" -> R.drawable.start_timelapse
        "_tlv" -> R.drawable.start_timelapse
        "_smv" -> R.drawable.start_record
        "video" -> R.drawable.start_record
        "_nv_u" -> R.drawable.start_record
        "_plv" -> R.drawable.start_record
        "_stv" -> R.drawable.start_record
        else -> R.drawable.start_shoot
    }
}

/**
 * Unlisted keys return start_shoot here as well, so those modes show the same drawable before and
 * during capture.
 */
fun getStopIcon(@CameraCaptureMode cameraMode: String): Int {
    return when (cameraMode) {
        "_itp" -> R.drawable.stop_timelapse
        "_tlv" -> R.drawable.stop_timelapse
        "_smv" -> R.drawable.stop_record
        "video" -> R.drawable.stop_record
        "_nv_u" -> R.drawable.stop_record
        "_plv" -> R.drawable.stop_record
        "_stv" -> R.drawable.stop_record
        else -> R.drawable.start_shoot
    }
}

/**
 * "burstImage", stream keys, unknown keys and null get a bare Fragment with no view.
 */
fun createTopFragment(@CameraCaptureMode cameraMode: String?): Fragment {
    return when (cameraMode) {
        "_np" -> PhotoTopFragment()
        "_itp" -> IntervalTopFragment()
        "_plv" -> PlaneVideoTopFragment()
        "_tlv" -> TimelapseTopFragment()
        "_smv" -> SlowMotionTopFragment()
        "_nv_u" -> FisheyeTopFragment()
        "video" -> VideoTopFragment()
        "_stp" -> StreetPhotoTopFragment()
        "_stv" -> StreetVideoTopFragment()
        else -> Fragment()
    }
}
