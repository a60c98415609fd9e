/*
 * Shows integer audio modes as selectable text rows on top of SingleTextAdapter's own binding. For
 * each row it logs the bind, marks the text selected when the item equals the selected value, and
 * sets the label: 1 reads as the spatial string, any other value as the stereo string.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo

import android.content.Context
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.SingleTextAdapter
import com.pi.pilot.go.ui.control2.SingleTextAdapter.SingleTextViewHolder
import com.pi.pilot.core.media.util.LogHelper as Logger
class AudioModeAdapter(
    context: Context,
    list: List<Int>,
    select: Int
) : SingleTextAdapter<Int>(context, list, select) {
    override fun isSameItem(item1: Int, item2: Int): Boolean {
        return isSameValue(item1, item2)
    }

    /**
     * Anything but 1 falls to stereo, so 0, 2 or -1 all read as stereo.
     */
    private fun getAudioModeLabel(context: Context, value: Int): CharSequence {
        return if (value == 1) {
            context.getString(R.string.view_export_audio_spatial)
        } else {
            context.getString(R.string.view_export_audio_stereo)
        }
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val current = items[position] as Int
        Logger.log(tag, "onBindViewHolder current=$current select=$selectedItem")
        // Selection is plain equality, so duplicate values in the list would all show as selected.
        holder.textView.isSelected = isSameValue(current, selectedItem as Int)
        holder.textView.text = getAudioModeLabel(context, current)
    }

    private fun isSameValue(item1: Int, item2: Int): Boolean {
        return item1 == item2
    }
}
