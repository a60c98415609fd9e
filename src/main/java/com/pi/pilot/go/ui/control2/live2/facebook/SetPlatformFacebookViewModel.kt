/*
 * Backs the Facebook settings page. It holds the title being edited, opens the privacy screen and
 * saves the title to the option store. The title is saved when startLive is clicked, or when a
 * keyboard-hide event arrives while started is true. Both paths go through submitTitle, which
 * rejects over-long titles before saving. attach registers with the event bus and release
 * unregisters, so keyboard events arrive only between the two. After a save begun by startLive,
 * LiveEndListener posts a capture-mode event and asks for a refresh.
 */
package com.pi.pilot.go.ui.control2.live2.facebook

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.camera.control.OptionDataModel
import app.event.LogEvents
import app.image.base.BackPressHandler
import com.pi.pilot.core.media.util.LogHelper as Logger
import com.pi.basic.utils.SingleClick
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.live2.BasePlatformViewModel2
import com.pi.pilot.go.ui.control2.live2.LiveEventPoster
import com.pi.pilot.go.ui.control2.live2.VisibilityEvent
import com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel
import com.pi.pilot.go.utils.StringUtils
import com.pi.pilot.go.utils.EventPoster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetPlatformFacebookViewModel(context: Context, owner: LifecycleOwner) :
    BasePlatformViewModel2<BackPressHandler>(owner) {
    private val context: Context
    val titleField: ObservableField<String> = ObservableField("")
    init {
        this.context = context
    }

    override fun attach(view: BackPressHandler?) {
        super.attach(view)
        EventPoster.registerIfNotRegistered(this)
    }

    override fun release() {
        super.release()
        EventPoster.unregisterIfRegistered(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardEvent(event: VisibilityEvent) {
        Logger.d(
            TAG,
            "onKeyboardEvent"
        )
        // Only a hide event counts, and only while the base class's started flag is set; this path
        // saves the title without going live.
        if (!event.isShow && started) {
            //outside to close input
            submitTitle(false)
        }
    }

    fun openPrivacySettings() {
        context.startActivity(
            Intent(
                context,
                SetFacebookPrivacyActivity::class.java
            )
        )
    }

    /**
     * Save callback; when built with isLive false, onEnd does nothing.
     */
    class LiveEndListener(
        private val isLive: Boolean,
        private val model: SetPlatformFacebookViewModel
    ) : OptionDataModel.OptionCallback {
        override fun onEnd() {
            if (isLive) {
                LiveEventPoster.postCaptureMode("_facebook")
                model.notifyRefresh()
            }
        }
    }

    @SingleClick
    fun startLive() {
        submitTitle(true)
    }

    private fun submitTitle(isLive: Boolean) {
        // The title may hold at most 170 length units
        val size = 170
        // Measured with StringUtils.getStringWidth rather than by character count; a null or empty
        // title counts as 0.
        val titleSize: Int = if (TextUtils.isEmpty(titleField.get())) 0 else StringUtils.getStringWidth(
            titleField.get()
        )
        // 2 * (170 shr 1) is 170, so a width of 171 or more is rejected, and the tip shows 85 and
        // 170 as the two limits.
        if (titleSize > 2 * (size shr 1)) {
            val tips: String = context.getString(
                R.string.view_share_tips_failed_title_long,
                (size shr 1).toString(),
                size.toString()
            )
            LogEvents.postErrorLog(tips, "TAG_LOCAL")
            // A rejected title is only reported; nothing is saved and the listener never runs.
            return
        }
        FacebookOptionStore.instance
            .saveOptionWithCallback(
                context,
                "_facebook\$title",
                titleField.get()!!,
                LiveEndListener(isLive, this)
            )
    }

    companion object {
        private val TAG: String =
            SetPlatformYouTubeViewModel::class.java.getSimpleName()
    }
}
