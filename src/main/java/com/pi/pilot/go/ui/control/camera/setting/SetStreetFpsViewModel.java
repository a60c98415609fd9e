/*
 * Loads and changes the street-view frame rate of one camera mode through the shared linker, and
 * passes results to a StorageListView. loadStreetRates asks the linker to refresh its cached rate
 * list. On completion the getters read the current rate and the choice list straight from that
 * cache, so they return null until a refresh has filled it. changeStreetRate writes a new rate and
 * then tells the view to show its loading list. Both calls show progress when they start and hide
 * it when they end.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.List;

/**
 * 街景帧率
 */
public class SetStreetFpsViewModel extends ControlBaseViewModel<StorageListView> {
    /**
     * Fixed at construction and passed to every linker call, so fetches and writes target the same
     * mode.
     */
    public final int cameraMode;

    public SetStreetFpsViewModel(Context context, int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    public String getRate() {
        return linker == null || linker.mStreetRateList == null ? null : linker.mStreetRateList.rate;
    }

    public List<String> getGoogleRateList() {
        return linker == null || linker.mStreetRateList == null ? null : linker.mStreetRateList.googleratelist;
    }

    public final void loadStreetRates() {
        // Returns silently when the linker is not ready, so the view keeps whatever it already
        // shows.
        if (!isLinkerReady()) return;
        AsyncWork.execute(this::fetchStreetRateList, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onEnd() {
                hideProgress();
            }

            @Override
            public void onComplete(Void s) {
                // data binding property ids
                notifyPropertyChanged(34);
                // Id 33 is also the one changeStreetRate notifies after a write.
                notifyPropertyChanged(33);
                if (getView() != null) {
                    getView().showStorageList(getGoogleRateList());
                }
            }
        });
    }

    public void reloadStreetRates() {
        loadStreetRates();
    }

    private Void fetchStreetRateList() throws WorkException, WorkException2 {
        linker.refreshStreetRateList(cameraMode);
        return null;
    }

    public void changeStreetRate(String value) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> applyStreetRate(value), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onEnd() {
                hideProgress();
            }

            @Override
            public void onComplete(Void s) {
                // Only id 33 is refreshed here; the rate list is not fetched again after the
                // write.
                notifyPropertyChanged(33);
                if (getView() != null) {
                    getView().showLoadingList();
                }
            }
        });
    }

    /**
     * Returns null only to fit the Void-returning work that AsyncWork.execute takes.
     */
    private Void applyStreetRate(String value) throws WorkException, WorkException2 {
        linker.setStreetRate(cameraMode, value);
        return null;
    }
}
