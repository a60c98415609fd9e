/*
 * Builds a selectable list of a live mode's supported values for one option type and adds it as a
 * child fragment of the calling TripleFragment. The list shows each value through
 * LiveOptionAdapter, with the current selection marked. Picking an item saves it under the option
 * key through the mode's model and reports the choice to an optional callback.
 */
package com.pi.pilot.go.ui.control2.live2.common

import com.pi.pilot.go.ui.control2.BaseSelectAdapter
import com.pi.pilot.open.annotation.LiveCaptureMode
import app.camera.control.SelectableListFragment
import app.camera.control.TripleFragment
import app.camera.options.ItemSelectListener

fun <T : TripleFragment> T.showOptionDialog(@LiveCaptureMode mode: String, optionType: String, title: String, id: Int, show: Boolean = false, tag: String? = null, func: ((Boolean) -> Unit)? = null) {
    val values = getSupportList(requireActivity(), mode, optionType)

    val select = getOptionString(requireActivity(), mode, optionType)
    val docKey = getSupportKey(requireActivity(), mode, optionType)
    val optionKey = getOptionKey(requireActivity(), mode, optionType)
    SelectableListFragment<String>().apply {
        setTitleAndProvider(title) {
            createOptionAdapter(this, values, select, docKey)
        }
        setListener(ItemSelectListener<String> { position, item -> onOptionItemSelected(mode, this, optionKey, func, position, item) })
        setTitleVisible(show)
        // The fragment tag defaults to the option key when none is given.
        this@showOptionDialog.addChildFragmentWithTag(id, this, tag ?: optionKey)
    }
}

private fun onOptionItemSelected(mode: String, fragment: SelectableListFragment<String>, optionKey: String, func: ((Boolean) -> Unit)?, position: Int, item: String) {
    getOptionModel(mode)?.saveOption(fragment.requireActivity(), key = optionKey, value = item)
    // toBoolean is true only for "true" in any letter case, so non-boolean options pass false.
    func?.invoke(item.toBoolean())
}


private fun createOptionAdapter(fragment: SelectableListFragment<String>, values: List<String>, select: String, docKey: String): BaseSelectAdapter<String, *> {
    return LiveOptionAdapter(fragment.requireActivity(), values, select, docKey)
}
