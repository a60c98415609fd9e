/*
 * Labels integer export types for IntSelectAdapter: 0 is the 360 video export, 1 is the plane
 * video export, and any other value gets an empty label.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pi8895.R

/**
 * Adapter for export type selector.
 */
class ExportTypeAdapter(
    context: Context,
    list: List<Int>,
    select: Int
) : IntSelectAdapter(context, list, select) {

    override fun getLabel(context: Context, type: Int): String {
        return when (type) {
            0 -> context.getString(R.string.view_export_360_video)
            1 -> context.getString(R.string.view_export_plane_video)
            else -> ""
        }
    }
}
