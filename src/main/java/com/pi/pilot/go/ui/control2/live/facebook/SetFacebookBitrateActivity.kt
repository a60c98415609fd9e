/*
 * Lets the user pick one bitrate value for a single bitrate type, which arrives as the
 * "BITRATE_TYPE" intent extra. createIntent attaches that type; onCreate then builds a list that
 * is filled from the shared FacebookOptionStore live data and writes the tapped item back through
 * saveOption under the same type key. The list redraws whenever the store publishes new option
 * info, not when the item is tapped.
 */
package com.pi.pilot.go.ui.control2.live.facebook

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

class SetFacebookBitrateActivity(): BaseLoadingActivity() {
    companion object {
        private val TAG = SetFacebookBitrateActivity::class.java.simpleName
        /**
         * The type string becomes the title source, the prefix of the support key and the key
         * saved on selection, so it must match the option names the store uses, as the row keys
         * passed in by SetFacebookBitrateListActivity do.
         */
        fun createIntent(context: Context, type: String): Intent {
            return Intent(context,SetFacebookBitrateActivity::class.java).putExtra(
                "BITRATE_TYPE",type)
        }
    }

    private var binding: ActivityLiveSetBitrateBinding? = null
    private var adapter: DocSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(this)
        binding = ActivityLiveSetBitrateBinding.inflate(layoutInflater)
        // binding was assigned just above, so the !! uses in onCreate rely on that assignment.
        setContentView(binding!!.root)
        applyTopMargin(binding!!.topLayout)

        // createIntent always sets this extra, but if the activity is started any other way it is
        // null.
        val type = intent.getStringExtra("BITRATE_TYPE")

        TitleBarHelper()
            .initWithTitleText(
                this,
                toDisplayName(type))

        // Supported values are looked up under the "<type>Support" key
        adapter = DocSelectAdapter(this,"",null,type+"Support")
        // The tap only saves the item, and the adapter shows the new choice once the store's live
        // data emits again.
        adapter?.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                val optionStore = FacebookOptionStore.getInstance()
                optionStore.saveOption(this@SetFacebookBitrateActivity,type!!,item)
            }
        })

        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding!!.recyclerView.setAdapter(adapter)

        val optionStore = FacebookOptionStore.getInstance()
        // LiveData delivers the current value when observation starts and each later change while
        // this activity is started, so options loaded before the screen opened still appear.
        optionStore.liveData.observe(this) { optionInfo ->
            adapter?.setData(
                getBitrate(type,optionInfo),
                getBitrateSupport(type,optionInfo))
        }


    }

}
