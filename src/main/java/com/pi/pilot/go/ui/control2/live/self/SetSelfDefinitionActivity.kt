/*
 * Lets the user pick the self-stream definition, switch automatic definition on or off, and open
 * the encode and bitrate screens. onCreate binds the layout, sets up a ModeSelectAdapter whose
 * picks are saved as the "_self$definition" option, hooks the click handlers, and then observes
 * SelfOptionViewModel. Each option update refreshes the adapter's current and supported
 * definitions, the auto switch state, the visibility of the manual list and the encode label. All
 * visible state therefore follows the shared live data rather than local fields.
 */
package com.pi.pilot.go.ui.control2.live.self

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.control.OptionDataModel
import app.capture.ui.ModeSelectAdapter
import app.capture.ui.SelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import app.ui.select.DocUtils
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveSetDefinition2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity

class SetSelfDefinitionActivity : BaseLoadingActivity() {
    var adapter: ModeSelectAdapter? = null
    var binding: ActivityLiveSetDefinition2Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil.setContentView both inflates the layout and sets it as content, and the
        // later binding!! calls rely on this having run first.
        binding =
            DataBindingUtil.setContentView(
                this, R.layout.activity_live_set_definition2
            )
        applyTopMargin(binding!!.topLayout)

        // Initialize TitleBar
        val titleBarHelper = TitleBarHelper()
        titleBarHelper.initWithTitleRes(this, R.string.live_definition)

        adapter = ModeSelectAdapter(this, "_self", "", null)
        adapter!!.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                // Only the save happens here; the list's checked row changes when the observer
                // receives the updated option.
                SelfOptionViewModel.SelfOptionCompanion.getInstance().saveOption(
                    this@SetSelfDefinitionActivity,
                    "_self\$definition", item
                )
            }
        })

        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding!!.recyclerView.setAdapter(adapter)
        bindClickListeners()
        observeSelfOption()
    }

    fun bindClickListeners() {
        binding!!.switchImage.setOnClickListener(this::onAutoDefinitionClick)
        // The encode row is made visible here, whatever visibility the layout gives it.
        binding!!.encodeLayout.setVisibility(View.VISIBLE)
        binding!!.encodeLayout.setOnClickListener(this::onEncodeClick)
        binding!!.bitrateLayout.setOnClickListener(this::onBitrateClick)
    }

    private fun onAutoDefinitionClick(view: View?) {
        // Uses the last cached option, so a tap before any option has arrived does nothing.
        val option = SelfOptionViewModel.SelfOptionCompanion.getInstance().liveData.value
        if (option != null) {
            // Toggle automatic definition, then reload the options
            SelfOptionViewModel.SelfOptionCompanion.getInstance().saveOptionWithCallback(
                this,
                "_self\$autoDefinitionAble",
                !option.`_self$panorama$autoDefinitionAble`,
                object : OptionDataModel.OptionCallback {
                    // When the save reports its end, the options are reloaded so the observer
                    // receives the new auto state and redraws the switch and list.
                    override fun onEnd() {
                        SelfOptionViewModel.SelfOptionCompanion.getInstance()
                            .loadOption(this@SetSelfDefinitionActivity)
                    }
                })
        }
    }

    private fun onEncodeClick(view: View?) {
        startActivity(Intent(this, SetSelfEncodeActivity::class.java))
    }

    private fun onBitrateClick(view: View?) {
        startActivity(Intent(this, SetSelfBitrateListActivity::class.java))
    }

    fun observeSelfOption() {
        // The observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
        SelfOptionViewModel.SelfOptionCompanion.getInstance().liveData.observe(this) { option ->
            adapter?.setData(
                option.`_self$panorama$definition`,
                option.`_self$panorama$definitionSupport`
            )
            // The auto row's selected state mirrors the automatic definition flag.
            binding!!.definitionAutoLayout.setSelected(option.`_self$panorama$autoDefinitionAble`)
            // While automatic definition is on the manual list is hidden: true gives GONE, false
            // gives VISIBLE.
            binding!!.recyclerView.setVisibility(if (option.`_self$panorama$autoDefinitionAble`) View.GONE else View.VISIBLE)
            // The encode label is looked up from the "_self$encodeSupport" doc using the current
            // encode value, so it shows a doc text rather than the raw value.
            binding!!.encodeText.setText(
                DocUtils.getDocText(
                    "_self\$encodeSupport", option.`_self$panorama$encode`
                )
            )
        }
    }

    companion object Companion {
        val TAG: String? = SetSelfDefinitionActivity::class.java.getSimpleName()
    }
}
