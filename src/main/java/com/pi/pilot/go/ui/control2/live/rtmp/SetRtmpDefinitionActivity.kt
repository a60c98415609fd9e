/*
 * Hosts the RTMP definition screen: a list of definitions, an auto-definition switch, and rows
 * that open the encode and bitrate screens. Picking a list item saves "_rtmp$definition" at once.
 * The switch saves the inverse of the current auto flag and, through OnEndRefreshListener, asks
 * the store to reload options when the save ends. One observer of RtmpOptionStore's live data
 * drives all views: the list is hidden while auto definition is on, and the encode row shows the
 * current encode value.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveSetDefinition2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import app.camera.control.OptionDataModel
import app.capture.ui.ModeSelectAdapter
import app.capture.ui.SelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper

class SetRtmpDefinitionActivity : BaseLoadingActivity() {

    private var binding: ActivityLiveSetDefinition2Binding? = null
    private var adapter: ModeSelectAdapter? = null

    companion object {
        private val TAG: String = SetRtmpDefinitionActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityLiveSetDefinition2Binding>(
            this,
            R.layout.activity_live_set_definition2
        )
        applyTopMargin(binding!!.topLayout)
        TitleBarHelper().initWithTitleRes(this, R.string.live_definition)

        adapter = ModeSelectAdapter(this, "_rtmp", "", null).also {
            it.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
                override fun onItemSelected(position: Int, item: String) {
                    // Saves on every tap. The list's selection follows the store, because
                    // observeOptions calls setData again when new options are published.
                    RtmpOptionStore.getInstance()
                        .saveOption(this@SetRtmpDefinitionActivity, "_rtmp\$definition", item)
                }

            })
        }

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SetRtmpDefinitionActivity)
            addItemDecoration(DividerItemDecoration(this@SetRtmpDefinitionActivity))
            adapter = this@SetRtmpDefinitionActivity.adapter
        }

        bindClickListeners()
        observeOptions()
    }

    private fun bindClickListeners() {
        binding!!.run {
            switchImage.setOnClickListener {
                onAutoDefinitionClick()
            }

            // The encode row is forced visible here, whatever its layout default is.
            encodeLayout.visibility = View.VISIBLE
            encodeLayout.setOnClickListener { onEncodeClick() }
            bitrateLayout.setOnClickListener { onBitrateClick() }
        }
    }

    // Toggles automatic definition and reloads the options once the camera has answered
    private fun onAutoDefinitionClick() {
        RtmpOptionStore.getInstance().run {
            // If no options have loaded yet, the value is null and the tap does nothing, since the
            // toggle needs the current flag to invert. For example, a current flag of true saves
            // false.
            liveData.value
                ?.also {
                    saveOptionWithCallback(
                        this@SetRtmpDefinitionActivity,
                        "_rtmp\$autoDefinitionAble",
                        !it.`_rtmp$panorama$autoDefinitionAble`,
                        OnEndRefreshListener(this@SetRtmpDefinitionActivity)
                    )
                }
        }
    }

    /**
     * This is a nested class, not an inner one, so it reaches the activity only through its
     * constructor argument. When the save ends it reloads all options, so the live data, and with
     * it the switch and the list visibility, are refreshed.
     */
    class OnEndRefreshListener(private val activity: SetRtmpDefinitionActivity) :
        OptionDataModel.OptionCallback {
        override fun onEnd() {
            RtmpOptionStore.getInstance().loadOption(activity)
        }
    }

    private fun onEncodeClick() {
        startActivity(Intent(this, SetRtmpEncodeActivity::class.java))
    }

    private fun onBitrateClick() {
        startActivity(Intent(this, SetRtmpBitrateListActivity::class.java))
    }

    private fun observeOptions() {
        RtmpOptionStore.getInstance().liveData.observe(this) {
            // The current definition and its supported set come from the same options snapshot.
            adapter?.setData(it.`_rtmp$panorama$definition`, it.`_rtmp$panorama$definitionSupport`)

            // For example, auto set to true marks the auto layout as selected and hides the list.
            // Auto set to false shows the list again.
            binding!!.definitionAutoLayout.isSelected = it.`_rtmp$panorama$autoDefinitionAble`
            binding!!.recyclerView.visibility =
                if (it.`_rtmp$panorama$autoDefinitionAble`) View.GONE else View.VISIBLE
            binding!!.encodeText.text = it.`_rtmp$panorama$encode`
        }
    }

}
