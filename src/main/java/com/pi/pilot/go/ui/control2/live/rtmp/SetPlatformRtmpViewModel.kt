/*
 * Holds the editable push address for the platform page and saves it to RtmpOptionStore. The URL
 * and stream key live in two observable fields. normalizeUrl merges these fields or splits them
 * apart depending on the RTMP_FORMAT switch, and buildUrl joins them for checking and saving.
 * EventBus handlers take in scanned URLs and keyboard-hidden events, and a hidden keyboard saves
 * the address without going live. startLive checks the address against the protocol, then saves it
 * with a callback that switches the capture mode.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.pi.pilot.go.utils.EventPoster
import app.image.base.BackPressHandler
import app.capture.ui.ShowChangedEvent
import app.capture.ui.ShowEventSender
import app.capture.ui.postCaptureMode
import com.pi.basic.utils.SingleClick
import com.pi.pi8895.R
import com.pi.pilot.go.event.LiveBean
import com.pi.pilot.go.ui.control2.live.BasePlatformViewModel2
import com.pi.pilot.go.ui.lookLive.RtmpFormatActivity
import com.pi.pilot.go.ui.lookLive.UrlUtils
import com.pi.pilot.go.ui.lookLive.zxing.activity.CaptureActivity
import prefs.FeatureSwitch
import app.event.LogEvents
import org.greenrobot.eventbus.Subscribe
import com.pi.pilot.core.media.util.LogHelper as Logger
import org.greenrobot.eventbus.ThreadMode
import app.camera.control.OptionDataModel

class SetPlatformRtmpViewModel(
    private val context: Context,
    owner: LifecycleOwner
) : BasePlatformViewModel2<BackPressHandler?>(owner) {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registering here and unregistering in onDestroy lets the two @Subscribe handlers receive
        // events only while the owner is created.
        EventPoster.registerIfNotRegistered(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventPoster.unregisterIfRegistered(this)
        super.onDestroy(owner)
    }

    /**
     * An empty string selects the RTMP check in startLive; any other value requires an SRT URL.
     */
    val protocol: ObservableField<String?> = ObservableField<String?>("")
    @JvmField
    val format: ObservableField<Int?> = ObservableField<Int?>(0)
    @JvmField
    val pushUrl: ObservableField<String?> = ObservableField<String?>("")
    @JvmField
    val streamKey: ObservableField<String?> = ObservableField<String?>("")

    init {
        // A value of 1 keeps the stream key in its own field, and any other value folds it into
        // pushUrl (see normalizeUrl).
        format.set(FeatureSwitch.getInt("RTMP_FORMAT", 0))
    }

    @SingleClick
    fun changeFormat() {
        context.startActivity(Intent(context, RtmpFormatActivity::class.java))
    }

    @SingleClick
    fun goAuthorization() {
        context.startActivity(
            Intent(
                context,
                SetRtmpAuthorizedActivity::class.java
            )
        )
    }

    @SingleClick
    fun goScan() {
        context.startActivity(
            CaptureActivity.createIntent(
                context,
                false
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCaptureScanEvent(liveBean: LiveBean) {
        // The scanned URL carries the stream key, so it is not written to the log
        Logger.d(TAG, "onCaptureScanEvent")
        // A scanned address replaces the whole URL, so any typed key is cleared.
        pushUrl.set(liveBean.liveUrl)
        streamKey.set("")
        ShowEventSender.postShowEvent(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardEvent(event: ShowChangedEvent) {
        Logger.d(TAG, "onKeyboardEvent")
        // Only the hidden state is handled: the address is tidied and saved with isLive false, so
        // the save callback does nothing more.
        if (!event.show) {
            normalizeUrl()
            requestLive(false)
        }
    }

    fun startLive() {
        val url = buildUrl(pushUrl.get(), streamKey.get())
        // On a failed check the method posts a local error log and returns before anything is
        // saved.
        if (protocol.get() == "") {
            if (TextUtils.isEmpty(url) || !UrlUtils.isRtmpUrl(url)) {
                LogEvents.postErrorLog(
                    context.getString(R.string.live_error_address_format_tips),
                    "TAG_LOCAL"
                )
                return
            }
        } else {
            if (TextUtils.isEmpty(url) || !UrlUtils.isSrtUrl(url)) {
                LogEvents.postErrorLog(
                    context.getString(R.string.live_error_address_format_tips),
                    "TAG_LOCAL"
                )
                return
            }
        }
        requestLive(true)
    }

    fun openDefinitionPage() {
        context.startActivity(Intent(context, SetRtmpDefinitionActivity::class.java))
    }

    fun openProtocolPage() {
        context.startActivity(Intent(context, SetRtmpProtocolActivity::class.java))
    }

    fun normalizeUrl() {
        // The switch is read again on every call, so a format changed elsewhere takes effect
        // without recreating the view model.
        format.set(
            FeatureSwitch.getInt("RTMP_FORMAT", 0)
        )
        var url = pushUrl.get()
        if (url != null) {
            val lastIndexOf = url.lastIndexOf("/")
            // Addresses that UrlUtils does not accept as RTMP are left untouched, key included.
            if (!UrlUtils.isRtmpUrl(url)) {
                return
            }
            if (!url.endsWith("/")) {
                if (streamKey.get()!!.startsWith("/") || lastIndexOf < 7) {
                    url = buildUrl(url, streamKey.get())
                }
            } else {
                url = buildUrl(url, streamKey.get())
            }
            // Format 1 splits the result back into URL and key. Any other value, or null, keeps
            // the whole address in pushUrl with an empty key.
            if (format.get() == null || format.get() != 1) {
                pushUrl.set(url)
                streamKey.set("")
            } else {
                splitUrl(url)
            }
        }
    }

    private fun requestLive(isLive: Boolean) {
        // The stored value is the joined URL and key, whichever way the fields are currently
        // split.
        val url = buildUrl(pushUrl.get(), streamKey.get())
        RtmpOptionStore.getInstance().saveOptionWithCallback(
            context, "_rtmp\$pushUrl",
            url, EndCallback(
                isLive, this
            )
        )
    }

    private fun buildUrl(pre: String?, key: String?): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(pre)) {
            val trimmedPre = pre!!.trim { it <= ' ' }
            sb.append(trimmedPre.subSequence(0, trimmedPre.length))
        }
        if (!TextUtils.isEmpty(key)) {
            val trimmedKey = key!!.trim { it <= ' ' }
            sb.append(trimmedKey.subSequence(0, trimmedKey.length))
        }
        return UrlUtils.normalizeScheme(sb.toString())
    }

    private fun splitUrl(url: String?) {
        val lastIndexOf = url!!.lastIndexOf("/")
        if (lastIndexOf >= url.length - 1 || lastIndexOf <= 7) {
            pushUrl.set(url)
            streamKey.set("")
            return
        }
        streamKey.set(url.substring(lastIndexOf + 1))
        pushUrl.set(url.substring(0, lastIndexOf + 1))
    }

    class EndCallback(
        private val isLive: Boolean,
        private val model: SetPlatformRtmpViewModel
    ) : OptionDataModel.OptionCallback {
        override fun onEnd() {
            // Only a start request switches the capture mode and refreshes the view; plain saves
            // end here.
            if (this.isLive) {
                postCaptureMode("")
                this.model.refreshView()
            }
        }
    }

    companion object {
        private val TAG: String = SetPlatformRtmpViewModel::class.java.simpleName
    }
}
