/*
 * Lets the user choose a Facebook live privacy value from the ones the store reports as supported,
 * and saves the tapped value under "_facebook$privacy". Unlike the other screens it extends
 * BaseDialogActivity and keeps its binding local, since only onCreate uses it. The
 * DocumentedValuePicker gets its current and supported values from the shared FacebookOptionStore
 * live data and redraws on each emission.
 */
package com.pi.pilot.go.ui.control2.live.facebook

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.SelectAdapter
import app.ui.base.BaseDialogActivity
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pilot.go.databinding.ActivityLiveSetPrivacy2Binding
import com.pi.pi8895.R

class SetFacebookPrivacyActivity(): BaseDialogActivity() {
    companion object {
        private val TAG = SetFacebookPrivacyActivity::class.java.simpleName
    }

    /**
     * Kept as a field because both the selection listener and the observer reach it after onCreate
     * returns.
     */
    private var adapter: DocumentedValuePicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding  : ActivityLiveSetPrivacy2Binding = DataBindingUtil.setContentView(this, R.layout.activity_live_set_privacy2)
        applyTopMargin(binding.topLayout)

        TitleBarHelper().initWithTitleRes(this,R.string.view_share_privacy)

        // The escaped "\$" keeps a literal dollar sign in the support key instead of starting a
        // string template.
        adapter = DocumentedValuePicker(this,"", null,"_facebook\$privacySupport")
        adapter?.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                val optionStore = FacebookOptionStore.getInstance()
                // Saving only stores the value, and the picker shows the new selection when the
                // store's live data emits again.
                optionStore.saveOption(this@SetFacebookPrivacyActivity,"_facebook\$privacy",item)
            }
        })

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.setAdapter(adapter)

        val optionStore = FacebookOptionStore.getInstance()
        // The observer is tied to this activity's lifecycle, so the picker is refreshed only while
        // it is started and is never updated after the activity is destroyed.
        optionStore.liveData.observe(this) { optionInfo ->
            adapter?.setData(
                optionInfo.`_facebook$privacy`,
                optionInfo.`_facebook$privacySupport`)

        }



    }




}
