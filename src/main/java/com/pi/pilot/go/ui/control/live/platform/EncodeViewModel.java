/*
 * Saves the encode option chosen in EncodeActivity to the device for one platform and reports back
 * once it is stored. selectOption runs the linker call through AsyncWork with a loading indicator.
 * Only on completion does it record the option and call the view's onClick, which makes the
 * activity re-read getSelectedOption.
 */
package com.pi.pilot.go.ui.control.live.platform;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import app.events.ClickListener;

public class EncodeViewModel extends ControlBaseViewModel<ClickListener> {
    public final int platformId;
    /**
     * Null until the first save completes; the activity only reads it from onClick.
     */
    public String selectedOption;

    public EncodeViewModel(Context context, int platformId) {
        super(context);
        this.platformId = platformId;
    }

    private Void saveLiveOption(String option) throws WorkException, WorkException2 {
        linker.setLiveOptions(platformId, option);
        return null;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void selectOption(String option) {
        // When the linker is not ready nothing is saved and the view is not told, so the list
        // keeps its old highlight.
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> saveLiveOption(option), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                setSelectedOption(option);
                EncodeViewModel.this.notifyViewRefresh();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                EncodeViewModel.this.hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                EncodeViewModel.this.showLoading();
            }
        });
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public final void notifyViewRefresh() {
        if (getView() != null) {
            getView().onClick();
        }
    }
}
