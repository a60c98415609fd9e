/*
 * Manages the device's own live-stream settings: the push ID and the streaming protocol.
 * refreshPlatformInfo loads the current and supported protocols from the device in the background
 * and fills the bound fields. If no protocol is set yet, it writes the first supported one.
 * saveSettings stores the push ID and can then start live. It runs when the start button is
 * pressed and whenever the keyboard-close event arrives before live has started. All device calls
 * wait for isLinkerReady and show a progress dialog while they run.
 */
package com.pi.pilot.go.ui.control.live.platform.self;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.basic.utils.SingleClick;
import com.pi.pilot.go.ui.control.live.platform.BasePlatformViewModel;
import app.events.PlatformListener;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiCloseKeyBroad;
import com.pi.pilot.open.core.entity.PiLiveOptions;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import com.pi.pilot.core.media.util.LogHelper;

/**
 * 封装对机器自身直播的设置
 */
public class SetPlatformSelfViewModel extends BasePlatformViewModel<PlatformListener> {

    public static final String TAG = "SetPlatformSelfViewModel";

    /**
     * Stays null until options load, and openProtocolSettings does nothing until then.
     */
    public PiLiveOptions.Option option;
    public final ObservableField<String> protocol = new ObservableField<>("");
    public final ObservableField<Boolean> protocolSupported = new ObservableField<>(false);

    public SetPlatformSelfViewModel(Context context, int platform) {
        super(context, platform);
    }

    public void openProtocolSettings() {
        if (option != null) {
            context.startActivity(SetProtocolActivity.createIntent(context, option));
        }
    }

    @Override
    public void refreshPlatformInfo() {
        super.refreshPlatformInfo();

        LogHelper.info(TAG, "refreshPlatformInfo");
        AsyncWork.execute(this::loadLiveOptions, new AsyncWork.ToastWorkCallback<PiLiveOptions>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onComplete(PiLiveOptions piLiveOptions) {
                if (piLiveOptions != null) {
                    option = piLiveOptions.getOption();
                    if (option != null) {
                        String s = option.selfProtocol;
                        String[] supported = option.selfProtocolSupport;

                        // Support is flagged whenever the array exists, even if it is empty.
                        protocolSupported.set(supported != null);
                        if (TextUtils.isEmpty(s) && supported != null && supported.length > 0) {
                            s = option.selfProtocolSupport[0];

                            // The field is not set directly here; setProtocol updates it only
                            // after the device has stored the value.
                            setProtocol(s);
                        } else {
                            protocol.set(s);
                        }
                    }
                }
            }

            @Override
            public void onEnd() {
                hideProgressDialog();
            }
        });
    }

    public void saveSettings(final boolean loadingOnStart) {
        // The default push ID is assigned before the linker check, so it remains even when saving
        // is skipped.
        if (TextUtils.isEmpty(pushId)) {
            pushId = "001";
        }
        if (!isLinkerReady()) return;

        AsyncWork.execute(this::saveLivePushId, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                setLoadingOnStart(loadingOnStart);

                showProgressDialog();
            }

            @Override
            public void onComplete(Void unused) {
                if (loadingOnStart) {
                    // Live starts only after the push ID has been stored.
                    startLive();
                }
                setPushKey(pushId);
            }

            @Override
            public void onEnd() {
                hideProgressDialog();
                setLoadingOnStart(false);
            }
        });
    }

    private Void saveLivePushId() throws WorkException, WorkException2 {
        linker.setLivePushID(pushId, platformId);
        return null;
    }

    private PiLiveOptions loadLiveOptions() throws WorkException, WorkException2 {
        // The first key reads the current protocol and the second reads the supported list,
        // matching selfProtocol and selfProtocolSupport.
        return linker.getLiveOptions("_live$self$protocol", "_live$self$protocolSupport");
    }

    public final void setProtocol(final String protocol) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> saveProtocol(protocol), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onComplete(Void value) {
                // The parameter shadows the field, so the field is qualified. After a failed save
                // the old protocol stays displayed.
                SetPlatformSelfViewModel.this.protocol.set(protocol);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideProgressDialog();
            }
        });
    }

    private Void saveProtocol(final String protocol) throws WorkException, WorkException2 {
        linker.setLiveOptions("_live$self$protocol", protocol);
        return null;
    }

    @SingleClick
    public void setLiveStart() {
        saveSettings(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTitle(PiCloseKeyBroad broad) {
        // Unsaved settings are written when the keyboard closes, but only while live has not
        // started.
        if (!isStarted()) {
            saveSettings(false);
        }
    }
}
