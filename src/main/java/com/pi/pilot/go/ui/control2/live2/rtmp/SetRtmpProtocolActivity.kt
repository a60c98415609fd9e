/*
 * Hosts the RTMP protocol choice screen. It inflates the binding, creates a
 * SetRtmpProtocolViewModel for this activity, attaches the view to it and hands it to the layout.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetRtmpProtocol3Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity

class SetRtmpProtocolActivity : BaseLoadingActivity() {
    /**
     * The view model is kept in a field so that onDestroy can call release on it.
     */
    var viewModel: SetRtmpProtocolViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySetRtmpProtocol3Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        super.applyTopMargin(findViewById(R.id.top_layout))
        TitleBarHelper().initWithTitleRes(this, R.string.live_selfstream_protocol)
        val viewModel = SetRtmpProtocolViewModel(this)
        this.viewModel = viewModel
        viewModel.attachView(this)
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with attachView in onCreate. The safe call skips the release if onCreate
        // never stored a view model.
        viewModel?.release()
    }
}
