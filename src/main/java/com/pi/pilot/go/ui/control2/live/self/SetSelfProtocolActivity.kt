/*
 * Hosts the self-stream protocol picker, whose state and actions live in SetSelfProtocolViewModel
 * and reach the layout through data binding. The view model is created and attached in onCreate
 * and released in onDestroy.
 */
package com.pi.pilot.go.ui.control2.live.self

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetProtocol2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity

class SetSelfProtocolActivity : BaseLoadingActivity() {
    var viewModel: SetSelfProtocolViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            ActivitySetProtocol2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The top view is found by id rather than through the binding.
        val topView = findViewById<View>(R.id.top_layout)
        applyTopMargin(topView)

        // Initialize TitleBar
        val titleBarHelper = TitleBarHelper()
        titleBarHelper.initWithTitleRes(this, R.string.live_selfstream_protocol)
        // The view model is attached to this activity before it is handed to the binding.
        viewModel = SetSelfProtocolViewModel(this).apply {
            this.attachView(this@SetSelfProtocolActivity)
        }
        binding.setViewModel(viewModel)
    }


    override fun onDestroy() {
        super.onDestroy()
        // viewModel is nullable, so release is skipped if it was never created.
        viewModel?.release()
    }
}
