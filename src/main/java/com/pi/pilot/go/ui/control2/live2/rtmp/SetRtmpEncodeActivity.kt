/*
 * Shows a list of RTMP encode choices and saves the one the user taps. onCreate builds the adapter
 * with the current value, sends taps to the manager's saveOption and attaches the adapter to the
 * RecyclerView. observeOption then refreshes both the checked item and the choice list each time
 * the shared RTMP liveData emits.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityEncodeSet2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.go.ui.control2.live2.DocSelectAdapter
import com.pi.pilot.go.ui.control2.live2.SelectAdapter
import com.pi.pilot.go.ui.control2.live2.common.getOptionKey
import com.pi.pilot.go.ui.control2.live2.common.getOptionString
import com.pi.pilot.go.ui.control2.live2.common.getSupportList

class SetRtmpEncodeActivity : BaseLoadingActivity() {
    val binding: ActivityEncodeSet2Binding by lazy { ActivityEncodeSet2Binding.inflate(layoutInflater) }
    private var encodeAdapter: DocSelectAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        super.applyTopMargin(binding.divider)
        TitleBarHelper().initWithTitleRes(this, R.string.live_codec_title)
        val curEncode =
            getOptionString(this, "_rtmp", "encode")
        // The initial checked value is read here. Later updates are read again in
        // observeOption.
        encodeAdapter = DocSelectAdapter(this, "", null, curEncode)
        // The key comes from getOptionKey for "_rtmp" and "encode" rather than being written out
        // here, and the tapped item is saved under it; the list is redrawn from liveData in
        // observeOption.
        encodeAdapter?.setOnItemClickListener(object : SelectAdapter.ItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                RtmpOptionManager.getInstance()
                    .saveOption(
                        this@SetRtmpEncodeActivity,
                        getOptionKey(
                            this@SetRtmpEncodeActivity,
                            "_rtmp",
                            "encode"
                        ),
                        item
                    )
            }

        })
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@SetRtmpEncodeActivity)
            addItemDecoration(DividerItemDecoration(this@SetRtmpEncodeActivity))
            adapter = encodeAdapter
        }
        observeOption()
    }

    fun observeOption() {
        val liveData = RtmpOptionManager.getInstance().liveData
        // The activity is the lifecycle owner, so updates stop when it is destroyed; the emitted
        // value itself is ignored, and the encode value and supported list are read again through
        // the helpers.
        liveData.observe(this@SetRtmpEncodeActivity, {
            val curEncode: String? = getOptionString(
                this@SetRtmpEncodeActivity, "_rtmp",
                "encode"
            )
            val optList =
                getSupportList(this@SetRtmpEncodeActivity, "_rtmp", "encode")
            // The choice list is first supplied here, because the adapter was created with a null
            // list; until liveData emits, the adapter holds only the initial checked value.
            encodeAdapter?.updateData(curEncode, optList)
        })
    }
}
