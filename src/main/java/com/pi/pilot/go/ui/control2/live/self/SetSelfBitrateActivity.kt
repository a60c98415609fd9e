/*
 * Lists the allowed values for one self-stream bitrate type, given as the BITRATE_TYPE extra, and
 * saves the tapped value under that type. The list is rebuilt each time SelfOptionViewModel emits
 * an option.
 */
package com.pi.pilot.go.ui.control2.live.self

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

class SetSelfBitrateActivity : BaseLoadingActivity() {

    companion object{
        val tag: String = SetSelfBitrateActivity::class.java.simpleName

        /**
         * Callers must use this so the activity receives the bitrate type it edits.
         */
        fun createIntent(context: Context,type:String) =
            Intent(context, SetSelfBitrateActivity::class.java)
                .putExtra("BITRATE_TYPE",type)
    }

    private var binding: ActivityLiveSetBitrateBinding? = null
    private var adapter: DocSelectAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveSetBitrateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        applyTopMargin(binding!!.topLayout)

        val type = intent.getStringExtra("BITRATE_TYPE")
        TitleBarHelper().initWithTitleText(this, toDisplayName(type))
        // The allowed list key is the type plus "Support"; type "highBitrate" gives
        // "highBitrateSupport".
        adapter = DocSelectAdapter(this, "", null,"${type}Support")
        adapter!!.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                // Saves under the type key itself, the same key the observer below reads the
                // current value from.
                SelfOptionViewModel.getInstance().saveOption(this@SetSelfBitrateActivity,type!!,item)
            }
        })
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding!!.recyclerView.adapter=adapter
        // Follows the activity's lifecycle; each emission replaces the adapter data with the value
        // and allowed list for this type.
        SelfOptionViewModel.getInstance().liveData.observe(this){option->
            adapter?.setData(getBitrateValue(type,option),getBitrateSupport(type,option))
        }
    }
}
