/*
 * Fetches and sets the time-lapse interval of one camera mode through the linker and reports to an
 * OptionListView. loadTimeLapseTimes refreshes the linker's cached list, then notifies two binding
 * ids and hands the choice list to the view. The getters read that cache and return null before
 * the first refresh. changeLapseTime writes a value, notifies id 95 again and asks the view to
 * re-bind its rows.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.List;

/**
 * 延时摄影时间
 */
public class SetTimeLapseViewModel extends ControlBaseViewModel<OptionListView> {
    public final int cameraMode;

    public SetTimeLapseViewModel(Context context, int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    public String getTimeLapseTime() {
        // Null when the linker or its cached list is missing, which leaves no row selected in the
        // activity's list.
        return linker == null || linker.mTimeLapseList == null ? null : linker.mTimeLapseList.timeLapseTimes;
    }

    public List<String> getTimeLapseTimeList() {
        return linker == null || linker.mTimeLapseList == null ? null : linker.mTimeLapseList.timeLapseTimeList;
    }

    public final void loadTimeLapseTimes() {
        // Does nothing when the linker is not ready, so the list keeps its previous rows.
        if (!isLinkerReady()) return;
        AsyncWork.execute(this::fetchTimeLapseTimes, new AsyncWork.ToastWorkCallback<Void>() {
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
                notifyPropertyChanged(112);
                notifyPropertyChanged(95);
                if (getView() != null) {
                    getView().showOptionList(getTimeLapseTimeList());
                }
            }
        });
    }

    public void reloadTimeLapse() {
        loadTimeLapseTimes();
    }

    private Void fetchTimeLapseTimes() throws WorkException, WorkException2 {
        linker.refreshTimeLapseTimeList(cameraMode);
        return null;
    }

    public void changeLapseTime(String value) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> applyLapseTime(value), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                // A change starts by showing the view's loading state rather than calling
                // showProgress, while its end still calls hideProgress.
                getView().showLoading();
            }

            @Override
            public void onEnd() {
                hideProgress();
            }

            @Override
            public void onComplete(Void s) {
                // Reuses id 95 from the load path; id 112 is not notified again, and the choice
                // list is not fetched again.
                notifyPropertyChanged(95);
                if (getView() != null) {
                    getView().hideLoadingList();
                }
            }
        });
    }

    /**
     * The Void return only fits the work shape AsyncWork.execute takes; the linker performs the
     * write.
     */
    private Void applyLapseTime(String value) throws WorkException, WorkException2 {
        linker.setLapseTime(cameraMode, value);
        return null;
    }
}
