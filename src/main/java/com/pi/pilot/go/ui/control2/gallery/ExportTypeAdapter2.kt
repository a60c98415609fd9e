/*
 * Labels integer export types for IntSelectAdapter: 0 gets the 360 photo string, 1 gets the plane
 * photo string, and any other value gets an empty label.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pi8895.R

class ExportTypeAdapter2(
    context: Context,
    list: MutableList<Int>,
    select: Int
) : IntSelectAdapter(context, list, select) {
    override fun getLabel(context: Context, type: Int): String {
        return when (type) {
            0 -> context.getString(R.string.view_export_360_photo)
            1 -> context.getString(R.string.view_export_plane_photo)
            else -> ""
        }
    }
}
