/*
 * Lists the bitrate settings as key/value pairs and opens the editor for the tapped row. Rows come
 * from getBitratePairs, applied to each liveData emission of KuaiShouOptionHandler. A tap passes
 * the row's key to SetKuaiShouBitrateActivity.createIntent, so every key must be a type that
 * screen accepts. Nothing is saved here; changes made in the child screen reach this list through
 * the shared liveData.
 */
package com.pi.pilot.go.ui.control2.live.kuaishou

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.PairSelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pilot.go.databinding.ActivityLiveBitrateList2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pi8895.R

class SetKuaiShouBitrateListActivity : BaseLoadingActivity() {

    private var binding: ActivityLiveBitrateList2Binding? = null
    private var adapter: PairSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 列表单选
        binding = ActivityLiveBitrateList2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        applyTopMargin(binding!!.topLayout)

        TitleBarHelper().initWithTitleRes(this, R.string.live_bitrate_setting)
        adapter = PairSelectAdapter(this@SetKuaiShouBitrateListActivity, null)
            .apply {
                setOnPairSelectListener(object : PairSelectAdapter.OnPairSelectListener{
                    // Only the key is used to pick the editor; the displayed value is ignored.
                    override fun onItemSelected(position: Int, key: String, value: String) {
                        startActivity(SetKuaiShouBitrateActivity.createIntent(this@SetKuaiShouBitrateListActivity, key))
                    }
                })
            }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this@SetKuaiShouBitrateListActivity))
        binding!!.recyclerView.adapter = adapter

        observeData()
    }

    fun observeData() {
        KuaiShouOptionHandler.getInstance().liveData.observe(this) {
            // The whole item list is replaced on every emission, not merged.
            adapter?.setItems(getBitratePairs(it))
        }
    }

    companion object {
        private val TAG = SetKuaiShouBitrateListActivity::class.java.simpleName

    }


}
