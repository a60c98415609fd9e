/*
 * Backs the street-view settings screen of one camera mode. It loads the street frame rate, the
 * street-view delay and the camera options from the linker, exposes them to data binding, and
 * opens sub-screens to edit each. refreshAll shows progress and then starts two chains: street
 * rates followed by the delay, and the camera options. Rate and delay values are read straight
 * from the linker's cache through getters, while the storage part is copied into observable
 * fields. Only the end of the delay load hides the progress.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;

import app.ui.base.DialogCallback;
import com.pi.pilot.go.ui.control.camera.CameraSettingKeys;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiCameraOptions;
import com.pi.pilot.open.core.entity.PiDelay;
import com.pi.pilot.open.core.entity.PiStoragePartBean;
import com.pi.pilot.open.core.entity.PiStreetRateList;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * 街景设置界面控制
 */
public class StreetSettingViewModel extends ControlBaseViewModel<DialogCallback> {
    public static final String TAG = StreetSettingViewModel.class.getSimpleName();

    public final int cameraMode;

    public final ObservableField<String> storagePart = new ObservableField<>("");
    public final ObservableField<Boolean> hasStoragePartSupport = new ObservableField<>(false);

    /**
     * Kept from the last options load; openStoragePartSetting needs it and does nothing while it
     * is null.
     */
    public PiCameraOptions.Option selectedOption;

    public StreetSettingViewModel(Context context, int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    public int getDelayVideoStreetView() {
        // Reads 0 until a delay has been loaded.
        return linker == null || linker.mDelay == null ? 0 : linker.mDelay.delayvideo_street_view;
    }
    public String getStreetRate() {
        return linker == null || linker.mStreetRateList == null ? null : linker.mStreetRateList.rate;
    }

    public final void loadCameraOptions() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(this::fetchCameraOptions, new AsyncWork.ToastWorkCallback<PiCameraOptions>() {

            @Override
            public void onComplete(PiCameraOptions piOptions) {
                super.onComplete(piOptions);
                LogHelper.log(TAG, "getCameraOptions,onComplete,piOptions:" + piOptions);
                if (piOptions != null && piOptions.getOptions() != null) {
                    selectedOption = piOptions.getOptions();
                    String videoStreetPart = selectedOption.getVideoStreetViewSelectPart();
                    // Shows the raw selected value first; the loop below may replace it with a
                    // display name.
                    storagePart.set(videoStreetPart);
                    List<PiStoragePartBean> stereoStoragePartList = selectedOption.getVideoStreetViewStoragePartSupport();
                    // Support is true only when the part list exists and is non-empty.
                    hasStoragePartSupport.set(stereoStoragePartList != null && !stereoStoragePartList.isEmpty());
                    // A part whose value equals the selected one puts its name in place of the raw
                    // value. For example, selected "A" and a part with value "A" and name "Card"
                    // shows "Card". The loop does not stop at a match, so the last match wins.
                    if (!TextUtils.isEmpty(videoStreetPart) && stereoStoragePartList != null && !stereoStoragePartList.isEmpty()) {
                        for (PiStoragePartBean partBean : stereoStoragePartList) {
                            if (!TextUtils.isEmpty(partBean.value) && TextUtils.equals(partBean.value, videoStreetPart)) {
                                storagePart.set(partBean.name);
                            }
                        }
                    }
                }
            }

        });
    }

    private PiCameraOptions fetchCameraOptions() throws WorkException, WorkException2 {
        // The set of option keys requested depends on the mode through CameraSettingKeys.
        return linker.getCameraOptionsCompat(CameraSettingKeys.getKeys(cameraMode));
    }

    public void openSetDelayTime() {
        context.startActivity(SetDelayTimeActivity.createIntent(context, cameraMode));
    }
    public void openSetStreetFps() {
        context.startActivity(SetStreetFpsActivity.createIntent(context, cameraMode));
    }

    public void openStoragePartSetting() {
        if (selectedOption != null) {
            context.startActivity(SetStoragePartActivity.createIntent(context, selectedOption, cameraMode));
        }
    }

    public void refreshAll() {
        // Progress goes up once for both chains; loadDelay's onEnd is what hides it.
        if (isLinkerReady()) showProgress();
        loadStreetRates();
        loadCameraOptions();
    }

    public final void loadDelay() {
        if (!isLinkerReady()) return;
        // The refreshed delay passed to the callback is not used; getDelayVideoStreetView reads
        // the linker's cache instead.
        AsyncWork.execute(linker::refreshDelay, new AsyncWork.ToastWorkCallback<PiDelay>() {
            @Override
            public void onEnd() {
                // data binding property id
                notifyPropertyChanged(20);
                // Only this chain hides progress; the options load never calls hideProgress.
                hideProgress();
            }
        });
    }
    public final void loadStreetRates() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(this::fetchStreetRates, new AsyncWork.ToastWorkCallback<PiStreetRateList>() {
            @Override
            public void onEnd() {
                super.onEnd();
                notifyPropertyChanged(33);
                // Started from onEnd, so the delay load waits until the rate load is over.
                loadDelay();
            }
        });
    }

    private PiStreetRateList fetchStreetRates() throws WorkException, WorkException2 {
        // The callback ignores this returned list; binding reads the rate through getStreetRate.
        return linker.refreshStreetRateList(cameraMode);
    }
}
