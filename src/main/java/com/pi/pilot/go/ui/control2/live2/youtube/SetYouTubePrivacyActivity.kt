/*
 * Shows the supported YouTube privacy values as a list and saves the one the user taps. The
 * adapter starts with an empty selection and no entries. The shared option store's observer then
 * supplies the current privacy value and the supported list on each update. Tapping a row writes
 * that value to the store under the privacy key.
 */
package com.pi.pilot.go.ui.control2.live2.youtube

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseDialogActivity
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveSetPrivacy3Binding
import com.pi.pilot.go.ui.control2.live2.SelectAdapter
import com.pi.pilot.osc2.options.PiYouTubeOption

class SetYouTubePrivacyActivity : BaseDialogActivity() {
    var adapter: PrivacyOptionAdapter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLiveSetPrivacy3Binding>(this, R.layout.activity_live_set_privacy3)
        applyTopMargin(binding.topLayout)
        val titleBarHelper = TitleBarHelper()
        titleBarHelper.initWithTitleRes(this, R.string.view_share_privacy)
        // The adapter starts empty with an empty selection. The docKey makes each row's label come
        // from the privacy support docs.
        adapter = PrivacyOptionAdapter(this, "", null, "_youTube\$privacySupport")
        adapter!!.setOnItemClickListener(object : SelectAdapter.ItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                YouTubeOptionStore.instance.saveOption(this@SetYouTubePrivacyActivity, "_youTube\$privacy", item)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = adapter
        // The activity is the lifecycle owner here, so list updates stop once it is destroyed.
        YouTubeOptionStore.instance.liveData.observe(this,
            Observer { options: PiYouTubeOption ->
                adapter?.updateData(options.`_youTube$privacy`, options.`_youTube$privacySupport`)
            })
    }

    companion object {
        private val TAG = SetYouTubePrivacyActivity::class.java.simpleName
    }
}
