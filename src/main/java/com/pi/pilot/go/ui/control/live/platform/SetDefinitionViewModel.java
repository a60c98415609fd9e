/*
 * Holds the state for the live definition screen and talks to the camera through the inherited
 * linker. Each remote action first checks isLinkerReady, then runs a blocking linker call through
 * AsyncWork, with loading shown between onStart and onEnd. On success it stores the result, fires
 * notifyPropertyChanged for the bound layout and, where the list or definition changed, calls
 * updateView so the activity's onReady refreshes the adapter. Every linker call that takes a
 * platform receives getPlatformType() rather than the raw id. Toggling auto definition chains into
 * refreshPlatformInfo, so the current definition is reread after the switch.
 */
package com.pi.pilot.go.ui.control.live.platform;

import android.content.Context;
import android.text.TextUtils;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.LanguageUtils;
import com.pi.pilot.open.client.utils.PiOscCheckVersion;
import com.pi.pilot.open.core.entity.PiLiveDefinitionList;
import com.pi.pilot.open.core.entity.PiLiveOptions;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.entity.PiSessionEntity;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import app.events.ReadyListener;
import com.pi.pilot.core.media.util.LogHelper;

public class SetDefinitionViewModel extends ControlBaseViewModel<ReadyListener> {
    public static final String TAG = SetDefinitionViewModel.class.getSimpleName();

    /**
     * Null until loadDefinitionList completes. Its definition field is the value the rows compare
     * against to decide which one is selected.
     */
    public PiLiveDefinitionList definitionList;
    public PiLiveOptions liveOptions;
    public boolean autoDefinition;
    public String selectedDefinition;
    public int platformId;

    public SetDefinitionViewModel(Context context, int platformId, boolean autoDefinition) {
        super(context);
        this.autoDefinition = autoDefinition;
        this.platformId = platformId;
    }

    /**
     * Returns false when there is no linker or no session. Otherwise it returns the result of
     * comparing the session's firmwareVersion against "5017" with PiOscCheckVersion.checkVersion.
     */
    public boolean isFirmwareSupported() {
        if (linker != null) {
            PiSessionEntity mSessionEntity = linker.mSessionEntity;
            if (mSessionEntity != null) {
                return PiOscCheckVersion.checkVersion("5017", mSessionEntity.firmwareVersion);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns null before the list is loaded, so no row is selected and isPanoramicDefinition
     * gives false.
     */
    public String getDefinition() {
        if (definitionList != null) {
            return definitionList.definition;
        }
        return null;
    }

    public PiLiveDefinitionList getCurrentDefinitionList() {
        return this.definitionList;
    }

    public void loadLiveOptions() {
        // This local shadows the field with the mapped id. Example: platformId 5 becomes 0, passes
        // the check below, and reads the RTMP encode.
        int platformId = getPlatformType();
        // Live options are only read for platforms 0 and 4 on supported firmware
        if ((platformId != 0 && platformId != 4) || !isFirmwareSupported()) {
            return;
        }

        if (!isLinkerReady()) {
            return;
        }

        // platformId is the effectively final local, so the lambda and the callback both see the
        // mapped value.
        AsyncWork.execute(() -> getLiveOptions(platformId), new AsyncWork.ToastWorkCallback<PiLiveOptions>() {
            @Override
            public void onStart() {
                super.onStart();
                SetDefinitionViewModel.this.showLoading();
            }

            @Override
            public void onComplete(PiLiveOptions result) {
                super.onComplete(result);
                liveOptions = result;
                // Id 0 (which includes a mapped 5) takes the RTMP encode; the only other id that
                // reaches here, 4, takes the self encode.
                if (platformId == 0) {
                    applySelectedDefinition(liveOptions.getOption().getRtmpEncode());
                } else {
                    applySelectedDefinition(liveOptions.getOption().getSelfEncode());
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                SetDefinitionViewModel.this.hideLoading();
            }
        });
    }

    /**
     * Runs on AsyncWork's worker. Exceptions thrown here go to the callback instead of onComplete.
     */
    private PiLiveOptions getLiveOptions(int platform) throws WorkException, WorkException2 {
        return linker.getLiveOptions(platform);
    }

    // Platform 5 is addressed as platform 0 on the camera
    public final int getPlatformType() {
        if (platformId == 5) {
            return 0;
        }
        return platformId;
    }

    public void openBitrateList() {
        context.startActivity(BitrateListActivity.newIntent(context, platformId));
    }

    public void openEncode() {
        // Passes the last options stored by loadLiveOptions and the unmapped platformId.
        context.startActivity(EncodeActivity.newIntent(context, liveOptions, platformId));
    }

    /**
     * Only these six exact strings count as true; the "#2" suffix is part of the value compared.
     * Null or empty gives false.
     */
    public boolean isPanoramicDefinition() {
        String definition = getDefinition();
        if (!TextUtils.isEmpty(definition) && (TextUtils.equals("1280*640", definition)
                || TextUtils.equals("1920*960", definition)
                || TextUtils.equals("2560*1280", definition)
                || TextUtils.equals("3520*2200", definition)
                || TextUtils.equals("3840*1920#2", definition)
                || TextUtils.equals("3840*1920", definition))
        ) {
            return true;
        }

        return false;
    }

    public void loadDefinitionList() {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> getLiveDefinitionList(), new AsyncWork.ToastWorkCallback<PiLiveDefinitionList>() {
            @Override
            public void onComplete(PiLiveDefinitionList result) {
                // Replaces the whole list object. The activity receives it through onReady and may
                // filter its arrays in place.
                definitionList = result;
                notifyPropertyChanged(53);
                notifyPropertyChanged(101);
                updateView();
            }

            @Override
            public void onStart() {
                SetDefinitionViewModel.this.showLoading();
            }

            @Override
            public void onEnd() {
                SetDefinitionViewModel.this.hideLoading();
            }
        });
    }

    /**
     * Only the attached ReadyListener is told; after detachView there is nothing to notify.
     */
    public final void updateView() {
        if (getView() != null) {
            getView().onReady();
        }
    }

    private PiLiveDefinitionList getLiveDefinitionList() throws WorkException, WorkException2 {
        // Sends the mapped platform and the context's language code.
        return linker.getLiveDefinitionList(getPlatformType(), LanguageUtils.getLanguageCode(context));
    }

    public final void refreshPlatformInfo() {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> getLivePlatformInfo(), new AsyncWork.ToastWorkCallback<PiLivePlatformInfo>() {
            @Override
            public void onEnd() {
                SetDefinitionViewModel.this.hideLoading();
            }

            @Override
            public void onStart() {
                SetDefinitionViewModel.this.showLoading();
            }

            @Override
            public void onComplete(PiLivePlatformInfo result) {
                // The result is dropped when no list has been loaded yet, because there is nothing
                // to hold the definition.
                if (definitionList != null) {
                    definitionList.definition = result.definition;
                    notifyPropertyChanged(17);
                    notifyPropertyChanged(101);
                    updateView();
                }
            }
        });
    }

    private PiLivePlatformInfo getLivePlatformInfo() throws WorkException, WorkException2 {
        return linker.getLivePlatformInfo(getPlatformType(), LanguageUtils.getLanguageCode(context));
    }


    public void setDefinition(String definition) {

        if (!isLinkerReady()) {
            return;
        }

        // The local list is updated only in onComplete. On failure, definitionList.definition
        // keeps its old value, so the previous row stays selected.
        AsyncWork.execute(() -> setLiveDefinition(definition), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                LogHelper.log(TAG, "refreshPlatformInfo,onComplete");
                if (definitionList != null) {
                    definitionList.definition = definition;
                    notifyPropertyChanged(17);
                    notifyPropertyChanged(101);
                    updateView();
                }
            }

            @Override
            public void onError(String errorCode, String errorDetail, String message) {
                super.onError(errorCode, errorDetail, message);
                LogHelper.log(TAG, "refreshPlatformInfo,onError");

            }

            @Override
            public void onStart() {
                SetDefinitionViewModel.this.showLoading();
            }

            @Override
            public void onEnd() {
                SetDefinitionViewModel.this.hideLoading();

            }
        });
    }

    /**
     * Returns null only to fit AsyncWork's result type.
     */
    private Void setLiveDefinition(String definition) throws WorkException, WorkException2 {
        linker.setLiveDefinition(getPlatformType(), definition);
        return null;
    }

    /**
     * Stores the encode value read from the live options and notifies its binding property. It
     * does not touch definitionList.
     */
    public final void applySelectedDefinition(String selectedDefinition) {
        this.selectedDefinition = selectedDefinition;
        notifyPropertyChanged(24);
    }

    public void toggleAutoDefinition() {
        if (!isLinkerReady()) {
            return;
        }
        // Captured before the async call, while the field is flipped only on success. Example:
        // false sends true, and the field becomes true once the camera accepts it.
        final boolean enabled = !autoDefinition;
        AsyncWork.execute(() -> setLiveAutoDefinition(enabled), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                autoDefinition = enabled;
                notifyPropertyChanged(3);
                // Rereads platform info so the list's definition reflects what the camera uses
                // after the switch.
                refreshPlatformInfo();
            }

            @Override
            public void onStart() {
                SetDefinitionViewModel.this.showLoading();
            }

            @Override
            public void onEnd() {
                SetDefinitionViewModel.this.hideLoading();
            }
        });
    }

    private Void setLiveAutoDefinition(boolean autoDefinition) throws WorkException, WorkException2 {
        linker.setLiveAutoDefinition(getPlatformType(), autoDefinition);
        return null;
    }


}
