/*
 * Runs the Kwai live-stream setup screen: logging in, collecting a cover, a title and a shop flag,
 * getting a push URL and handing it to the live pipeline. Login uses the auth helper and then the
 * user service, and only a completed profile lookup marks the user as logged in. setLiveStart
 * refreshes an expired token if needed, then calls uploadCover to get a push URL. On success,
 * applyTitleAndStart sends that URL through the linker, and startLive posts a sticky PiLiveEvent.
 * The cover, title and shop flag are static fields shared by every instance, and the setters also
 * persist them through FeatureSwitch.
 */
package com.pi.pilot.go.ui.control.live.platform.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.kwai.auth.utils.PlatformUtil;
import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import app.live.kwai.PlatformViewHandler;
import com.pi.pilot.go.share.kwai.KwaiAuthHelper;
import com.pi.pilot.go.share.kwai.KwaiAuthServiceHelper;
import com.pi.pilot.go.share.kwai.KwaiCacheHelper;
import com.pi.pilot.go.share.kwai.KwaiPushServiceHelper;
import com.pi.pilot.go.share.kwai.KwaiRespCallback;
import com.pi.pilot.go.share.kwai.KwaiTokenCallback;
import com.pi.pilot.go.share.kwai.KwaiUserCallback;
import com.pi.pilot.go.share.kwai.KwaiUserServiceHelper;
import com.pi.pilot.go.share.kwai.entity.FaceVerificationPushUrls;
import com.pi.pilot.go.share.kwai.entity.KwaiToken;
import com.pi.pilot.go.share.kwai.entity.KwaiUser;
import com.pi.pilot.go.ui.control.live.platform.BasePlatformViewModel;
import com.pi.pilot.go.ui.control.live.platform.SetDefinitionActivity;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.PackageUtil;
import com.pi.pilot.open.client.event.PiConnEvent;
import com.pi.pilot.open.core.entity.PiLiveEvent;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.core.media.util.LogHelper;
import prefs.FeatureSwitch;

import java.io.File;

public class SetPlatformKwaiViewModel extends BasePlatformViewModel<PlatformViewHandler> {
    public static final String TAG = "SetPlatformKwaiViewModel";
    /**
     * Starts true only when a cached access token exists and has not expired; the login, sign-out
     * and reset paths change it later.
     */
    public ObservableField<Boolean> loggedIn;
    public ObservableField<String> userName = new ObservableField<String>("");
    /**
     * These three statics are shared across all instances; the setters persist them, while
     * clearCover resets them in memory only.
     */
    public static String coverUrl = "";
    public static boolean shopLive;
    public static String liveTitle = "";
    /**
     * Empty until uploadCover gets a push URL; applyTitle and startLive both read it, so they rely
     * on that request having succeeded first.
     */
    public String pushUrl = "";

    public SetPlatformKwaiViewModel(Context context, int platformId) {
        super(context, platformId);
        loggedIn = new ObservableField<>(false);
        // The initial state comes from the cache alone, with no network check, so a token the
        // server has revoked still shows as logged in.
        loggedIn.set(!TextUtils.isEmpty(KwaiCacheHelper.getAccessToken()) && !KwaiCacheHelper.isTokenExpired());
        userName.set(KwaiCacheHelper.getUserName());
    }

    /**
     * Login has two steps: the auth helper returns a token, then that token fetches the user
     * profile. Loading stays visible until the second step ends, and loggedIn only becomes true
     * after the profile arrives. The context is cast to Activity, so this view model must be built
     * with one.
     */
    public void startKwaiLogin() {
        // The signature check runs before showLoading, so an early return leaves no spinner
        // behind.
        if (PackageUtil.isInvalidSignature(context)) {
            showError(context.getString(R.string.signature_error_tip));
            return;
        }
        showLoading();
        KwaiAuthHelper.getInstance()
                .login((Activity) context, new KwaiAuthHelper.LoginCallback() {
                    @Override
                    public void onLoginFailed(int code, String message) {
                        hideLoading();
                        showError(KwaiTokenCallback.getErrorMessage(context, code));
                    }

                    @Override
                    public void onLoginSuccess(KwaiToken kwaiToken) {
                        KwaiUserServiceHelper.getUserInfo(kwaiToken.getAccess_token(), new KwaiUserCallback() {

                            @Override
                            public void onSuccess(KwaiUser kwaiUser) {
                                hideLoading();
                                userName.set(kwaiUser.getUser_info().getName());
                                loggedIn.set(true);
                            }

                            @Override
                            public void onError(int code, String message) {
                                hideLoading();
                                showError(KwaiUserCallback.getErrorMessage(context, code));
                            }
                        });

                    }
                });
    }
    public void onBackClick() {
        if (getView() != null) getView().showLogoutDialog();
    }

    @Override
    public void openDefinitionSetting() {
        if (platformInfo != null) {
            // Does nothing while platformInfo is still null; otherwise it passes the fixed value 5
            // with the current auto flag and definition.
            context.startActivity(SetDefinitionActivity.createIntent(context, 5, platformInfo.autoDefinition, platformInfo.definition));
        }
    }

    public void onConfirmClick() {
        if (getView() != null) getView().pickImage();
    }

    public void setCoverUrl(String coverUrl) {
        // The value is persisted under this key as well as stored in the shared static, so both
        // copies must stay in step.
        FeatureSwitch.putString("KWAI_COVER_IAMGE",coverUrl);
        SetPlatformKwaiViewModel.coverUrl = coverUrl;
        // data binding property id
        notifyPropertyChanged(13);
    }

    public final void setDefinition(String definition) {
        // Without a ready linker the call returns silently, with no loading and no error shown.
        if (!isLinkerReady()) {
            return;
        }
        // onStart shows loading and onEnd hides it. On success, platform info is read again so the
        // UI reflects the definition the device accepted. Errors go to ToastWorkCallback's default
        // handling before being logged.
        AsyncWork.execute(() -> applyDefinition(definition), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onComplete(Void nothing) {
                LogHelper.debug(TAG, "setDefinition,onComplete");
                refreshPlatformInfo();
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(String code, String error, String exception) {
                super.onError(code, error, exception);
                LogHelper.debug(TAG, "setDefinition,onError");
            }

            @Override
            public void onEnd() {
                hideLoading();
            }
        });
    }

    private Void applyDefinition(String definition) throws WorkException, WorkException2 {
        linker.setLiveDefinition(platformId, definition);
        return null;
    }

    public void setLiveTitle(String liveTitle) {
        FeatureSwitch.putString("KWAI_TITLE",liveTitle);
        SetPlatformKwaiViewModel.liveTitle = liveTitle;
        notifyPropertyChanged(49);
    }

    public final void applyLiveOptions(final String codes) {
        if (!isLinkerReady()) {
            return;
        }
        // Same pattern as setDefinition, but a success does not refresh platform info.
        AsyncWork.execute(() -> applyOptions(codes),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void nothing) {
                        super.onComplete(nothing);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        hideLoading();
                    }
                });
    }

    private Void applyOptions(String codes) throws WorkException, WorkException2 {
        linker.setLiveOptions(platformId, codes);
        return null;
    }

    /**
     * Passes the push URL stored by uploadCover as the argument to linker.setLiveTitle.
     */
    private Void applyTitle() throws WorkException, WorkException2 {
        linker.setLiveTitle(platformId, pushUrl);
        return null;
    }

    /**
     * onStart posts the start event with the execute flag, and onEnd always posts false, whether
     * or not the work failed. startLive runs only when execute is true and the work completed.
     */
    public void applyTitleAndStart(boolean execute) {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> applyTitle(),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        postLiveStartEvent(execute);
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void nothing) {
                        if (execute) startLive();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                        postLiveStartEvent(false);
                    }
                });
    }

    public void toggleShopLive() {
        // Reads the shared static through isShopLive, so the toggle acts on the value last set by
        // any instance.
        setShopLive(!isShopLive());
    }

    public void setShopLive(boolean shopLive) {
        FeatureSwitch.putBoolean("KWAI_IS_SHOP_LIVE",shopLive);
        SetPlatformKwaiViewModel.shopLive = shopLive;
        notifyPropertyChanged(99);
    }

    public final void showFaceVerifyDialog(String message, String url) {
        if (getView() != null) getView().showVerifyDialog(message, url);
    }

    @Override
    public void applyPlatformInfo(PiLivePlatformInfo platformInfo) {
        super.applyPlatformInfo(platformInfo);
        // When the device reports either of these two definitions, a change to 3840*1920 is issued
        // asynchronously. The H.264 option is then applied on every call, whatever the definition.
        if (TextUtils.equals(platformInfo.definition, "3648*2280#2")
                || TextUtils.equals(platformInfo.definition, "3648*2280")) {
            setDefinition("3840*1920");//默认3840*1920
        }
        applyLiveOptions("H.264");//默认H.264
    }

    public final void showError(String message) {
        if (getView() != null) getView().showErrorDialog(message);
    }

    @Override
    public void onConnEvent(PiConnEvent event) {
        super.onConnEvent(event);
        LogHelper.debug(TAG, "onConnEvent event=" + event);
        // Event types 4 and 5 clear the shared cover setup in memory only; other types get only
        // the base handling.
        switch (event.type) {
            case 5:
            case 4:
                clearCover();
                break;
        }
    }

    @SingleClick
    public void setLiveStart() {
        if (TextUtils.isEmpty(getCoverUrl())) {
            showError(context.getString(R.string.live_kwai_err_cover_none));
            return;
        }
        String uriStr = getCoverUrl();
        LogHelper.debug(TAG, "setLiveStart uri=" + uriStr);

        // An empty title falls back to the default title string; this same fallback is repeated in
        // startLive.
        final String title = TextUtils.isEmpty(getLiveTitle()) ?
                context.getString(R.string.live_kwai_default_title) : getLiveTitle();
        showLoading();
        // The cover string is used directly as a file path.
        File file = toFile(uriStr);

        if (KwaiCacheHelper.isTokenExpired()) {//accessToken过期，刷新一次
            KwaiAuthServiceHelper.refreshToken(KwaiCacheHelper.getRefreshToken(), new KwaiTokenCallback() {
                @Override
                public void onError(int code, String message) {
                    LogHelper.debug(TAG, "refreshToken onFailed code=" + code + " message=" + message);
                    hideLoading();
                    // 清理缓存
                    // Code -10001 signs out but keeps the cached token; any other code clears it.
                    if (code != -10001) {
                        // Other codes go through resetLiveSetup, which also clears the persisted
                        // title, cover and shop flag along with the Kwai cache.
                        resetLiveSetup();
                    } else {
                        loggedIn.set(false);
                        userName.set("");
                        clearCover();
                    }
                    showError(KwaiRespCallback.getErrorMessage(context, code));
                }

                @Override
                public void onSuccess(KwaiToken accessToken) {
                    // uploadCover reads the access token from KwaiCacheHelper when it is called,
                    // not from the token passed here.
                    uploadCover(title, isShopLive(), file);
                }
            });
        } else {
            uploadCover(title, isShopLive(), file);
        }
    }

    public File toFile(String str) {
        return new File(str);
    }

    /**
     * Requests a push URL using the cached token, title, shop flag, a literal true and the cover
     * file. Success stores the push URL and stream name, then chains into
     * applyTitleAndStart(true), so the live starts without another tap.
     */
    public final void uploadCover(String title, boolean shopLive, File file) {
        KwaiPushServiceHelper.getPushUrl(KwaiCacheHelper.getAccessToken(),
                title,
                shopLive,
                true, file, new KwaiRespCallback<FaceVerificationPushUrls>() {

                    @Override
                    public void onSuccess(FaceVerificationPushUrls faceVerificationPushUrls) {
                        hideLoading();
                        pushUrl = faceVerificationPushUrls.pushUrl;
                        KwaiCacheHelper.saveLiveStreamName(faceVerificationPushUrls.liveStreamName);
                        applyTitleAndStart(true);
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogHelper.debug(TAG, "onFailed code=" + code + " str=" + message);
                        hideLoading();
                        // Only limit-error codes have their message parsed as JSON verification
                        // data. A parse failure leaves the object null, which falls through to the
                        // generic error.
                        FaceVerificationPushUrls faceVerificationPushUrls = null;
                        if (KwaiRespCallback.isLimitError(code)) {
                            try {
                                faceVerificationPushUrls = new Gson().fromJson(message, FaceVerificationPushUrls.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The URL defaults to the Kwai-app link. The Kwai app is checked first,
                        // and only when it fails validation does a validated nebula app switch the
                        // URL to the nebula link.
                        if (faceVerificationPushUrls != null && faceVerificationPushUrls.getVerifyErrorCode() != null) {
                            String url = faceVerificationPushUrls.getEnvokeKwaiFaceVerifyUrl();
                            if (PlatformUtil.isPlatformAppValidated(context, "kwai_app")) {
                                url = faceVerificationPushUrls.getEnvokeKwaiFaceVerifyUrl();
                            } else if (PlatformUtil.isPlatformAppValidated(context, "nebula_app")) {
                                url = faceVerificationPushUrls.getEnvokeKsnebulaFaceVerifyUrl();
                            }
                            int verifyErrorCode = faceVerificationPushUrls.getVerifyErrorCode();
                            // A verify code of 0 offers a dialog with the verification URL; any
                            // other value shows an error with that code formatted into the
                            // message.
                            if (verifyErrorCode == 0) {
                                showFaceVerifyDialog(context.getString(R.string.live_kwai_err_face_verify_tip), url);
                            } else {
                                showError(String.format(context.getString(R.string.live_kwai_err_face_verify_err_tip), verifyErrorCode));
                            }
                        } else {
                            showError(KwaiRespCallback.getErrorMessage(context, code));
                        }
                    }
                });
    }


    /**
     * Unlike resetLiveSetup, this neither persists the cleared values nor notifies bindings, so
     * saved preferences keep the old cover, title and shop flag.
     */
    public void clearCover() {
        LogHelper.debug(TAG, "clearCover");
        coverUrl = "";
        shopLive = false;
        liveTitle = "";
    }

    /**
     * Goes through the setters so the cleared values are persisted and bound views are notified,
     * then wipes the Kwai cache, including the tokens.
     */
    public void resetLiveSetup() {
        loggedIn.set(false);
        userName.set("");
        setLiveTitle("");
        setCoverUrl("");
        setShopLive(false);
        KwaiCacheHelper.clearCache();
    }

    @Override
    public void startLive() {
        if (getView() != null) {
            getView().selectPlatform(platformId);
        }
        String title = TextUtils.isEmpty(getLiveTitle()) ?
                context.getString(R.string.live_kwai_default_title) : getLiveTitle();
        EventPoster.postStickyIfNotNull(new PiLiveEvent(platformId, pushUrl, getDefinition(), title));
        clearCover();
    }

    public void openKwaiApp(String url) {
        // Shows an error and returns when the app is not installed. A bad URL or an unhandled
        // intent is caught and only printed, so nothing visible happens.
        if (!KwaiAuthHelper.getInstance().isKwaiAppInstalled(context)) {
            showError(String.format(context.getString(R.string.view_share_not_install), context.getString(R.string.live_platform_kwai)));
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These getters read the shared statics, so they may return values set through another
     * instance.
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public boolean isShopLive() {
        return shopLive;
    }
}
