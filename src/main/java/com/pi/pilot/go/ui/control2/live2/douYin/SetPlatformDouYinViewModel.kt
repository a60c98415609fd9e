/*
 * Manages the DouYin account and live start through a single DouyinRoomClient. It exposes
 * statusText and loading as observable fields for the layout binding. The account nickname is
 * fetched on construction, again after a successful auth, and again after logout. startLive logs
 * into a live room and saves the returned push URL and extra info into DouYinOptionHolder. Only
 * once that save ends does it post the capture mode and call notifyRefresh. Failures are mapped to
 * messages by DouyinRoomClient.getErrorMessage and sent to LogEvents.
 */
package com.pi.pilot.go.ui.control2.live2.douYin

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.event.LogEvents
import app.login.DouyinRoomClient
import app.login.UserInfoCallback
import app.login.LoginCallback as LiveRoomCallback
import live.douyin.bridge.LoginCallback
import app.model.AccountInfoResult
import app.model.FileTaskInfo
import app.camera.control.OptionDataModel
import com.pi.basic.utils.SingleClick
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.live2.BasePlatformViewModel2
import com.pi.pilot.go.ui.control2.live2.LiveEventPoster
import com.pi.pilot.go.utils.PackageUtil
import java.lang.ref.WeakReference

internal class SetPlatformDouYinViewModel(
    private val mContext: Context,
    owner: LifecycleOwner
) : BasePlatformViewModel2<DouYinSetPlatformView>(owner) {
    val statusText: ObservableField<String> = ObservableField("")
    val loading: ObservableField<Boolean> = ObservableField(false)
    val handler = Handler(Looper.getMainLooper())


    internal companion object {
        // Subclasses read the view model through model.get(). The strong field keeps the object
        // reachable while the callback is, so the weak reference cannot clear in that time.
        abstract class ModelStatusCallback(model: SetPlatformDouYinViewModel) : UserInfoCallback {
            // 同时持有强引用
            private val viewModel: SetPlatformDouYinViewModel = model
            private val modelRef: WeakReference<SetPlatformDouYinViewModel> = WeakReference(model)
            val model: WeakReference<SetPlatformDouYinViewModel>
                get() = modelRef
        }
    }

    /**
     * One client per view model, shared by status, auth, live-room login and logout calls.
     */
    private var liveClient = DouyinRoomClient(mContext, null, null)

    init {
        // Runs at construction, so the status request starts as soon as the fragment creates this
        // model.
        refreshStatus()
    }

    fun refreshStatus() {
        loading.set(liveClient.isLoggedIn)
        liveClient.fetchUserInfoAsync(object : ModelStatusCallback(this) {
            override fun onSuccess(result: AccountInfoResult) {
                model?.get()?.statusText?.set(result.nickname)
            }

            override fun onError(errorCode: Int, message: String?) {
                // A dash stands in for the nickname whenever the user info cannot be fetched.
                model?.get()?.statusText?.set("-")
            }
        })
    }


    /**
     * 登录抖音账号
     */
    fun stopLive() {
        // This check returns before showLoading, so a failed signature leaves no loading state to
        // undo.
        if (PackageUtil.isInvalidSignature(mContext)) {
            val errMessage = mContext.getString(R.string.signature_error_tip)
            LogEvents.postErrorLog(errMessage, "TAG_LOCAL")
            return
        }
        showLoading()
        liveClient.startAuthActivity(object : LoginCallback {
            override fun onFailure(errorCode: Int, message: String?) {
                hideLoading()
                // The error is logged 500 ms after hideLoading, on the main thread, by this view
                // model's handler.
                handler.postDelayed({
                    val errMessage = DouyinRoomClient.getErrorMessage(mContext, errorCode, message)
                    LogEvents.postErrorLog(errMessage, "TAG_OSC")
                }, 500)
            }

            override fun onSuccess() {
                // Re-fetches user info so statusText shows the nickname of the account that just
                // authorised.
                refreshStatus()
                hideLoading()
            }
        })
    }

    /**
     * 确认登出抖音账号
     */
    fun confirmLogout() {
        // Does nothing when no view is attached, for example after the fragment's view is
        // destroyed.
        if (getView() != null) {
            val view: DouYinSetPlatformView = getView()!!
            view.showLogoutDialog()
        }
    }

    /**
     * 立即开启 直播
     */
    @SingleClick
    fun startLive() {
        showLoading()
        val holder = DouYinOptionHolder.instance
        val liveOptionModel = holder.liveData
        val douYinOption = liveOptionModel.value
        val douYin = douYinOption?.`_douYin$captureType`
        // Example: a captureType of "panorama" gives "angle_360". Any other value, or none at all,
        // gives "angle_standard".
        val mode = if ("panorama" == douYin) "angle_360" else "angle_standard"
        liveClient.login(mode, "app", object : LiveRoomCallback {
            override fun onSuccess(result: FileTaskInfo) {
                hideLoading()
                // The keys use the holder's "_douYin" prefix: the push URL comes from result.path
                // and the extra info from result.url.
                val params: MutableMap<String, String> = LinkedHashMap()
                params["_douYin\$pushUrl"] = result.path
                params["_douYin\$extInfo"] = result.url
                DouYinOptionHolder.instance.saveOptionsWithCallback(mContext, params, object : OptionDataModel.OptionCallback {
                    override fun onEnd() {
                        // These run only after the save ends, so the capture-mode event and
                        // refresh follow the stored push settings.
                        LiveEventPoster.postCaptureMode("_douYin")
                        notifyRefresh()
                    }
                })
            }

            override fun onError(errorCode: Int, message: String?) {
                hideLoading()
                val errMessage = DouyinRoomClient.getErrorMessage(mContext, errorCode, message)
                LogEvents.postErrorLog(errMessage, "TAG_OSC")
            }
        })
    }

    /**
     * 退出抖音账号并刷新状态
     */
    fun reconnect() {
        // Logs out first, then re-fetches the status, so statusText is updated after the account
        // change.
        liveClient.logout()
        refreshStatus()
    }

}
