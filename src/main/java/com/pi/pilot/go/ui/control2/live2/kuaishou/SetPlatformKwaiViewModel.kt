/*
 * Drives the Kwai live setup. On creation it reads the cached token and user name to fill
 * authorized and accountName; the bound cover-path, shop-live and title values are each also
 * written to FeatureSwitch by their setters. authorizeKwai logs in through KwaiAuthHelper and then
 * fetches user info. startLive checks the cover, falls back to a default title, refreshes an
 * expired token and then calls pushStream, which requests a push URL, saves it into
 * KuaiShouOptionStore and posts the capture mode. Every path that calls showLoading ends in
 * hideLoading inside a callback, and failures go to LogEvents.postErrorLog or, for face
 * verification, to the view's onError.
 */
package com.pi.pilot.go.ui.control2.live2.kuaishou

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.kwai.auth.utils.PlatformUtil
import com.pi.basic.utils.SingleClick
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
import com.pi.pilot.go.ui.control2.live2.BasePlatformViewModel2
import com.pi.pilot.go.ui.control2.live2.LiveEventPoster
import com.pi.pilot.go.utils.PackageUtil
import app.event.LogEvents
import app.camera.control.OptionDataModel
import com.pi.pilot.core.media.util.LogHelper as Logger
import com.pi.pilot.go.ui.control2.live2.kuaishou.KuaiShouOptionStore
import prefs.FeatureSwitch
import java.io.File

/**
 * mContext must be an Activity, since authorizeKwai casts it for the login call; the fragment
 * passes its control activity.
 */
class SetPlatformKwaiViewModel(
    private val mContext: Context,
    owner: LifecycleOwner
) : BasePlatformViewModel2<KuaiShouCallback>(owner) {

    companion object {
        private val TAG = SetPlatformKwaiViewModel::class.java.simpleName
    }

    val accountName: ObservableField<String> = ObservableField("")
    val coverPath: ObservableField<String> = ObservableField("")
    /**
     * True only at construction with a usable cached token, or after a login whose user-info fetch
     * succeeded; logout and a failed token refresh set it back to false.
     */
    val authorized: ObservableField<Boolean> = ObservableField(false)
    val shopLive: ObservableField<Boolean> = ObservableField(false)
    /**
     * Changed only through setLiveTitle, which also persists it and notifies bound views.
     */
    var liveTitle: String? = ""
        private set

    init {
        // Example: a stored access token that has expired gives false here, while accountName may
        // still show the cached user name.
        authorized.set(
            !TextUtils.isEmpty(KwaiCacheHelper.getAccessToken()) &&
                    !KwaiCacheHelper.isTokenExpired()
        )
        accountName.set(KwaiCacheHelper.getUserName())
    }

    private fun pushStream(title: String, shopLive: Boolean, cover: File) {
        val option = KuaiShouOptionStore.getInstance().liveData.value
        // A missing option gives null here, which does not equal "panorama", so isPanorama is
        // false; only an exact "panorama" sets it.
        val panorama = option?.`_kuaiShou$captureType`
        val isPanorama = panorama == "panorama"
        KwaiPushServiceHelper.getPushUrl(
            KwaiCacheHelper.getAccessToken(),
            title, shopLive, isPanorama, cover, object : KwaiRespCallback<FaceVerificationPushUrls>() {

                override fun onError(code: Int, message: String) {
                    Logger.log(TAG, "onFailed code=$code str=$message")
                    hideLoading()

                    // For a limit error, the message body is parsed as FaceVerificationPushUrls
                    // JSON; a parse failure leaves result null and falls through to the generic
                    // error below.
                    if (isLimitError(code)) {
                        var result: FaceVerificationPushUrls? = null
                        try {
                            result = Gson().fromJson(message, FaceVerificationPushUrls::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (result != null && result.verifyErrorCode != null) {
                            // The verify URL follows which app is validated: kwai_app is checked
                            // first, then nebula_app, and when neither is validated the kwai URL
                            // is used.
                            var verifyUrl: String? = if (PlatformUtil.isPlatformAppValidated(mContext, "kwai_app")) {
                                result.envokeKwaiFaceVerifyUrl
                            } else if (PlatformUtil.isPlatformAppValidated(mContext, "nebula_app")) {
                                result.envokeKsnebulaFaceVerifyUrl
                            } else {
                                result.envokeKwaiFaceVerifyUrl
                            }
                            // Code 0 hands the verify URL to the view's dialog; any other code
                            // only logs a formatted error. Both branches return, so the generic
                            // message below is not also posted.
                            when (result.verifyErrorCode) {
                                0 -> {
                                    // 需要真人认证
                                    val view = getView()
                                    view?.onError(
                                        mContext.getString(R.string.live_kwai_err_face_verify_tip),
                                        verifyUrl
                                    )

                                    return
                                }
                                else -> {
                                    // 真人认证错误
                                    val errorMessage: String = String.format(
                                        mContext.getString(R.string.live_kwai_err_face_verify_err_tip),
                                        result.verifyErrorCode!!
                                    )
                                    LogEvents.postErrorLog(errorMessage, "TAG_OSC")
                                    return;
                                }
                            }
                        }
                    }

                    // Reached for non-limit errors and for limit errors without a parsable
                    // verifyErrorCode.
                    val errorMessage = KwaiRespCallback.getErrorMessage(mContext, code)
                    LogEvents.postErrorLog(errorMessage, "TAG_OSC")
                }

                override fun onSuccess(result: FaceVerificationPushUrls?) {
                    hideLoading()
                    // The stream name is cached, and the push URL is saved under the
                    // "_kuaiShou$pushUrl" option key; a null result or pushUrl fails at the !!.
                    KwaiCacheHelper.saveLiveStreamName(result?.liveStreamName)
                    KuaiShouOptionStore.getInstance().saveOptionWithCallback(
                        mContext,
                        "_kuaiShou\$pushUrl",
                        result?.pushUrl!!,
                        object : OptionDataModel.OptionCallback {
                            // The capture mode is posted and the refresh raised only after the
                            // option save finishes, so both see the new push URL.
                            override fun onEnd() {
                                LiveEventPoster.postCaptureMode("_kuaiShou")
                                notifyRefresh()
                            }
                        })
                }
            })
    }

    fun authorizeKwai() {
        // Checked before showLoading, so this early return leaves no loading state to undo.
        if (PackageUtil.isInvalidSignature(mContext)) {
            // 签名错误
            val message = mContext.getString(R.string.signature_error_tip)
            LogEvents.postErrorLog(message, "TAG_LOCAL")
            return
        }

        showLoading()

        // Login yields a token, which is then used to fetch the user; authorized becomes true only
        // after that second call succeeds, and a user-info error leaves it unchanged.
        KwaiAuthHelper.getInstance().login(mContext as Activity, object : KwaiAuthHelper.LoginCallback {
            override fun onLoginSuccess(kwaiToken: KwaiToken) {
                KwaiUserServiceHelper.getUserInfo(
                    kwaiToken.access_token,
                    object : KwaiUserCallback() {

                        override fun onError(code: Int, message: String) {
                            hideLoading()

                            val errorMessage = KwaiUserCallback.getErrorMessage(mContext, code)
                            LogEvents.postErrorLog(errorMessage, "TAG_OSC")
                        }

                        override fun onSuccess(kwaiUser: KwaiUser) {
                            hideLoading()

                            accountName.set(kwaiUser.user_info.name)
                            authorized.set(true)
                        }
                    })
            }

            override fun onLoginFailed(code: Int, message: String) {
                hideLoading()

                val errorMessage = KwaiTokenCallback.getErrorMessage(mContext, code)
                LogEvents.postErrorLog(errorMessage, "TAG_OSC")
            }
        })
    }

    fun promptLogout() {
        // Both of these forward to the bound view and do nothing when no view is bound.
        getView()?.showLogoutDialog()
    }

    fun pickCover() {
        getView()?.onFinish()
    }

    fun setCoverPath(path: String) {
        // Passing an empty string clears the stored cover, which makes startLive refuse to start.
        FeatureSwitch.setString("KWAI_COVER_IAMGE", path)
        coverPath.set(path)
    }

    fun setLiveTitle(title: String) {
        FeatureSwitch.setString("KWAI_TITLE", title)
        liveTitle = title
        notifyPropertyChanged(49)
    }

    fun toggleShopLive() {
        val shop = shopLive.get()
        // shopLive starts as false and the setters only store non-null Booleans, so the !! always
        // sees a value.
        setShopLive(!shop!!)
    }

    fun setShopLive(isShopLive: Boolean) {
        FeatureSwitch.setBoolean("KWAI_IS_SHOP_LIVE", isShopLive)
        shopLive.set(isShopLive)
    }

    @SingleClick
    fun startLive() {
        // Without a cover the start is refused with a local error before any loading is shown.
        if (TextUtils.isEmpty(coverPath.get())) {
            // 请设置直播封面
            val message = mContext.getString(R.string.live_kwai_err_cover_none)
            LogEvents.postErrorLog(message, "TAG_LOCAL")
            return
        }
        var title = liveTitle
        // Both null and empty titles get the default, so title is non-null at the pushStream calls
        // below.
        if (TextUtils.isEmpty(title)) {
            title = mContext.getString(R.string.live_kwai_default_title)
        }

        showLoading()

        val cover = File(coverPath.get())
        // An expired token is refreshed first and the push then runs from the refresh callback;
        // otherwise the push runs directly. On refresh failure the account state and cover
        // settings are reset, and the cache is cleared for every error code except -10001.
        if (KwaiCacheHelper.isTokenExpired()) {
            KwaiAuthServiceHelper.refreshToken(KwaiCacheHelper.getRefreshToken(),
                object : KwaiTokenCallback() {

                    override fun onError(code: Int, message: String) {
                        Logger.log(TAG, "refreshToken onFailed code=$code message=$message")
                        hideLoading()
                        authorized.set(false)
                        accountName.set("")
                        clearCover()

                        val errorMessage = KwaiRespCallback.getErrorMessage(mContext, code)
                        LogEvents.postErrorLog(errorMessage, "TAG_OSC")
                        if (code != -10001) {
                            KwaiCacheHelper.clearCache()
                        }
                    }

                    override fun onSuccess(kwaiToken: KwaiToken) {
                        // hideLoading is not called here because pushStream's own callbacks end
                        // the loading state.
                        pushStream(title!!, shopLive.get()!!, cover)
                    }
                }
            )
        } else {
            pushStream(title!!, shopLive.get()!!, cover)
        }
    }

    /**
     * Each of the three setters also writes its value through FeatureSwitch, so the reset
     * persists.
     */
    fun clearCover() {
        Logger.log(TAG, "clearCover")
        setCoverPath("")
        setShopLive(false)
        setLiveTitle("")
    }

    fun logout() {
        authorized.set(false)
        accountName.set("")
        clearCover()
        // The cached Kwai data is cleared after the bound fields and cover settings are reset.
        KwaiCacheHelper.clearCache()
    }

    fun openVerifyUrl(url: String?) {
        // Only the Kwai app's install state is checked, whichever verify URL was chosen.
        if (!KwaiAuthHelper.getInstance().isKwaiAppInstalled(mContext)) {
            val message = String.format(
                mContext.getString(R.string.view_share_not_install),
                mContext.getString(R.string.live_platform_kwai)
            )
            LogEvents.postErrorLog(message, "TAG_LOCAL")
            return
        }

        // Parse or launch exceptions are caught and printed, so a bad URL does not leave this
        // method by throwing.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
