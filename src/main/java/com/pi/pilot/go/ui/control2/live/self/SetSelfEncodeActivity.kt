/*
 * Lists the supported self-stream encoders and saves the chosen one as the "_self$encode" option.
 * The adapter is built with the "_self$encodeSupport" doc key, and its selection handler writes
 * through SelfOptionViewModel. observeEncodeOption feeds the current and supported encode values
 * back into the adapter whenever the shared option changes, which is how a saved choice becomes
 * the marked row.
 */
package com.pi.pilot.go.ui.control2.live.self

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.capture.ui.NullableDocSelectAdapter
import app.capture.ui.SelectAdapter
import app.ui.base.DividerItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityEncodeSetBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity

class SetSelfEncodeActivity : BaseLoadingActivity() {
    var adapter: NullableDocSelectAdapter? = null
    var binding: ActivityEncodeSetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityEncodeSetBinding.inflate(LayoutInflater.from(this)).also {
            this.binding = it
        }
        setContentView(binding.root)
        // Here the top margin goes on the divider view, not on a top layout.
        applyTopMargin(binding.divider)

        // Initialize TitleBar
        val titleBarHelper = TitleBarHelper()
        titleBarHelper.initWithTitleRes(this, R.string.live_codec_title)

        val adapter = NullableDocSelectAdapter(this, "", null, "_self\$encodeSupport").also { this.adapter = it }
        adapter.setOnItemSelectListener(object : SelectAdapter.OnItemSelectListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                // The save has no callback, so the list only changes when the live data emits
                // again.
                SelfOptionViewModel.SelfOptionCompanion.getInstance().saveOption(
                    this@SetSelfEncodeActivity,
                    "_self\$encode",
                    item
                )
            }
        })

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.setAdapter(adapter)

        observeEncodeOption()
    }

    fun observeEncodeOption() {
        // The adapter gets both the current encode and the supported list, so the row to mark and
        // the rows to show come from the same option update.
        SelfOptionViewModel.SelfOptionCompanion.getInstance().liveData.observe(this) { option ->
            adapter?.setData(option.`_self$panorama$encode`, option.`_self$panorama$encodeSupport`)
        }
    }
}
