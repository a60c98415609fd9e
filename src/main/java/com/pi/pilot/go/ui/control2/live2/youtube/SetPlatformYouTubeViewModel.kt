/*
 * Holds the YouTube live title and saves it to the option store, optionally starting live capture
 * once the save ends. attach registers the view model for event-bus events and release unregisters
 * it, so the two must be paired. Both startLive and keyboard-hide events go through publish, which
 * rejects titles over 100 characters and otherwise saves the title with a LiveStartCallback. Only
 * startLive passes true, so only that path posts the capture mode and refreshes when the save
 * ends.
 */
package com.pi.pilot.go.ui.control2.live2.youtube

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.pi.basic.utils.SingleClick
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.live2.BasePlatformViewModel2
import com.pi.pilot.go.ui.control2.live2.LiveEventPoster
import com.pi.pilot.go.ui.control2.live2.VisibilityEvent
import app.camera.control.OptionDataModel
import app.event.LogEvents
import app.image.base.BackPressHandler
import com.pi.pilot.core.media.util.LogHelper as Logger
import com.pi.pilot.go.utils.EventPoster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetPlatformYouTubeViewModel(val context: Context, owner: LifecycleOwner) :
    BasePlatformViewModel2<BackPressHandler?>(owner) {
    val titleField: ObservableField<String?> = ObservableField("")

    /**
     * When built with isLive false, as for keyboard-driven saves, onEnd does nothing.
     */
    class LiveStartCallback(private val isLive: Boolean, private val model: SetPlatformYouTubeViewModel) : OptionDataModel.OptionCallback {
        override fun onEnd() {
            if (isLive) {
                LiveEventPoster.postCaptureMode("_youTube")
                model.notifyRefresh()
            }
        }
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
        Logger.log(TAG, "onKeyboardEvent")
        // When the keyboard hides while started is set, the typed title is saved without going
        // live.
        if (!event.isShow && started) {
            publish(false)
        }
    }

    @SingleClick
    fun startLive() {
        publish(true)
    }

    fun openPrivacySettings() {
        val intent = Intent(context, SetYouTubePrivacyActivity::class.java)
        context.startActivity(intent)
    }

    fun publish(isLive: Boolean) {
        // A null or empty title counts as length 0. A 101-character title, for example, only logs
        // an error and saves nothing.
        val length = if (TextUtils.isEmpty(titleField.get())) 0 else titleField.get()!!.length
        // The title is limited to 100 characters
        if (length > 100) {
            val tips = context.getString(R.string.view_share_tips_failed_title_long, "100", "100")
            LogEvents.postErrorLog(tips, "TAG_LOCAL")
            return
        }
        YouTubeOptionStore.instance.saveOptionWithCallback(
            context,
            "_youTube\$title",
            titleField.get()!!,
            LiveStartCallback(isLive, this)
        )
    }

    companion object {
        private val TAG = SetPlatformYouTubeFragment::class.java.simpleName
    }
}
