/*
 * Backs the Facebook live settings screen by holding the editable title, opening the definition
 * and privacy screens, and saving the title to FacebookOptionStore. Saving happens on startLive,
 * and also when a keyboard-hidden event arrives while the owner is resumed. That event comes
 * through a bus subscription that is registered on create and removed on destroy. A title that is
 * too wide is rejected with an error log instead of being saved.
 */
package com.pi.pilot.go.ui.control2.live.facebook

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.pi.pilot.go.utils.EventPoster
import app.image.base.BackPressHandler
import app.capture.ui.ShowChangedEvent
import app.event.LogEvents
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.live.BasePlatformViewModel2
import com.pi.pilot.go.utils.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.pi.pilot.core.media.util.LogHelper as Logger
class SetPlatformFacebookViewModel(
    private val context: Context,
    owner: LifecycleOwner
) : BasePlatformViewModel2<BackPressHandler>(owner) {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventPoster.registerIfNotRegistered(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventPoster.unregisterIfRegistered(this)
        super.onDestroy(owner)
    }


    companion object {
        private val TAG = SetPlatformFacebookViewModel::class.java.simpleName
    }

    val title = ObservableField("")

    fun startLive() {
        validateAndSubmit(true)
    }

    fun openDefinitionSettings() {
        val intent = Intent(context, SetFacebookDefinitionActivity::class.java)
        context.startActivity(intent)
    }

    fun openPrivacySettings() {
        val intent = Intent(context, SetFacebookPrivacyActivity::class.java)
        context.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardEvent(event: ShowChangedEvent) {
        Logger.debug(TAG, "onKeyboardEvent")
        // Hiding the keyboard saves the title without going live, and the isResumed check skips
        // events while the screen is in the background.
        if (!event.show && isResumed) {
            validateAndSubmit(false)
        }
    }

    fun validateAndSubmit(isLive: Boolean) {
        // Width is measured by StringUtils rather than by character count, and a null or empty
        // title counts as 0.
        val totalLength = if (TextUtils.isEmpty(title.get())) 0 else StringUtils.getStringWidth(title.get())
        // Anything over 170 is refused; for example, a width of 171 logs the tip filled with 85
        // and 170 and returns without saving.
        if (totalLength > 170) {
            // 长度超限改主标题
            context.getString(
                R.string.view_share_tips_failed_title_long,
                85.toString(),
                170.toString()
            ).let {
                LogEvents.postErrorLog(it, "TAG_LOCAL")
            }
            return
        }

        // The callback goes live only when isLive is true, so a keyboard-triggered save just
        // stores the title.
        FacebookOptionStore.getInstance().saveOptionWithCallback(
            context,
            "_facebook\$title",
            title.get()!!,
            LiveStartCallback(isLive, this)
        )
    }
}
