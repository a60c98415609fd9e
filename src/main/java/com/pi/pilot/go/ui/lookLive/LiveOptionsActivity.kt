/*
 * Screen for watching a live stream. It sets the title and creates a LiveOptionsViewModel bound to
 * the layout. It also ties the model's event-bus registration to its own lifetime: attachView in
 * onCreate registers the model and detachView in onDestroy unregisters it. start launches the
 * screen from any Context.
 */
package com.pi.pilot.go.ui.lookLive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.image.base.BaseActivity
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityScanLiveBinding

class LiveOptionsActivity : BaseActivity(), LiveOptionsView {
    private var mViewModel: LiveOptionsViewModel? = null

    override fun handleBackPress() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityScanLiveBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
        TitleBarHelper().initWithTitleRes(this, R.string.capture_rtmp_watch_live)
        applyTopMargin(viewBinding.topLayout)
        mViewModel = LiveOptionsViewModel(this)
        // The model is attached before the binding gets it, so it is registered for address events
        // before the layout reads it.
        mViewModel!!.attachView(this)
        viewBinding.setModel(mViewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.detachView()
    }


    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LiveOptionsActivity::class.java))
        }
    }
}
