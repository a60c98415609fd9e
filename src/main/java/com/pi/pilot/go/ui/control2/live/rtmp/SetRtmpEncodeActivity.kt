/*
 * Lets the user pick the RTMP encode value from the supported set and saves it under
 * "_rtmp$encode" through RtmpOptionStore. The adapter is filled from the store's live data, so the
 * selection shown is the one the store last published.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityEncodeSetBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import app.capture.ui.NullableDocSelectAdapter
import app.capture.ui.SelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper

class SetRtmpEncodeActivity : BaseLoadingActivity() {

    private var binding: ActivityEncodeSetBinding? = null
    private var adapter: NullableDocSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEncodeSetBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        // This screen offsets its divider, not a top layout as the other RTMP screens do.
        applyTopMargin(binding!!.divider)
        TitleBarHelper().initWithTitleRes(this, R.string.live_codec_title)

        adapter = NullableDocSelectAdapter(this, "", null, "_rtmp\$encodeSupport").also {
            it.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
                // Saving happens on each pick. The redrawn selection comes from the observer below
                // once the store publishes updated options.
                override fun onItemSelected(position: Int, item: String) {
                    RtmpOptionStore.getInstance()
                        .saveOption(this@SetRtmpEncodeActivity, "_rtmp\$encode", item)
                }
            })
        }

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SetRtmpEncodeActivity)
            addItemDecoration(DividerItemDecoration(this@SetRtmpEncodeActivity))
            adapter = this@SetRtmpEncodeActivity.adapter
        }

        observeOptions()
    }

    private fun observeOptions() {
        RtmpOptionStore.getInstance().liveData.observe(this) {
            // The current encode value and the supported list are read from the same options
            // snapshot, so they are always set together.
            adapter?.setData(it.`_rtmp$panorama$encode`, it.`_rtmp$panorama$encodeSupport`)
        }
    }

}
