/*
 * Screen for choosing the YouTube live definition. An option list and an auto-definition switch
 * both write through YouTubeOptionStore.saveOption. The screen redraws only from the store's
 * liveData observer, so the UI follows the stored state rather than the tap itself. When auto
 * definition is on, the list is hidden. The bitrate row opens the bitrate list screen.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.ModeSelectAdapter
import app.capture.ui.SelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveSetDefinition2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity

class SetYouTubeDefinitionActivity: BaseLoadingActivity() {

    companion object {
        private val TAG = SetYouTubeDefinitionActivity::class.java.simpleName
    }

    lateinit var binding :ActivityLiveSetDefinition2Binding

    var definitionAdapter:ModeSelectAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityLiveSetDefinition2Binding>(this, R.layout.activity_live_set_definition2)
        this.applyTopMargin(binding.topLayout)
        TitleBarHelper().initWithTitleRes(this,R.string.live_definition)
        // The adapter starts with no choices; its selection and supported values arrive later from
        // the observer set up in observeOption.
        definitionAdapter = ModeSelectAdapter(this,"_youTube","",null)
        definitionAdapter?.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                YouTubeOptionStore.instance.saveOption(this@SetYouTubeDefinitionActivity,"_youTube\$definition",item)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = definitionAdapter
        bindClickListeners()
        observeOption()
    }

    private fun bindClickListeners() {
        binding.switchImage.setOnClickListener {
            onAutoDefinitionClick(it)
        }
        binding.bitrateLayout.setOnClickListener {
            onBitrateClick(it)
        }
    }

    private fun onAutoDefinitionClick(v: View) {
        // Toggling reads the last value held by liveData and saves its negation; if nothing has
        // been loaded yet, the tap does nothing.
        val option = YouTubeOptionStore.instance.liveData.getValue()
        if (option != null) {
            YouTubeOptionStore.instance.saveOption(this,"_youTube\$autoDefinitionAble",!option.`_youTube$panorama$autoDefinitionAble`)
        }
    }

    private fun onBitrateClick(v: View) {
        this.startActivity(Intent(this, SetYouTubeBitrateListActivity::class.java))
    }

    private fun observeOption() {
        val data = YouTubeOptionStore.instance.liveData
        // The observer is registered after the adapter is attached, so each update reaches
        // setData, and it is bound to this activity's lifecycle.
        data.observe(this) {
            definitionAdapter?.setData(it.`_youTube$panorama$definition`,it.`_youTube$panorama$definitionSupport`)
            binding.definitionAutoLayout.isSelected = it.`_youTube$panorama$autoDefinitionAble`
            // Example: autoDefinitionAble true marks the auto row selected and hides the list
            // (GONE); false shows the list again.
            binding.recyclerView.visibility = if(it.`_youTube$panorama$autoDefinitionAble`) View.GONE else View.VISIBLE
        }
    }
}
