/*
 * Backs the self-stream settings screen. It holds the push URL and key as observable fields, opens
 * the encoding and protocol pickers, and saves the key through SelfOptionRepository. Each change
 * to pushKey is written into the repository's current options and posted, so every observer sees
 * it. Saving happens when the soft keyboard hides or when startLive is called, and only
 * startLive's save, once it ends, posts the "_self" capture mode and refreshes. attachView
 * registers with EventPoster and release unregisters, so keyboard events arrive only between those
 * calls.
 */
package com.pi.pilot.go.ui.control2.live2.self

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.camera.control.OptionDataModel
import application.AppContextHolder
import app.image.base.BackPressHandler
import com.pi.pilot.core.media.util.LogHelper as Logger
import com.pi.basic.utils.SingleClick
import com.pi.pilot.go.ui.control2.live2.BasePlatformViewModel2
import com.pi.pilot.go.ui.control2.live2.LiveEventPoster
import com.pi.pilot.go.ui.control2.live2.VisibilityEvent
import com.pi.pilot.go.utils.EventPoster
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class SetPlatformSelfViewModel :
    BasePlatformViewModel2<BackPressHandler> {

    private val context: Context

    val pushUrl: ObservableField<String?> = ObservableField("")
    val pushKey: ObservableField<String?> = ObservableField("001")

    constructor(context: Context, owner: LifecycleOwner) : super(owner) {
        this.context = context
        // A change to pushKey mutates the repository's current options object in place and reposts
        // it. If the repository holds no value yet, the edit is not stored there. A null key is
        // stored as an empty string.
        pushKey.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val options = SelfOptionRepository.getInstance().liveData.value
                if (options != null) {
                    options.`_self$pushKey` = pushKey.get() ?: ""
                    SelfOptionRepository.getInstance().liveData.postValue(options)
                }
            }
        })
    }

    override fun attachView(view: BackPressHandler?) {
        super.attachView(view)
        EventPoster.registerIfNotRegistered(this)
    }

    override fun release() {
        super.release()
        EventPoster.unregisterIfRegistered(this)
    }

    // For activity after softkeyboard show and hide
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardEvent(event: VisibilityEvent) {
        Logger.d(TAG, "onKeyboardEvent isShow=" + event.isShow)
        // Only a hide event saves, with isLive false, so the key is persisted without starting a
        // stream.
        if (!event.isShow) {
            saveAndStart(false)
        }
    }

    @SingleClick
    fun startLive() {
        saveAndStart(true)
    }

    fun openEncodeSettings() {
        context.startActivity(Intent(context, SetSelfEncodeActivity::class.java))
    }

    fun openProtocolSettings() {
        context.startActivity(Intent(context, SetSelfProtocolActivity::class.java))
    }

    fun saveAndStart(isLive: Boolean) {

        // An empty or null key is saved as "001", and any other key is saved as its text.
        // LiveEndCallback decides on completion whether to start the stream.
        SelfOptionRepository.getInstance()
            .saveOptionWithCallback(
                AppContextHolder.appContext,
                "_self\$pushKey",
                if (TextUtils.isEmpty(pushKey.get())) "001" else "" + pushKey.get(),
                LiveEndCallback(isLive, this)
            )
    }

    class LiveEndCallback(
        private val isLive: Boolean,
        private val model: SetPlatformSelfViewModel
    ) :
        OptionDataModel.OptionCallback {
        override fun onEnd() {
            if (isLive) {
                LiveEventPoster.postCaptureMode("_self")
                model.notifyRefresh()
            }
        }
    }

    companion object {
        private val TAG = SetPlatformSelfViewModel::class.java.simpleName
    }
}
