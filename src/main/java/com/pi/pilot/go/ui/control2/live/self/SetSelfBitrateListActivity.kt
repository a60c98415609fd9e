/*
 * Shows the self-stream bitrate entries as a selectable list and opens SetSelfBitrateActivity for
 * the entry the user taps. onCreate inflates the layout, puts a PairSelectAdapter into the
 * RecyclerView, and only then starts observing SelfOptionViewModel. Each option the live data
 * delivers is turned into list rows by getBitrateEntries, so the list always follows the shared
 * option state.
 */
package com.pi.pilot.go.ui.control2.live.self

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.PairSelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityLiveBitrateList2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity

class SetSelfBitrateListActivity : BaseLoadingActivity() {
    /**
     * Kept as a field so the observer in observeSelfOption can refill the rows; it is null until
     * onCreate assigns it.
     */
    var adapter: PairSelectAdapter? = null
    var binding: ActivityLiveBitrateList2Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is stored in the field and also used through the local val for the rest of
        // onCreate.
        val binding = ActivityLiveBitrateList2Binding.inflate(LayoutInflater.from(this)).also {
            this.binding = it
        }
        setContentView(binding.root)
        applyTopMargin(binding.topLayout)

        // Initialize TitleBar
        val titleBarHelper = TitleBarHelper()
        titleBarHelper.initWithTitleRes(this, R.string.live_bitrate_setting)

        val adapter = PairSelectAdapter(this, null).also { this.adapter = it }
        adapter.setOnPairSelectListener(object : PairSelectAdapter.OnPairSelectListener {
            // Only the entry's key is passed on to the next screen; the displayed value is not
            // used here.
            override fun onItemSelected(position: Int, key: String, value: String) {
                startActivity(
                    SetSelfBitrateActivity.createIntent(
                        this@SetSelfBitrateListActivity,
                        key
                    )
                )
            }
        })

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.setAdapter(adapter)

        // Observation starts after the adapter is assigned, so the first option delivered already
        // has a list to fill.
        observeSelfOption()
    }

    fun observeSelfOption() {
        SelfOptionViewModel.SelfOptionCompanion.getInstance().liveData.observe(this) {
            // The safe call skips the update while the adapter field is still null.
            adapter?.setItems(getBitrateEntries(it))
        }
    }

    companion object Companion {
        val TAG: String = SetSelfBitrateListActivity::class.java.getSimpleName()
    }
}
