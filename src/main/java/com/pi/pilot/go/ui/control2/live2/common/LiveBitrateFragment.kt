/*
 * Builds the live-stream bitrate settings panel and, for RTMP streams whose bitrate qualifies, the
 * record-file and storage-divide panels beneath it. Each time the option model's live data emits,
 * the bitrate list is rebuilt in the first slot from the current definition. Clients at version
 * three or newer keep bitrates in a "bitrateMap" keyed by definition; older clients use a separate
 * option key per definition from getBitrateKey. Picking a bitrate saves it, then adds the
 * record-file panel in the second slot or removes it together with the storage-divide panel in the
 * third.
 */
package com.pi.pilot.go.ui.control2.live2.common

import app.camera.control.SelectableListFragment
import app.camera.control.TripleFragment
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.isClientVersionThreeOrNewer
import com.pi.pilot.open.annotation.LiveCaptureMode

class LiveBitrateFragment(@LiveCaptureMode val mode: String) : TripleFragment() {

    companion object {
        private const val TAG_RECORD_FILE_ABLE = "TAG_RECORD_FILE_ABLE"
        private const val TAG_STORAGE_DIVIDE_VALUES = "STORAGE_DIVIDE_VALUES_SUPPORT"
    }

    override fun onStart() {
        super.onStart()

        // onStart runs again each time the fragment restarts, and each lambda is a new observer,
        // so old observers are cleared first to keep one callback per emission.
        getOptionModel(mode)?.liveData?.removeObservers(this)
        getOptionModel(mode)?.liveData?.observe(this) {
            showBitrateOptions()

            // Reads the selected bitrate the same way showBitrateOptions does, so the record-file
            // check sees the value the list shows.
            val definition = getOptionString(requireActivity(), mode, "definition")
            val bitrate = if (isClientVersionThreeOrNewer(requireActivity())) {
                getOptionMap(requireActivity(), mode, "bitrateMap")[definition]
                    ?: ""
            } else {
                getOptionString(
                    requireActivity(),
                    mode,
                    getBitrateKey(definition)
                )
            }
            // This path only adds the record-file panels; they are removed only in the list
            // listener.
            if (isBitrateAllowed(definition, bitrate)) {
                addRecordFile()
            }
        }
    }

    private fun showBitrateOptions() {
        // Both branches assign all four values: the list entries, the current selection, the key
        // for display text and the key the choice is saved under.
        var select: String
        var values: List<String>
        var docKey: String
        var optionKey: String
        val definition = getOptionString(requireActivity(), mode, "definition")
        if (isClientVersionThreeOrNewer(requireActivity())) {
            select =
                getOptionMap(requireActivity(), mode, "bitrateMap")[definition]
                    ?: ""
            values = getSupportMap(requireActivity(), mode, "bitrateMap")[definition] ?: emptyList()
            // New clients build the display key by joining the "bitrate" support key and the
            // definition with "$"; older clients use the support key of the per-definition option.
            docKey = getSupportKey(requireActivity(), mode, "bitrate") + "$" + definition
            optionKey = getOptionKey(requireActivity(), mode, "bitrate")
        } else {
            val mapDefinition = getBitrateKey(definition)
            values = getSupportList(requireActivity(), mode, mapDefinition)
            select = getOptionString(requireActivity(), mode, mapDefinition)
            docKey = getSupportKey(requireActivity(), mode, mapDefinition)
            optionKey = getOptionKey(requireActivity(), mode, mapDefinition)
        }
        val title = getString(R.string.view_export_bitrate)
        val listFragment = SelectableListFragment<String>()
        // The adapter is built from the values and selection captured in this call.
        listFragment.setTitleAndProvider(title) {
            LiveOptionAdapter(listFragment.requireActivity(), values, select, docKey)
        }
        listFragment.setListener { position, item ->
            if (isClientVersionThreeOrNewer(listFragment.requireActivity())) {
                // New clients also put the chosen item into the bitrate map under the current
                // definition before the option is saved.
                getOptionMap(
                    listFragment.requireActivity(),
                    this@LiveBitrateFragment.mode,
                    "bitrateMap"
                )[definition] = item
            }
            getOptionModel(this@LiveBitrateFragment.mode)
                ?.saveOption(listFragment.requireActivity(), optionKey, item)
            // Re-checks the new item so the lower panels follow each selection.
            if (isBitrateAllowed(definition, item)) {
                addRecordFile()
            } else {
                removeChildFragmentByTag(TAG_RECORD_FILE_ABLE)
                removeChildFragmentByTag(TAG_STORAGE_DIVIDE_VALUES)
            }
        }
        addChildFragment(R.id.layout_first, listFragment)
    }

    private fun addRecordFile() {
        val title = getString(R.string.live_option_save_video)
        val storageDivideTitle = getString(R.string.capture_functions_video_fragment)
        // The callback receives the new record-file state: true opens storage-divide in the third
        // slot, false removes it.
        showOptionDialog(
            mode,
            "recordFileAble",
            title,
            R.id.layout_second,
            true,
            TAG_RECORD_FILE_ABLE
        ) {
            if (it) {
                showOptionDialog(
                    mode,
                    "storageDivideValue",
                    storageDivideTitle,
                    R.id.layout_third, true, TAG_STORAGE_DIVIDE_VALUES
                )
            } else {
                removeChildFragmentByTag(TAG_STORAGE_DIVIDE_VALUES)
            }
        }

        // Shows storage-divide when the stored value already reads true; String.toBoolean is true
        // only for "true" in any case, so an empty value leaves the third slot alone.
        val recordFileAble =
            getOptionString(requireActivity(), mode, "recordFileAble").toBoolean()
        if (recordFileAble) {
            showOptionDialog(
                mode,
                "storageDivideValue",
                storageDivideTitle,
                R.id.layout_third, true, TAG_STORAGE_DIVIDE_VALUES
            )
        }
    }

    // Only RTMP streams qualify, except 4K definitions whose bitrate starts with 30 to 50
    private fun isBitrateAllowed(definition: String, bitrate: String): Boolean {
        // Example: definition "_4K" with bitrate "40 X" splits into ["40", "X"]; 40 lies in
        // 30..50, so this returns false, while "60 X" or a one-token value returns true.
        if (mode != "_rtmp") return false
        val bitrateArray = bitrate.split(" ")
        val allowed = (definition != "3840*1920" && definition != "_4K") ||
                bitrateArray.size != 2 || bitrateArray[0].toInt() < 30 || bitrateArray[0].toInt() > 50
        return allowed
    }
}
