/*
 * Screen for choosing YouTube live privacy. The adapter is built with an empty selection and no
 * supported values, then filled by the store's liveData observer with the current privacy value
 * and its supported list. Picking a row saves the choice under "_youTube$privacy", and the list
 * updates when the store publishes the new option.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.SelectAdapter
import app.ui.base.BaseDialogActivity
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveSetPrivacy2Binding

class SetYouTubePrivacyActivity: BaseDialogActivity() {

    private var privacyAdapter:PrivacyOptionAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLiveSetPrivacy2Binding>(this, R.layout.activity_live_set_privacy2)
        this.applyTopMargin(binding.topLayout)
        TitleBarHelper().initWithTitleRes(this,R.string.view_share_privacy)
        // The docKey "_youTube$privacySupport" is what PrivacyOptionAdapter passes to DocUtils to
        // turn each raw value into display text.
        privacyAdapter = PrivacyOptionAdapter(this,"",null,"_youTube\$privacySupport")
        privacyAdapter?.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                YouTubeOptionStore.instance.saveOption(this@SetYouTubePrivacyActivity,"_youTube\$privacy",item)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = privacyAdapter
        // This observer is the only place that fills the adapter, so rows appear once the store
        // holds a value.
        YouTubeOptionStore.instance.liveData.observe(this){
            privacyAdapter?.setData(it.`_youTube$privacy`,it.`_youTube$privacySupport`)
        }
    }

    companion object {
        private val TAG = SetYouTubePrivacyActivity::class.java.simpleName
    }
}
