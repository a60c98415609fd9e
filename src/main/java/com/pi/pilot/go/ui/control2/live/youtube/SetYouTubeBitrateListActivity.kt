/*
 * Lists the available bitrate settings for YouTube live as key and value pairs, rebuilt on each
 * YouTube option emission. Tapping a pair opens the single-type bitrate picker for it. The pair's
 * key is passed on unchanged, so it must be the option key the picker saves under.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.PairSelectAdapter
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveBitrateList2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper

class SetYouTubeBitrateListActivity : BaseLoadingActivity() {
    private var binding: ActivityLiveBitrateList2Binding? = null
    private var adapter: PairSelectAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBitrateList2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        applyTopMargin(binding!!.topLayout)
        TitleBarHelper().initWithTitleRes(this, R.string.live_bitrate_setting)
        adapter = PairSelectAdapter(this, null)
        adapter!!.setOnPairSelectListener(object : PairSelectAdapter.OnPairSelectListener {
            override fun onItemSelected(position: Int, key: String, value: String) {
                // Only the key is used here; the displayed value is ignored because the picker
                // observes current values itself.
                startActivity(SetYouTubeBitrateActivity.Companion.createIntent(this@SetYouTubeBitrateListActivity, key))
            }
        })
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding!!.recyclerView.setAdapter(adapter)
        observeBitrates()
    }

    private fun observeBitrates() {
        YouTubeOptionStore.instance.liveData
            .observe(this
            ) { youTubeOption ->
                if (adapter != null)
                    adapter!!.setItems(getBitrateEntries(youTubeOption))
            }
    }

    companion object {
        private val TAG = SetYouTubeBitrateListActivity::class.java.simpleName
    }
}
