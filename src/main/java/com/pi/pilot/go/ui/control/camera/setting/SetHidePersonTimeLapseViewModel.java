/*
 * Holds the fixed delay choices and the current selection for one hide-person timer option. A
 * change goes to the camera on a background task. Only after success is the new value stored, the
 * view asked to rebind, and a PiQryBean event posted for other screens. The loading hooks wrap the
 * request so the activity can ignore taps in the meantime.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.core.annotation.PiOptions;
import com.pi.pilot.open.core.entity.PiQryBean;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetHidePersonTimeLapseViewModel extends ControlBaseViewModel<SettingToggleView> {
    /**
     * The offered choices, in display order.
     */
    public final Integer[] delayOptions = {3, 5, 10};
    /**
     * This holds the starting value from the Intent. For example, 10 highlights the third row, and
     * 7 would match no row.
     */
    public int selectedDelay = 0;

    public SetHidePersonTimeLapseViewModel(Context context, int timeLapseValue) {
        super(context);
        selectedDelay = timeLapseValue;
    }

    public List<Integer> getDelayOptions() {
        // Builds a new list on each call, so changes a caller makes do not reach delayOptions.
        List<Integer> list = new ArrayList<>(delayOptions.length);
        Collections.addAll(list, delayOptions);
        return list;
    }

    public int getSelectedDelay() {
        return selectedDelay;
    }


    /**
     * 修改延时时间
     *
     * @param newValue 延时时间
     */
    public void changeDelay(@PiOptions String timeLapseType, int newValue) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> applyDelay(timeLapseType, newValue),
                new AsyncWork.ToastWorkCallback<Void>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        onLoadStart();
                    }

                    @Override
                    public void onComplete(Void result) {
                        // Set only after setCameraQryDelayTime returned. The view then rebinds,
                        // and the posted PiQryBean is the event type
                        // SetHidePersonViewModel.onTimeLapseChanged subscribes to.
                        setSelectedDelay(newValue);
                        if (getView() != null) {
                            getView().refreshSettingItems();
                        }
                        EventPoster.post(new PiQryBean());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        onLoadEnd();
                    }
                });
    }

    private Void applyDelay(String timeLapseType, int newValue) throws WorkException, WorkException2 {
        linker.setCameraQryDelayTime(timeLapseType, newValue);
        return null;
    }

    public final void setSelectedDelay(int selectedDelay) {
        this.selectedDelay = selectedDelay;
    }
}
