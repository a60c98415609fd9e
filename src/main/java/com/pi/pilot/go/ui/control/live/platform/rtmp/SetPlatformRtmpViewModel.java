/*
 * Edits and stores the RTMP push address for one live platform as an address field plus a
 * stream-key field, both bound to the UI. Incoming text from the platform info, the QR scanner or
 * manual edits is passed through normalizeAddress, which joins the two parts into one URL. It then
 * either splits that URL at its last slash or keeps it whole, depending on the RTMP_FORMAT switch.
 * validateAndSave writes the joined URL to the device asynchronously and can then start the live
 * stream. Keyboard-close events trigger the same normalize-and-save path.
 */
package com.pi.pilot.go.ui.control.live.platform.rtmp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.message.MessageListener;
import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import com.pi.pilot.go.event.LiveBean;
import com.pi.pilot.go.ui.control.live.platform.BasePlatformViewModel;
import com.pi.pilot.go.ui.lookLive.RtmpFormatActivity;
import com.pi.pilot.go.ui.lookLive.UrlUtils;
import com.pi.pilot.go.ui.lookLive.zxing.activity.CaptureActivity;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.client.utils.PiOscCheckVersion;
import com.pi.pilot.open.core.entity.PiCloseKeyBroad;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import com.pi.pilot.core.media.util.LogHelper;
import prefs.FeatureSwitch;

public class SetPlatformRtmpViewModel extends BasePlatformViewModel<MessageListener> {

    public static final String TAG = "SetPlatformRtmpViewModel";

    /**
     * Display mode read from the RTMP_FORMAT switch; 1 means split into address plus stream key,
     * any other value keeps the whole URL in address.
     */
    public ObservableField<Integer> format = new ObservableField<>(0);
    public ObservableField<String> address = new ObservableField<>("");  // rtmp地址
    public ObservableField<String> streamKey = new ObservableField<>(""); // streamKey

    public SetPlatformRtmpViewModel(Context context, int platform) {
        super(context, platform);
        format.set(FeatureSwitch.getInt("RTMP_FORMAT", 0));
    }

    @Override
    public void applyPlatformInfo(PiLivePlatformInfo info) {
        super.applyPlatformInfo(info);

        // 纯粹的 rtmp URL 为前缀，或者 streamKey 总是为后缀
        String baseAddress = info.title;
        // Both fields are cleared first, so nothing from a previously shown platform survives.
        address.set("");
        streamKey.set("");
        if (TextUtils.isEmpty(baseAddress) || baseAddress.contains("gifshow")) {
            // Saves the just-cleared fields, so an empty or excluded title replaces whatever title
            // the device had stored.
            validateAndSave(false);
        } else {
            if (!TextUtils.isEmpty(baseAddress) && UrlUtils.isRtmpUrl(baseAddress)) {
                address.set(baseAddress);
                // The stream key is empty here, so normalizing only reformats the address, and may
                // split it when format is 1.
                normalizeAddress();
            } else { // 一般地址
                address.set(baseAddress);
                streamKey.set("");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Persists the current fields on teardown without starting the live stream.
        validateAndSave(false);
    }

    public boolean isFirmwareSupported() {
        return linker != null && linker.mSessionEntity != null && PiOscCheckVersion.checkVersion("5045", linker.mSessionEntity.firmwareVersion);
    }

    public void normalizeAddress() {
        // The switch is re-read on every call, so a format change takes effect at the next
        // normalize.
        format.set(FeatureSwitch.getInt("RTMP_FORMAT", 0));
        String url = address.get();
        int lastSlash = url.lastIndexOf("/");

        if (!UrlUtils.isRtmpUrl(url))
            return;

        // 1. 以 '/' 结尾
        // 2. streamKey 以 '/' 开头
        // 3. 协议头之后没有 '/'
        if (url.endsWith("/") || streamKey.get().startsWith("/") || lastSlash < 7) {
            url = joinUrl(url, streamKey.get());
        } else if (!TextUtils.isEmpty(streamKey.get().trim())) {
            url = joinUrl(url.trim() + "/", streamKey.get());
        }

        if (format.get() == 1) {
            splitUrl(url);
        } else {
            address.set(url);
            streamKey.set("");
        }
    }

    public void validateAndSave(final boolean loadingOnStart) {
        if (!isLinkerReady()) return;
        // The URL is captured before the background work, so later edits to the fields do not
        // change what gets saved.
        final String url = joinUrl(address.get(), streamKey.get());

        AsyncWork.execute(() -> saveLiveTitle(url), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                setLoadingOnStart(loadingOnStart);
                if (loadingOnStart) {
                    showProgressDialog();
                }
            }

            @Override
            public void onComplete(Void unused) {
                // The cached title is updated only after the device accepted the save.
                title = url;

                if (loadingOnStart) {
                    // The live stream starts only after a successful save, so it uses the stored
                    // URL.
                    startLive();
                }
            }

            @Override
            public void onEnd() {
                if (loadingOnStart) {
                    hideProgressDialog();
                }
                setLoadingOnStart(false);
            }
        });
    }

    private Void saveLiveTitle(String url) throws WorkException, WorkException2 {
        linker.setLiveTitle(platformId, url);
        return null;
    }

    /**
     * Trims both parts and concatenates them with no separator; callers must supply any "/"
     * themselves.
     */
    public final String joinUrl(String url, String key) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(url)) {
            sb.append(url.trim());
        }
        if (!TextUtils.isEmpty(key)) {
            sb.append(key.trim());
        }
        return UrlUtils.normalizeScheme(sb.toString());
    }

    public final void splitUrl(String url) {
        int lastSlash = url.lastIndexOf("/");

        if (lastSlash < url.length() - 1 && lastSlash > 7) {

            // 如果结尾没有 '/' ，则从最后一个 '/' 开始到最后都算 Stream Key
            String sk = url.substring(lastSlash + 1);
            streamKey.set(sk);

            // 舍去 streamKey 后的地址
            String addr = url.substring(0, lastSlash + 1);
            address.set(addr);
        } else {
            address.set(url);
            streamKey.set("");
        }
    }

    @SingleClick
    public void changeFormat() {
        // Posting the keyboard-close event first lets setTitle below save pending edits before the
        // new screen opens.
        EventPoster.post(new PiCloseKeyBroad());
        context.startActivity(new Intent(context, RtmpFormatActivity.class));
    }

    @SingleClick
    public void goAuthorization() {
        if (platformInfo == null) {
            return;
        }
        if (context == null) {
            return;
        }
        String login = "";
        String password = "";
        if (!TextUtils.isEmpty(platformInfo.token)) {
            // The token is split at its first ";", so "user;pw" gives login "user" and password
            // "pw". A token with no ";" or starting with ";" leaves both empty.
            int index = platformInfo.token.indexOf(";");
            if (index > 0) {
                login = platformInfo.token.substring(0, index);
                password = platformInfo.token.substring(index + 1);
            }
        }
        SetAuthorizedActivity.Companion companion = SetAuthorizedActivity.Companion;
        context.startActivity(companion.createIntent(context, platformInfo.login, login, password));
    }

    @SingleClick
    public void goScan() {
        EventPoster.post(new PiCloseKeyBroad());
        context.startActivity(CaptureActivity.createIntent(context, false));
    }

    @SingleClick
    public void setLiveStart() {
        String url = joinUrl(address.get(), streamKey.get());
        // The RTMP check runs on the joined URL before anything is saved; on failure only an error
        // message is shown.
        if (!TextUtils.isEmpty(url) && UrlUtils.isRtmpUrl(url)) {
            validateAndSave(true);
        } else if (getView() != null) {
            getView().showMessage(context.getString(R.string.live_error_address_format_tips));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTitle(PiCloseKeyBroad broad) {
        // Skipped once live has started, so closing the keyboard cannot overwrite the URL in use.
        if (!isStarted()) {
            normalizeAddress();
            validateAndSave(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTitleFromScanner(LiveBean liveBean) {
        LogHelper.info(TAG, "setTitleFromScanner");
        address.set(liveBean.liveUrl);
        // A scanned URL replaces both fields, and normalizing may then split it again according to
        // the format.
        streamKey.set("");
        normalizeAddress();
        validateAndSave(false);
    }
}
