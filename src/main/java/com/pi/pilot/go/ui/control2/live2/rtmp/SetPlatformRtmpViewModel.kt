/*
 * Holds the push address of the RTMP/SRT live settings page as data-bound fields and turns them
 * into one stored URL. User edits, scan results and option updates reach pushUrl and pushKey.
 * normalizeUrl and joinUrlParts merge these two fields, and splitUrlParts breaks them apart again
 * when RTMP_FORMAT is 1. saveAndPush writes the joined URL to RtmpOptionManager, and only a
 * start-live request also switches the capture mode afterwards. attach registers the instance on
 * the event bus and release unregisters it, so the two calls go in pairs.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.image.base.BackPressHandler
import com.pi.basic.utils.SingleClick
import com.pi.pi8895.R
import com.pi.pilot.go.event.LiveBean
import com.pi.pilot.go.ui.control2.live2.BasePlatformViewModel2
import com.pi.pilot.go.ui.control2.live2.LiveEventPoster
import com.pi.pilot.go.ui.control2.live2.VisibilityEvent
import com.pi.pilot.go.ui.control2.live2.VisibilityPoster
import com.pi.pilot.go.ui.lookLive.RtmpFormatActivity
import com.pi.pilot.go.ui.lookLive.UrlUtils
import com.pi.pilot.go.ui.lookLive.zxing.activity.CaptureActivity
import com.pi.pilot.go.utils.EventPoster
import prefs.FeatureSwitch
import app.event.LogEvents
import kotlin.jvm.JvmField
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.camera.control.OptionDataModel.OptionCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// State and actions of the RTMP/SRT live platform settings page.
class SetPlatformRtmpViewModel public constructor(private val context: Context, owner: LifecycleOwner) :
    BasePlatformViewModel2<BackPressHandler>(owner) {
    val format = ObservableField<String?>("srt")
    /**
     * Mirrors the RTMP_FORMAT switch: 1 shows address and key in separate fields, and any other
     * value keeps the whole URL in pushUrl with an empty key.
     */
    @JvmField
    val formatType: ObservableField<Int?> = ObservableField<Int?>(0)
    @JvmField
    val pushUrl: ObservableField<String?> = ObservableField<String?>("")
    @JvmField
    val pushKey: ObservableField<String?> = ObservableField<String?>("")

    init {
        formatType.set(FeatureSwitch.getInt("RTMP_FORMAT",0))
    }

    @SingleClick
    //选择url格式
    public fun changeFormat() {
        context.startActivity(Intent(context, RtmpFormatActivity::class.java))
    }

    @SingleClick
    public fun goAuthorization() {
        context.startActivity(Intent(context, SetRtmpAuthorizedActivity::class.java))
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
    public fun onCaptureScanEvent(liveBean: LiveBean) {
        Logger.log(TAG, "onCaptureScanEvent liveBean = " + liveBean.liveUrl)
        // A scanned address replaces the whole URL, so the old key is cleared.
        pushUrl.set(liveBean.liveUrl)
        pushKey.set("")
        VisibilityPoster.postVisibility(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onKeyboardEvent(event: VisibilityEvent) {
        Logger.log(TAG, "onKeyboardEvent")
        // Only a hide event counts as the end of editing; the URL is normalized and saved without
        // starting the stream.
        if (!event.isShow) {
            normalizeUrl()
            saveAndPush(false)
        }
    }

    @SingleClick
    public fun goScan() {
        context.startActivity(
            CaptureActivity.createIntent(
                context,
                false
            )
        )
    }

    @SingleClick
    fun startLive() {
        // The joined address is checked, not each field alone; an invalid one is only reported
        // through the error log, and nothing is saved.
        val url = joinUrlParts(pushUrl.get(), pushKey.get())
        if (format.get() == "srt") {
            if (TextUtils.isEmpty(url) || !UrlUtils.isSrtUrl(url)) {
                val tips = context.getString(R.string.live_error_address_format_tips)
                LogEvents.postErrorLog(tips, "TAG_LOCAL")
                return
            }
        } else {
            if (TextUtils.isEmpty(url) || !UrlUtils.isRtmpUrl(url)) {
                val tips = context.getString(R.string.live_error_address_format_tips)
                LogEvents.postErrorLog(tips, "TAG_LOCAL")
                return
            }
        }
        saveAndPush(true)
    }

    public fun openEncodeSettings() {
        context.startActivity(Intent(context, SetRtmpEncodeActivity::class.java))
    }

    public fun openProtocolSettings() {
        context.startActivity(Intent(context, SetRtmpProtocolActivity::class.java))
    }

    public fun normalizeUrl() {
        // RTMP_FORMAT is read again on every call, so the split below follows the current setting.
        formatType.set(FeatureSwitch.getInt("RTMP_FORMAT",0))
        val url = pushUrl.get()?: return
        val index = url.lastIndexOf("/")
        // Anything isRtmpUrl rejects is left exactly as typed, with no join or split.
        if (!UrlUtils.isRtmpUrl(url)) {
            return
        }
        var normalizedUrl = url
        if (!url.endsWith("/")) {
            if (pushKey.get()!!.startsWith("/") || index < 7) {
                normalizedUrl = joinUrlParts(url, pushKey.get())
            }
        } else {
            normalizedUrl = joinUrlParts(url, pushKey.get())
        }
        if (formatType.get() == 1) {
            splitUrlParts(normalizedUrl)
        } else {
            pushUrl.set(normalizedUrl)
            pushKey.set("")
        }
    }

    /**
     * With autoStart false the URL is only stored; with true, PushEndCallback also switches the
     * capture mode to "_rtmp" and refreshes once the save ends.
     */
    public fun saveAndPush(autoStart: Boolean) {
        val url = joinUrlParts(pushUrl.get(), pushKey.get())
        RtmpOptionManager.Companion.getInstance().saveOptionWithCallback(
            context, "_rtmp\$pushUrl", url, PushEndCallback(autoStart, this@SetPlatformRtmpViewModel)
        )
    }

    private class PushEndCallback internal constructor(
        private val isLive: Boolean,
        private val model: SetPlatformRtmpViewModel
    ) : OptionCallback {
        override fun onEnd() {
            if (isLive) {
                LiveEventPoster.postCaptureMode("_rtmp")
                model.notifyRefresh()
            }
        }
    }

    // 拼接地址的两部分，各自去掉前后空白字符后再规范化
    private fun joinUrlParts(url: String?, key: String?): String {
        // Each part loses its leading and trailing characters up to ' ' (spaces, tabs, line breaks
        // and other control characters). The parts are then joined with no separator, so any slash
        // between them must already be in one of them.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(url)) {
            // 删除字符串前后空格和换行符
            var start = 0
            var end = url!!.length - 1
            var trimStart = true
            // The loop first moves start past blank characters, then moves end back and stops at
            // the first non-blank one; an all-blank part leaves start past end and gives an empty
            // substring.
            while (start <= end) {
                val index = if (trimStart) start else end
                if (url[index] <= ' ') {
                    if (trimStart) start++ else end--
                } else if (trimStart) {
                    trimStart = false
                } else {
                    break
                }
            }
            sb.append(url.subSequence(start, end + 1).toString())
        }
        if (!TextUtils.isEmpty(key)) {
            var start = 0
            var end = key!!.length - 1
            var trimStart = true
            while (start <= end) {
                val index = if (trimStart) start else end
                if (key[index] <= ' ') {
                    if (trimStart) start++ else end--
                } else if (trimStart) {
                    trimStart = false
                } else {
                    break
                }
            }
            sb.append(key.subSequence(start, end + 1).toString())
        }
        return UrlUtils.normalizeScheme(sb.toString())
    }

    private fun splitUrlParts(mUrlValue: String) {
        val index = mUrlValue.lastIndexOf("/")
        if (index < mUrlValue.length - 1 && index > 7) {
            pushKey.set(mUrlValue.substring(index + 1))
            pushUrl.set(mUrlValue.substring(0, index + 1))
        } else {
            pushUrl.set(mUrlValue)
            pushKey.set("")
        }
    }

    companion object {
        val TAG: String = SetPlatformRtmpViewModel::class.java.getSimpleName()
    }
}
