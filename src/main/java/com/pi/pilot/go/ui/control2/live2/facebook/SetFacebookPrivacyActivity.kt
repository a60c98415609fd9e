/*
 * Shows a dialog-styled screen that lists the Facebook privacy choices and writes the tapped one
 * back. The list starts empty. It is filled only from the option store's live data, which supplies
 * both the current privacy value and the supported values. Tapping an item saves it under the
 * privacy key through the same store.
 */
package com.pi.pilot.go.ui.control2.live2.facebook

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseDialogActivity
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveSetPrivacy3Binding
import com.pi.pilot.go.ui.control2.live2.SelectAdapter
import com.pi.pilot.osc2.options.PiFacebookOption

class SetFacebookPrivacyActivity : BaseDialogActivity() {
    /**
     * Nullable because it is only built inside onCreate, after the content view is set.
     */
    private var adapter: FacebookOptionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLiveSetPrivacy3Binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_live_set_privacy3
        )
        applyTopMargin(binding.topLayout)
        val controller: TitleBarHelper =  TitleBarHelper()
        controller.initWithTitleRes(this,  R.string.view_share_privacy)
        // An empty selection and null supports leave the list blank until the live data first
        // emits; the support key only chooses how rows are labelled.
        adapter = FacebookOptionAdapter(
            this,
            "",
            null,
            "_facebook\$privacySupport"
        )
        adapter?.setOnItemClickListener(object : SelectAdapter.ItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                // Writes the raw item value, not its label, under "_facebook$privacy".
                FacebookOptionStore.instance
                    .saveOption(
                        this@SetFacebookPrivacyActivity,
                        "_facebook\$privacy",
                        item
                    )
            }
        })

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this)
        )
        // The adapter is attached before observing, so the first emission has somewhere to go.
        binding.recyclerView.setAdapter(adapter)
        // live data
        FacebookOptionStore.instance.liveData
            .observe(this,  { option: PiFacebookOption ->
                adapter?.updateData(
                    option.`_facebook$privacy`,
                    option.`_facebook$privacySupport`
                )
            })
    }

    companion object {
        private val TAG: String =
            SetFacebookPrivacyActivity::class.java.getSimpleName()
    }
}
