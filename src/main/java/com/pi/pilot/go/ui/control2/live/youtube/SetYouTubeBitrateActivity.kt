/*
 * Lets the user pick one bitrate for the single bitrate type passed in the BITRATE_TYPE extra. The
 * list adapter is keyed by the type name plus "Support". Its data is refilled on each YouTube
 * option emission with that type's current and supported values. Picking an item saves it under
 * the type key.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.DocSelectAdapter
import app.capture.ui.SelectAdapter
import app.capture.ui.toDisplayName
import com.pi.pilot.go.databinding.ActivityLiveSetBitrateBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper

class SetYouTubeBitrateActivity : BaseLoadingActivity() {
    private lateinit var binding: ActivityLiveSetBitrateBinding

    private var adapter: DocSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveSetBitrateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        applyTopMargin(binding.topLayout)
        // createIntent sets this extra, and the same type string also serves as the option key
        // when saving.
        val bitrateType = intent.getStringExtra("BITRATE_TYPE")
        TitleBarHelper().initWithTitleText(this, toDisplayName(bitrateType))
        // Appending Support forms the key of the supported-values list for this type; for example,
        // a type ending in highBitrate yields one ending in highBitrateSupport.
        adapter = DocSelectAdapter(this, "", null, bitrateType + "Support")
        adapter!!.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                YouTubeOptionStore.instance.saveOption(
                    this@SetYouTubeBitrateActivity,
                    bitrateType!!,
                    item
                )
            }
        })
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.setAdapter(adapter)
        YouTubeOptionStore.instance.liveData
            .observe(this
            ) { youTubeOption ->
                adapter?.setData(
                    getBitrate(bitrateType, youTubeOption),
                    getBitrateSupport(bitrateType, youTubeOption)
                )
            }
    }

    companion object {
        private val TAG = SetYouTubeBitrateActivity::class.java.simpleName
        /**
         * Builds the launch intent carrying the bitrate type, which is the key this screen edits.
         */
        fun createIntent(context: Context, bitrateType: String): Intent {
            return Intent(context, SetYouTubeBitrateActivity::class.java)
                .putExtra("BITRATE_TYPE", bitrateType)
        }
    }
}
