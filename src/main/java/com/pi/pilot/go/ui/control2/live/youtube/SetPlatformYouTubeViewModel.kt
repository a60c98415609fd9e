/*
 * Backs the YouTube settings screen by holding the editable title and saving it to the YouTube
 * option store. The save happens either when the keyboard closes or when live is started.
 * Registering with the event bus in onCreate and unregistering in onDestroy limits when keyboard
 * events arrive.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.pi.pilot.go.utils.EventPoster
import app.capture.ui.ShowChangedEvent
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.live.BasePlatformViewModel2
import app.event.LogEvents
import app.image.base.BackPressHandler
import com.pi.pilot.core.media.util.LogHelper as Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetPlatformYouTubeViewModel(private val context: Context, owner: LifecycleOwner) : BasePlatformViewModel2<BackPressHandler?>(owner) {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventPoster.registerIfNotRegistered(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventPoster.unregisterIfRegistered(this)
        super.onDestroy(owner)
    }

    val titleField = ObservableField<String>("")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardEvent(event: ShowChangedEvent) {
        Logger.log(TAG, "onKeyboardEvent")
        // A save happens only when the keyboard hides while the screen is resumed. It passes
        // nextStep as false, so this save does not change capture mode.
        if (!event.show && isResumed) {
            saveTitleAndStart(false)
        }
    }


    fun startLive() {
        saveTitleAndStart(true)
    }

    fun openDefinitionSelector() {
        context.startActivity(Intent(context, SetYouTubeDefinitionActivity::class.java))
    }

    fun openPrivacySelector() {
        context.startActivity(Intent(context, SetYouTubePrivacyActivity::class.java))
    }

    fun saveTitleAndStart(nextStep : Boolean) {
        // Length 0 stands for an empty or null title. A title over 100 characters logs an error
        // and is not saved: 101 characters is rejected, while 100 is accepted.
        val len = if (TextUtils.isEmpty(titleField.get())) 0 else titleField.get()!!.length
        if (len > 100) {
            LogEvents.postErrorLog(context.getString(R.string.view_share_tips_failed_title_long, "100", "100"), "TAG_LOCAL")
            return
        }
        YouTubeOptionStore.instance.saveOptionWithCallback(
            context,
            "_youTube\$title",
            titleField.get()!!,
            SaveCallback(nextStep, this)
        )
    }

    companion object {
        private val TAG = SetPlatformYouTubeFragment::class.java.simpleName
    }
}
