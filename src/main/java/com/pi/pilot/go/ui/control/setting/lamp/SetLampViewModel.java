/*
 * Exposes three LED switches of the linked camera (live, photo and video) as booleans read from
 * the LED state cached on the linker, and flips them through AsyncWork. Loading refreshes the
 * cached state from the device; each toggle writes the opposite of the current cached value.
 * Progress is shown on the attached LampView when work starts and hidden when it ends. The changed
 * binding property is notified only in onComplete, after the superclass callback.
 */
package com.pi.pilot.go.ui.control.setting.lamp;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiLed;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import lamp.LampView;

public class SetLampViewModel extends ControlBaseViewModel<LampView> {

    public SetLampViewModel(Context context) {
        super(context);
    }

    /**
     * A level above 0 counts as on; a missing linker or missing LED state reads as off.
     */
    public boolean isLiveLedOn() {
        return linker != null && linker.mLed != null && linker.mLed.ledLive > 0;
    }

    public boolean isPhotoLedOn() {
        return linker != null && linker.mLed != null && linker.mLed.ledPhoto > 0;
    }

    public boolean isVideoLedOn() {
        return linker != null && linker.mLed != null && linker.mLed.ledVideo > 0;
    }

    public void loadLedStatus() {
        if (!isLinkerReady()) return;

        AsyncWork.execute(linker::refreshLed, new AsyncWork.ToastWorkCallback<PiLed>() {

            @Override
            public void onComplete(PiLed value) {
                super.onComplete(value);
                // Notifies property id 0 after the fresh LED state is cached, while each toggle
                // notifies its own single id.
                notifyPropertyChanged(0);
            }

            @Override
            public void onEnd() {
                getView().hideProgress();
            }

            @Override
            public void onStart() {
                getView().showProgress();
            }

        });
    }

    public void toggleLiveLed() {
        if (!isLinkerReady()) return;

        // The target is fixed here from the cached state, before the work runs: ledLive 0 gives
        // isLiveLedOn false, so setLed(2, 1) is sent.
        final boolean isLiveOn = !isLiveLedOn();
        AsyncWork.execute(() -> setLiveLed(isLiveOn), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                notifyPropertyChanged(54);
            }

            @Override
            public void onEnd() {
                getView().hideProgress();
            }

            @Override
            public void onStart() {
                getView().showProgress();
            }

        });
    }

    public void togglePhotoLed() {
        if (!isLinkerReady()) return;

        final boolean isPhotoLedOn = !isPhotoLedOn();
        AsyncWork.execute(() -> setPhotoLed(isPhotoLedOn), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                notifyPropertyChanged(81);
            }

            @Override
            public void onEnd() {
                getView().hideProgress();
            }

            @Override
            public void onStart() {
                getView().showProgress();
            }

        });
    }

    public void toggleVideoLed() {
        if (!isLinkerReady()) return;

        final boolean isVideoLedOn = !isVideoLedOn();
        AsyncWork.execute(() -> setVideoLed(isVideoLedOn), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                notifyPropertyChanged(119);
            }

            @Override
            public void onEnd() {
                getView().hideProgress();
            }

            @Override
            public void onStart() {
                getView().showProgress();
            }

        });
    }

    /**
     * The first setLed argument picks the LED (2 for live, 0 for photo, 1 for video), and the
     * second is 1 for on or 0 for off. The Void return lets these fit AsyncWork as value-returning
     * work.
     */
    private Void setLiveLed(boolean value) throws WorkException, WorkException2 {
        linker.setLed(2, value ? 1 : 0);
        return null;
    }

    private Void setPhotoLed(boolean value) throws WorkException, WorkException2 {
        linker.setLed(0, value ? 1 : 0);
        return null;
    }

    private Void setVideoLed(boolean value) throws WorkException, WorkException2 {
        linker.setLed(1, value ? 1 : 0);
        return null;
    }

}
