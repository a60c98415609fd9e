/*
 * Drives the Kwai live setup screen. It holds login state, user name, cover path, title and
 * shop-live flag for data binding, and stores cover, title and shop flag in FeatureSwitch.
 * authorize logs in through KwaiAuthHelper and then fetches the user before marking the account
 * authorized. startLive checks the cover, refreshes an expired token first, and then requests push
 * URLs. A returned URL is saved as the "_kuaiShou$pushUrl" option, and only after that save ends
 * are capture mode and the view refreshed. A limit error may instead trigger a face-verification
 * dialog, whose URL is handled by openKwai.
 */
package com.pi.pilot.go.ui.control2.live.kuaishou

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.capture.ui.postCaptureMode
import com.google.gson.Gson
import com.kwai.auth.utils.PlatformUtil
import com.pi.pi8895.R
import com.pi.pilot.go.share.kwai.KwaiAuthHelper
import com.pi.pilot.go.share.kwai.KwaiAuthServiceHelper
import com.pi.pilot.go.share.kwai.KwaiCacheHelper
import com.pi.pilot.go.share.kwai.KwaiPushServiceHelper
import com.pi.pilot.go.share.kwai.KwaiRespCallback
import com.pi.pilot.go.share.kwai.KwaiTokenCallback
import com.pi.pilot.go.share.kwai.KwaiUserCallback
import com.pi.pilot.go.share.kwai.KwaiUserServiceHelper
import com.pi.pilot.go.share.kwai.entity.FaceVerificationPushUrls
import com.pi.pilot.go.share.kwai.entity.KwaiToken
import com.pi.pilot.go.share.kwai.entity.KwaiUser
import com.pi.pilot.go.ui.control2.live.BasePlatformViewModel2
import com.pi.pilot.go.utils.PackageUtil
import app.event.LogEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.camera.control.OptionDataModel
import prefs.FeatureSwitch
import java.io.File

/**
 * authorize casts mContext to Activity, so this view model must be built with an Activity for
 * login to work.
 */
class SetPlatformKwaiViewModel(private val mContext: Context, owner: LifecycleOwner) :
    BasePlatformViewModel2<KwaiLiveView>(owner) {
    companion object {
        private val TAG: String = SetPlatformKwaiViewModel::class.java.simpleName
    }

    val authorized = ObservableField<Boolean>(false)
    val userName = ObservableField("")
    val coverPath = ObservableField("")
    /**
     * title is a plain field rather than an ObservableField, so setTitle has to raise its own
     * property-change notification.
     */
    private var title: String = ""
    val shopLive = ObservableField(false)

    init {
        // The account starts as authorized only if a cached access token exists and has not
        // expired, and that check runs only at construction.
        authorized.set(!TextUtils.isEmpty(KwaiCacheHelper.getAccessToken()) && !KwaiCacheHelper.isTokenExpired())
        userName.set(KwaiCacheHelper.getUserName())
    }

    fun getTitle(): String? = title


    fun openDefinition() {
        mContext.startActivity(Intent(mContext, SetKuaiShouDefinitionActivity::class.java))
    }

    fun authorize() {
        // An invalid package signature stops the login before the loading indicator is shown.
        if (PackageUtil.isInvalidSignature(mContext)) {
            val error = mContext.getString(R.string.signature_error_tip)
            LogEvents.postErrorLog(error, "TAG_LOCAL")
            return
        }

        // Every login and user-info callback path calls hideLoading, which balances this call.
        showLoading()

        KwaiAuthHelper.getInstance().login(mContext as Activity, object : KwaiAuthHelper.LoginCallback {
            override fun onLoginFailed(errorCode: Int, message: String) {
                hideLoading()
                val errMsg = KwaiTokenCallback.getErrorMessage(mContext, errorCode)
                LogEvents.postErrorLog(errMsg, "TAG_OSC")
            }

            override fun onLoginSuccess(kwaiToken: KwaiToken) {
                // The user is marked authorized only after the user-info request with the new
                // token succeeds. A failure there leaves authorized unchanged.
                KwaiUserServiceHelper.getUserInfo(
                    kwaiToken.access_token,
                    object : KwaiUserCallback() {
                        override fun onError(errorCode: Int, message: String) {
                            hideLoading()
                            val errMsg = KwaiUserCallback.getErrorMessage(mContext, errorCode)
                            LogEvents.postErrorLog(errMsg, "TAG_OSC")
                        }

                        override fun onSuccess(kwaiUser: KwaiUser) {
                            hideLoading()
                            userName.set(kwaiUser.user_info.name)
                            authorized.set(true)
                        }
                    })
            }
        })

    }

    fun goBack() {
        getView()?.close()
    }

    fun finishView() {
        getView()?.openLiveCamera()
    }

    fun setCoverPath(path: String) {
        FeatureSwitch.putString("KWAI_COVER_IAMGE", path)
        coverPath.set(path)
    }

    fun setTitle(title: String) {
        FeatureSwitch.putString("KWAI_TITLE", title)
        this.title = title
        // The notification lets bindings that read getTitle pick up the new value.
        notifyPropertyChanged(49)
    }

    fun toggleShopLive() {
        // Flips the current flag and persists it through setShopLive.
        setShopLive(!shopLive.get()!!)
    }

    fun setShopLive(isShop: Boolean) {
        FeatureSwitch.putBoolean("KWAI_IS_SHOP_LIVE", isShop)
        shopLive.set(isShop)
    }

    fun startLive() {
        // A cover image is required. A null or empty path posts an error and returns before any
        // network call.
        if (TextUtils.isEmpty(coverPath.get())) {
            val error = mContext.getString(R.string.live_kwai_err_cover_none)
            LogEvents.postErrorLog(error, "TAG_LOCAL")
            return
        }
        // An empty title falls back to the default string resource. getTitle never returns null
        // here, so the later !! holds.
        val realTitle =
            if (TextUtils.isEmpty(getTitle())) mContext.getString(R.string.live_kwai_default_title) else getTitle()
        showLoading()
        val coverFile = File(coverPath.get())
        // An expired token is refreshed first. requestPushUrls then runs from the refresh success
        // callback and reads the access token from KwaiCacheHelper.
        if (KwaiCacheHelper.isTokenExpired()) {
            KwaiAuthServiceHelper.refreshToken(
                KwaiCacheHelper.getRefreshToken(),
                object : KwaiTokenCallback() {
                    override fun onError(errorCode: Int, message: String) {
                        Logger.log(
                            TAG,
                            "refreshToken onFailed code=" + errorCode + " message=" + message
                        )
                        hideLoading()
                        // Error -10001 clears only the login state, cover, title and shop flag.
                        // Any other code runs a full reset, which also clears the Kwai cache.
                        if (errorCode != -10001) {
                            reset()
                        } else {
                            authorized.set(false)
                            userName.set("")
                            clearCover()
                        }
                        val errMsg = KwaiRespCallback.getErrorMessage(mContext, errorCode)
                        LogEvents.postErrorLog(errMsg, "TAG_OSC")
                        if (errorCode != -10001) {
                            KwaiCacheHelper.clearCache()
                        }
                    }

                    override fun onSuccess(kwaiToken: KwaiToken) {
                        requestPushUrls(realTitle!!, shopLive.get()!!, coverFile)
                    }
                })
            // Returning here keeps the push URL from being requested twice, once now and once
            // after the refresh.
            return
        }

        requestPushUrls(realTitle!!, shopLive.get()!!, coverFile)
    }

    private fun requestPushUrls(realTitle: String, shopLive: Boolean, coverFile: File) {
        KwaiPushServiceHelper.getPushUrl(
            KwaiCacheHelper.getAccessToken(),
            realTitle,
            shopLive,
            true,
            coverFile,
            object : KwaiRespCallback<FaceVerificationPushUrls>() {
                override fun onError(errorCode: Int, message: String) {
                    Logger.log(
                        TAG,
                        "onFailed code=" + errorCode + " str=" + message
                    )
                    hideLoading()
                    // A limit error can carry a face-verification payload as JSON in message. If
                    // parsing fails or verifyErrorCode is absent, the generic error message below
                    // is shown instead.
                    if (isLimitError(errorCode)) {
                        var data: FaceVerificationPushUrls? = null
                        try {
                            data = Gson().fromJson(message, FaceVerificationPushUrls::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (data != null && data.verifyErrorCode != null) {
                            var url: String? = null
                            // The URL follows the installed app: the kwai_app URL, else the
                            // nebula_app URL, else the Kwai URL again.
                            if (PlatformUtil.isPlatformAppValidated(mContext, "kwai_app")) {
                                url = data.envokeKwaiFaceVerifyUrl
                            } else if (PlatformUtil.isPlatformAppValidated(
                                    mContext,
                                    "nebula_app"
                                )
                            ) {
                                url = data.envokeKsnebulaFaceVerifyUrl
                            } else {
                                // Fall back to the Kwai app URL
                                url = data.envokeKwaiFaceVerifyUrl
                            }
                            val v = data.verifyErrorCode!!
                            // verifyErrorCode 0 asks the user to verify their face through the
                            // dialog. Any other value, for example 3, is formatted into the error
                            // tip and posted instead.
                            when (v) {
                                0 -> {
                                    getView()?.let {
                                        val tip =
                                            mContext.getString(R.string.live_kwai_err_face_verify_tip)
                                        it.showFaceVerifyDialog(tip, url)
                                    }
                                }
                                else -> {
                                    val tipErr =
                                        mContext.getString(R.string.live_kwai_err_face_verify_err_tip)
                                    var err: String? = null
                                    err = String.format(tipErr, v)
                                    LogEvents.postErrorLog(err, "TAG_OSC")
                                }
                            }
                            // Skips the generic error message below once a face-verification case
                            // has been handled.
                            return
                        }
                    }
                    val errMsg =
                        KwaiRespCallback.getErrorMessage(mContext, errorCode)
                    LogEvents.postErrorLog(errMsg, "TAG_OSC")
                }

                override fun onSuccess(pushUrls: FaceVerificationPushUrls?) {
                    hideLoading()
                    // The stream name is cached before the push URL option is saved.
                    KwaiCacheHelper.saveLiveStreamName(pushUrls?.liveStreamName)
                    // The !! throws if the response or its pushUrl is null. The callback runs only
                    // once the option save ends.
                    KuaiShouOptionHandler.getInstance().saveOptionWithCallback(
                        mContext,
                        "_kuaiShou\$pushUrl",
                        pushUrls?.pushUrl!!,
                        object : OptionDataModel.OptionCallback {
                            override fun onEnd() {
                                // Capture mode switches to "_kuaiShou" only after the push URL is
                                // stored, so capture sees the new URL.
                                postCaptureMode("_kuaiShou")
                                refreshView()
                            }
                        })
                }
            })
    }

    /**
     * Goes through the setters, so the cover, shop flag and title are cleared both in memory and
     * in FeatureSwitch.
     */
    fun clearCover() {
        Logger.log(TAG, "clearCover")
        setCoverPath("")
        setShopLive(false)
        setTitle("")
    }

    /**
     * Drops the login state and the cached Kwai data as well as the cover settings, so the user
     * has to authorize again.
     */
    fun reset() {
        authorized.set(false)
        userName.set("")
        clearCover()
        KwaiCacheHelper.clearCache()
    }

    fun openKwai(url: String?) {
        // Without the Kwai app the URL is not opened; a "not installed" error naming the platform
        // is posted instead.
        if (!KwaiAuthHelper.getInstance().isKwaiAppInstalled(mContext)) {
            val tip = mContext.getString(R.string.view_share_not_install)
            val error = String.format(tip, mContext.getString(R.string.live_platform_kwai))
            LogEvents.postErrorLog(error, "TAG_LOCAL")
            return
        }
        // A URL that cannot be parsed or opened only prints a stack trace, and nothing is shown to
        // the user.
        try {
            val uri = Uri.parse(url)
            val it = Intent(Intent.ACTION_VIEW, uri)
            mContext.startActivity(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
