/*
 * Shows the top-level bitrate settings list, one row per entry that getBitrateEntries derives from
 * the store's option info, and opens SetFacebookBitrateActivity for the tapped row. The row key is
 * passed on as the type string that the detail screen saves under. Nothing is saved here: changes
 * are made on the detail screen and come back through the shared FacebookOptionStore live data
 * that this screen observes.
 */
package com.pi.pilot.go.ui.control2.live.facebook

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.PairSelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pilot.go.databinding.ActivityLiveBitrateList2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pi8895.R

class SetFacebookBitrateListActivity(): BaseLoadingActivity() {
    companion object {
        private val TAG = SetFacebookBitrateListActivity::class.java.simpleName
    }

    private var binding: ActivityLiveBitrateList2Binding? = null
    private var adapter: PairSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(this)
        binding = ActivityLiveBitrateList2Binding.inflate(layoutInflater)
        setContentView(binding!!.root)
        applyTopMargin(binding!!.topLayout)

        TitleBarHelper().initWithTitleRes(this,R.string.live_bitrate_setting)

        adapter = PairSelectAdapter(this,null)
        // Only the key is forwarded and the displayed value is ignored, because the detail screen
        // reads the current value from the store itself.
        adapter?.setOnPairSelectListener(object : PairSelectAdapter.OnPairSelectListener {
            override fun onItemSelected(position: Int, key: String, value: String) {
                startActivity(
                    SetFacebookBitrateActivity
                        .createIntent(this@SetFacebookBitrateListActivity,key))
            }
        })

        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding!!.recyclerView.setAdapter(adapter)

        // Observation starts after the adapter is attached, so the first emitted value already has
        // a list to fill.
        addObservers()

    }

    private fun addObservers() {
        val optionStore = FacebookOptionStore.getInstance()
        // When the user returns from the detail screen, LiveData redelivers the latest option
        // info, so a bitrate saved there shows up in this list.
        optionStore.liveData.observe(this) { optionInfo ->
            adapter?.setItems(
                getBitrateEntries(optionInfo)
            )

        }

    }




}
