/*
 * Shows one bitrate setting as a selectable list and writes the picked value back through
 * RtmpOptionStore. The setting is chosen by the type string passed in the intent. The list is
 * refilled from the store's live data whenever options change, so a saved choice appears once the
 * store publishes new options.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pi.pilot.go.databinding.ActivityLiveSetBitrateBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import app.capture.ui.DocSelectAdapter
import app.capture.ui.SelectAdapter
import app.capture.ui.toDisplayName
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper

class SetRtmpBitrateActivity : BaseLoadingActivity() {

    private var binding: ActivityLiveSetBitrateBinding? = null
    private var adapter: DocSelectAdapter? = null

    companion object {
        private val TAG: String = SetRtmpBitrateActivity::class.java.simpleName

        /**
         * Callers should use this builder so the type is stored under the same extra key that
         * onCreate reads. That type also sets the title and the adapter's support key.
         */
        fun createIntent(context: Context, type: String): Intent =
            Intent(context, SetRtmpBitrateActivity::class.java).putExtra("BITRATE_TYPE", type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveSetBitrateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        applyTopMargin(binding!!.topLayout)

        val type: String? = intent.getStringExtra("BITRATE_TYPE")
        TitleBarHelper().initWithTitleText(this, toDisplayName(type))

        // The support key is the type with "Support" appended, so a type T gives "TSupport".
        adapter = DocSelectAdapter(this, "", null, "${type}Support").also { adapter ->
            adapter.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
                override fun onItemSelected(position: Int, item: String) {
                    // Requires the extra to be present, because a missing type makes this non-null
                    // assertion throw when an item is picked.
                    RtmpOptionStore.getInstance().saveOption(this@SetRtmpBitrateActivity, type!!, item)
                }
            })
        }

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SetRtmpBitrateActivity)
            addItemDecoration(DividerItemDecoration(this@SetRtmpBitrateActivity))
            adapter = this@SetRtmpBitrateActivity.adapter
        }

        // The observer is tied to this activity's lifecycle. On each emission, RtmpBitrates
        // extracts this type's current value and its supported values from the latest options.
        RtmpOptionStore.getInstance().liveData.observe(this) {
            adapter?.setData(RtmpBitrates.getBitrate(type, it), RtmpBitrates.getBitrateSupport(type, it))
        }
    }

}
