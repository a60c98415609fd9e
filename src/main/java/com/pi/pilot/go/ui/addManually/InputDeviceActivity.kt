/*
 * Screen where the user types a device IP and connects to it. It owns an InputDeviceViewModel,
 * attaches itself to it in onCreate and detaches in onDestroy, so the model's event subscription
 * lasts only as long as the screen. While a connection is loading, the model calls
 * setProgressVisible(false), which turns off swipe-back and back presses until loading ends.
 */
package com.pi.pilot.go.ui.addManually

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import app.callback.HomeView
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityInputDeviceBinding
import com.pi.pilot.go.ui.home.ConnectTipFragment
import com.pi.pilot.go.widget.LoadingDialog

class InputDeviceActivity : ConnectTipFragment(), HomeView {

    private val viewModel = InputDeviceViewModel(this)
    private var swipeBackEnabled = true

    override fun createLoadingDialog(): Dialog {
        val dialog = LoadingDialog(this)
        dialog.setMessage(getString(R.string.connect_ip_connecting))
        return dialog
    }

    /**
     * Receives the inverse of the loading flag, so false means a connection attempt is in
     * progress.
     */
    override fun setProgressVisible(enable: Boolean) {
        Logger.d("InputDeviceActivity", "setSwipeBackCompatEnable enable=$enable")
        setSwipeBackCompatEnable(enable)
        swipeBackEnabled = enable
    }

    /**
     * Back presses are swallowed while swipeBackEnabled is false, that is, during loading.
     */
    override fun onBackPressed() {
        if (swipeBackEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_input_device)

        val binding = ActivityInputDeviceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.root)

        applyTopMargin(binding.topLayout)

        TitleBarHelper().initWithTitleRes(this, R.string.connect_ip_title)

        // Attaching registers the model for search events before the layout can trigger doConnect.
        viewModel.attachView(this)
        binding.viewModel = viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.detachView()
    }

}
