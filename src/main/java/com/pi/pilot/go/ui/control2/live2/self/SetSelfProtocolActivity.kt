/*
 * Hosts the protocol picker. It inflates the binding, creates a SetSelfProtocolViewModel attached
 * to itself as the dialog callback, and binds that view model to the layout. onDestroy releases
 * the view model, while the view model's repository observer follows this activity's lifecycle.
 */
package com.pi.pilot.go.ui.control2.live2.self

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetProtocol3Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity

class SetSelfProtocolActivity : BaseLoadingActivity() {

    private var viewModel: SetSelfProtocolViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySetProtocol3Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        applyTopMargin(findViewById(R.id.top_layout))
        TitleBarHelper().initWithTitleRes(this, R.string.live_selfstream_protocol)

        viewModel = SetSelfProtocolViewModel(this).also { it.attachView(this) }

        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.release()
    }
}
