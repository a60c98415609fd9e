/*
 * Lists every RTMP bitrate setting as key/value pairs built from the store's options. Tapping a
 * pair opens SetRtmpBitrateActivity for that key. The list is rebuilt from RtmpOptionStore's live
 * data on each change, so values edited on the detail screen show here whenever the store
 * publishes new options.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveBitrateList2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import app.capture.ui.PairSelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper

class SetRtmpBitrateListActivity : BaseLoadingActivity() {

    private var binding: ActivityLiveBitrateList2Binding? = null
    private var adapter: PairSelectAdapter? = null

    companion object {
        private val TAG: String = SetRtmpBitrateListActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBitrateList2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        applyTopMargin(binding!!.topLayout)

        TitleBarHelper().initWithTitleRes(this, R.string.live_bitrate_setting)

        adapter = PairSelectAdapter(this, null).also { adapter ->
            adapter.setOnPairSelectListener(object : PairSelectAdapter.OnPairSelectListener {
                override fun onItemSelected(position: Int, key: String, value: String) {
                    this@SetRtmpBitrateListActivity.run {
                        // The pair's key becomes the bitrate type extra, so the detail screen
                        // reads and saves under that same key.
                        startActivity(SetRtmpBitrateActivity.createIntent(this, key))
                    }
                }
            })
        }

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SetRtmpBitrateListActivity)
            addItemDecoration(DividerItemDecoration(this@SetRtmpBitrateListActivity))
            adapter = this@SetRtmpBitrateListActivity.adapter
        }

        // LiveData delivers the current options once the activity is active and again on each
        // change. Each delivery replaces the items wholesale with the output of toBitrateList.
        observeOptions()
    }

    private fun observeOptions() {
        RtmpOptionStore.getInstance().liveData.observe(this) {
            adapter?.setItems(RtmpBitrates.toBitrateList(it))
        }
    }

}
