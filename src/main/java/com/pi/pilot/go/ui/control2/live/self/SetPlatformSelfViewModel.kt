/*
 * Holds the editable push URL and key for self-hosted streaming. Key edits are copied at once into
 * the shared SelfOptionViewModel options. The key is saved when the keyboard hides or when
 * streaming starts. The view model takes EventBus events only between onCreate and onDestroy,
 * which is how keyboard events reach it.
 */
package com.pi.pilot.go.ui.control2.live.self

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.pi.pilot.go.utils.EventPoster

import application.AppContextHolder
import app.capture.ui.ShowChangedEvent
import app.capture.ui.postCaptureMode
import app.camera.control.OptionDataModel
import app.image.base.BackPressHandler
import com.pi.pilot.core.media.util.LogHelper as Logger
import com.pi.pilot.go.ui.control2.live.BasePlatformViewModel2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetPlatformSelfViewModel(val context: Context, owner: LifecycleOwner) :
    BasePlatformViewModel2<BackPressHandler>(owner) {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventPoster.registerIfNotRegistered(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventPoster.unregisterIfRegistered(this)
        super.onDestroy(owner)
    }

    companion object {
        val tag: String = SetPlatformSelfViewModel::class.java.simpleName
    }

    val pushUrl = ObservableField<String>("")
    /**
     * Starts at "001", the same fallback savePushKey and the fragment's URL text use for an empty
     * key.
     */
    val pushKey = ObservableField<String>("001")

    init {
        pushKey.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Does nothing until the live data holds an option; it then changes that same
                // object and posts it, which re-runs every observer later.
                SelfOptionViewModel.getInstance().liveData.value?.let {
                    // A null key is stored as an empty string here, while savePushKey stores "001"
                    // for it.
                    it.`_self$pushKey` = pushKey.get() ?: ""
                    SelfOptionViewModel.getInstance().liveData.postValue(it)
                }
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardEvent(event: ShowChangedEvent) {
        Logger.d(tag, "onKeyboardEvent isShow=${event.show}")
        // Only hiding the keyboard saves the key, and it does not start streaming.
        if (!event.show){
            savePushKey(false)
        }
    }

    fun startLive() {
        savePushKey(true)
    }

    fun openDefinition() {
        context.startActivity(Intent(context, SetSelfDefinitionActivity::class.java))
    }

    fun openProtocol(){
        context.startActivity(Intent(context, SetSelfProtocolActivity::class.java))
    }

    private fun savePushKey(isLive:Boolean) {
        // An empty or null key is saved as "001", so the saved key is never empty.
        SelfOptionViewModel.getInstance().saveOptionWithCallback(
            AppContextHolder.appContext, "_self\$pushKey", if (TextUtils.isEmpty(pushKey.get())) {
                "001"
            } else {
                "${pushKey.get()}"
            }, object : OptionDataModel.OptionCallback{
                override fun onEnd() {
                    //开始推流
                    if (isLive) {
                        // Runs only after the save callback ends and only for startLive, so
                        // streaming starts once the key has been saved.
                        postCaptureMode("_self")
                        refreshView()
                    }
                }
            })
    }

}
