/*
 * Holds one live platform's settings for a bound view. refreshPlatformInfo asks the linker for the
 * platform info in the device's language code and hands the result to applyPlatformInfo.
 * applyPlatformInfo stores it, copies the title and push id into their own fields and notifies
 * data binding. Until then platformInfo is null, so the getters return null, 0 or false and
 * openDefinitionSetting does nothing. startLive announces the platform to the attached view and on
 * the event bus.
 */
package com.pi.pilot.go.ui.control.live.platform;

import android.content.Context;
import android.os.Bundle;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.LanguageUtils;
import com.pi.pilot.open.core.entity.PiLiveEvent;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import app.events.PlatformListener;

public abstract class BasePlatformViewModel<T extends PlatformListener> extends ControlBaseViewModel<T> {
    public final int platformId;
    /**
     * Default push key until applyPlatformInfo overwrites it with the platform's push id.
     */
    public String pushKey = "001";
    public String pushId;
    public String title;
    public PiLivePlatformInfo platformInfo;
    public boolean started = false;

    public BasePlatformViewModel(Context context, int platformId) {
        super(context);
        this.platformId = platformId;
    }

    /**
     * Used as the work step of refreshPlatformInfo, so its checked exceptions go to AsyncWork
     * instead of to a caller.
     */
    private PiLivePlatformInfo fetchPlatformInfo() throws WorkException, WorkException2 {
        String language = LanguageUtils.getLanguageCode(context);
        return linker.getLivePlatformInfo(platformId, language);
    }

    public String getDefinitionText() {
        return platformInfo == null ? null : platformInfo.definitionText;
    }

    public boolean isLogin() {
        return platformInfo != null && platformInfo.login;
    }

    public PiLivePlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    public int getPrivacy() {
        return platformInfo == null ? 0 : platformInfo.privacy;
    }

    public String getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public void openDefinitionSetting() {
        if (platformInfo != null) {
            context.startActivity(SetDefinitionActivity.createIntent(context, platformId, platformInfo.autoDefinition, platformInfo.definition));
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Does nothing when the linker is not ready; otherwise the loading indicator spans the fetch
     * and the result is applied in onComplete.
     */
    public void refreshPlatformInfo() {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(this::fetchPlatformInfo, new AsyncWork.ToastWorkCallback<PiLivePlatformInfo>() {
            @Override
            public void onComplete(PiLivePlatformInfo platformInfo) {
                applyPlatformInfo(platformInfo);
            }

            @Override
            public void onEnd() {
                BasePlatformViewModel.this.hideLoading();
            }

            @Override
            public void onStart() {
                BasePlatformViewModel.this.showLoading();
            }
        });
    }


    public void setStarted(boolean started) {
        this.started = started;
    }

    public void postLiveStartEvent(boolean start) {
        Bundle data = new Bundle();
        data.putBoolean("EVENT_BUS_LIVE_START_TAG", start);
        EventPoster.post(data);
    }

    /**
     * Each setter notifies data binding right after the field write.
     */
    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
        notifyPropertyChanged(85);
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
        notifyPropertyChanged(93);
    }

    public String getDefinition() {
        return platformInfo == null ? null : platformInfo.definition;
    }

    public void setTitle2(String title) {
        this.title = title;
        notifyPropertyChanged(113);
    }

    /**
     * Fields are written before the notifications so bound views read the new values; the last
     * four notifications have no matching setter in this class.
     */
    public void applyPlatformInfo(PiLivePlatformInfo platformInfo) {
        this.platformInfo = platformInfo;
        setTitle2(platformInfo.title);
        setPushId(platformInfo.pushId);
        setPushKey(platformInfo.pushId);
        notifyPropertyChanged(84);
        notifyPropertyChanged(17);
        notifyPropertyChanged(86);
        notifyPropertyChanged(60);
    }

    /**
     * The start event with false goes out first, then the view, if attached, selects this platform
     * and the PiLiveEvent is posted; login is false and definition null while platformInfo is
     * still null.
     */
    public void startLive() {
        postLiveStartEvent(false);
        if (getView() != null) {
            getView().selectPlatform(platformId);
        }
        boolean login = platformInfo != null && platformInfo.login;
        EventPoster.post(new PiLiveEvent(platformId, title, getDefinition(), pushId, login));
    }
}
