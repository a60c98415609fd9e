/*
 * Shows a single-choice list for one bitrate setting, whose type string comes from the intent
 * extra set by createIntent. That one type sets the title and the adapter's support key, which is
 * the type plus "Support". It is also the key saved when a row is picked and the argument to the
 * getBitrate and getBitrateSupport lookups. Picks are written through
 * KuaiShouOptionHandler.saveOption, and the list redraws from that handler's liveData, so the
 * screen follows the shared option data rather than local state.
 */
package com.pi.pilot.go.ui.control2.live.kuaishou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.DocSelectAdapter
import app.capture.ui.SelectAdapter
import app.capture.ui.toDisplayName
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pilot.go.databinding.ActivityLiveSetBitrateBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity

class SetKuaiShouBitrateActivity : BaseLoadingActivity() {

    private var binding: ActivityLiveSetBitrateBinding? = null
    private var adapter: DocSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 列表单选
        binding = ActivityLiveSetBitrateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        applyTopMargin(binding!!.topLayout)

        // Read once in onCreate; it is null if the activity was started without the extra.
        val type = intent.getStringExtra(BITRATE_TYPE)
        TitleBarHelper().initWithTitleText(this, toDisplayName(type))

        adapter = DocSelectAdapter(this@SetKuaiShouBitrateActivity, "", null, type + "Support")
            .apply {
                setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
                    override fun onItemSelected(position: Int, item: String) {
                        KuaiShouOptionHandler.getInstance().saveOption(this@SetKuaiShouBitrateActivity, type!!, item)
                    }
                })
            }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding!!.recyclerView.adapter = adapter
        // Tied to this activity's lifecycle; each emission replaces both the selected value and
        // the supported list in the adapter.
        KuaiShouOptionHandler.getInstance().liveData.observe(this) {
            adapter?.setData(getBitrate(type, it), getBitrateSupport(type, it))
        }
    }

    companion object {
        private val TAG = SetKuaiShouBitrateActivity::class.java.simpleName

        private const val BITRATE_TYPE = "BITRATE_TYPE"

        /**
         * The list screen calls this with the key of the tapped pair, so that key becomes the
         * bitrate type here.
         */
        fun createIntent(context: Context, type: String): Intent {
            return Intent(context, SetKuaiShouBitrateActivity::class.java)
                .putExtra(BITRATE_TYPE, type)
        }
    }


}
