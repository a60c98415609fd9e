/*
 * Lists the encoding choices for the "_self" mode and saves the one the user taps. onCreate sets
 * up the title, a DocSelectAdapter labelled by the encode support key, and the list, then observes
 * SelfOptionRepository. Each emission ignores its payload and rereads the current encode value and
 * supported list through the common helpers, then pushes both into the adapter. A tap saves
 * through the repository, whose next emission then marks the new choice.
 */
package com.pi.pilot.go.ui.control2.live2.self

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityEncodeSet2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.go.ui.control2.live2.DocSelectAdapter
import com.pi.pilot.go.ui.control2.live2.SelectAdapter
import com.pi.pilot.go.ui.control2.live2.common.getOptionKey
import com.pi.pilot.go.ui.control2.live2.common.getOptionString
import com.pi.pilot.go.ui.control2.live2.common.getSupportKey
import com.pi.pilot.go.ui.control2.live2.common.getSupportList
import com.pi.pilot.osc2.options.PiSelfOption

class SetSelfEncodeActivity : BaseLoadingActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityEncodeSet2Binding by lazy {
        ActivityEncodeSet2Binding.inflate(layoutInflater) }
    private var adapter: DocSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        applyTopMargin(binding.divider)
        TitleBarHelper().initWithTitleRes(this, R.string.live_codec_title)

        // Initialize the adapter
        val doc = getSupportKey(this, "_self", "encode")
        // Starts with an empty selection and no items; the entries arrive only from the observer.
        adapter = DocSelectAdapter(this, "", null, doc)
        adapter!!.setOnItemClickListener(object : SelectAdapter.ItemSelectListener<String> {
                override fun onItemSelected(position: Int, item: String) {
                    // The stored key is looked up through getOptionKey for the "_self" mode rather
                    // than written literally.
                    SelfOptionRepository.getInstance().saveOption(this@SetSelfEncodeActivity, getOptionKey(this@SetSelfEncodeActivity, "_self", "encode"), item)
                }

        })

        // Initialize RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = adapter

        // Observe LiveData for changes
        addObservers()
    }

    private fun addObservers() {
        SelfOptionRepository.getInstance().liveData.observe(this
        ) { option: PiSelfOption? ->
            // Update the adapter with new data
            val encode = getOptionString(this, "_self", "encode")
            val options = getSupportList(
                this, "_self", "encode")
            adapter?.updateData(encode, options)
        }
    }
}
