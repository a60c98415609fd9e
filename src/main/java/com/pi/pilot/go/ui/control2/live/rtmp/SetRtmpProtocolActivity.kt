/*
 * Shows the RTMP protocol setting, whose state and behaviour live in SetRtmpProtocolViewModel,
 * bound to the layout through data binding. The view model is attached to this activity on create
 * and released on destroy.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import android.os.Bundle
import android.view.LayoutInflater
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetRtmpProtocolBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import app.ui.base.TitleBarHelper

class SetRtmpProtocolActivity : BaseLoadingActivity() {

    private var viewModel: SetRtmpProtocolViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            ActivitySetRtmpProtocolBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The top view is looked up by id rather than through the binding.
        applyTopMargin(findViewById(R.id.top_layout))

        TitleBarHelper().initWithTitleRes(this, R.string.live_selfstream_protocol)

        viewModel = SetRtmpProtocolViewModel(this)
        viewModel!!.attachView(this)
        // Binding is set after attachView, so the layout receives a view model already attached to
        // this activity.
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips release when the view model was never built.
        viewModel?.release()
    }

}
