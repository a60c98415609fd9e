/*
 * Maps capture type codes to their string labels and drawable icons, and offers two lists of the
 * eight codes with "all" first. A code missing from a mapping falls back to the "all" label and
 * icon.
 */
@file:JvmName("CaptureTypeUtils")

package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pi8895.R

// Utilities for capture type labels and icons.

val captureTypes: MutableList<CaptureEntity> =
    mutableListOf(
        CaptureEntity("all"),
        CaptureEntity("np"),
        CaptureEntity("nv"),
        CaptureEntity("plv"),
        CaptureEntity("tlv"),
        CaptureEntity("itp"),
        CaptureEntity("btp"),
        CaptureEntity("smv")
    )

/**
 * Holds the same eight codes in the same order as captureTypes, but in its own list of its own
 * entities, so changes to one list do not reach the other.
 */
val captureTypesAll: MutableList<CaptureEntity> =
    mutableListOf(
        CaptureEntity("all"),
        CaptureEntity("np"),
        CaptureEntity("nv"),
        CaptureEntity("plv"),
        CaptureEntity("tlv"),
        CaptureEntity("itp"),
        CaptureEntity("btp"),
        CaptureEntity("smv")
    )

fun getCaptureTypeLabel(context: Context, type: String): String {
    return when (type) {
        "np" -> context.getString(R.string.on_photo)
        "nv" -> context.getString(R.string.capture_mode_normal_video)
        "all" -> context.getString(R.string.file_list_type_filter_all)
        "btp" -> context.getString(R.string.on_photo_burst)
        "itp" -> context.getString(R.string.on_photo_interval)
        "plv" -> context.getString(R.string.on_video_plane)
        "smv" -> context.getString(R.string.video_slow_motion)
        "tlv" -> context.getString(R.string.on_video_timelapse)
        else -> context.getString(R.string.file_list_type_filter_all)
    }
}

fun getCaptureTypeIcon(type: String): Int {
    return when (type) {
        "all" -> R.drawable.all
        "btp" -> R.drawable.type_btp
        "itp" -> R.drawable.type_itp
        "np" -> R.drawable.type_np
        "nv" -> R.drawable.type_nv
        "plv" -> R.drawable.type_plv
        "smv" -> R.drawable.type_smv
        "tlv" -> R.drawable.type_tlv
        else -> R.drawable.all
    }
}
