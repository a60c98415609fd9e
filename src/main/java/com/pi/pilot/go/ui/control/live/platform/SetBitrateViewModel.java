/*
 * Holds the bitrate list for one platform and definition and reads or writes it through the
 * inherited linker. Loading and saving each run through AsyncWork, wrapped in startLoading and
 * finishLoading. Each does nothing when the linker is not ready. After either succeeds, it
 * notifies bound views and calls the view's onError so the list is redrawn.
 */
package com.pi.pilot.go.ui.control.live.platform;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiLiveBitrateList;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import app.events.ErrorListener;

public class SetBitrateViewModel extends ControlBaseViewModel<ErrorListener> {
    public int platformId;
    public String definition;
    public PiLiveBitrateList bitrateList;

    public SetBitrateViewModel(Context context, int platformId, String definition) {
        super(context);
        this.platformId = platformId;
        this.definition = definition;
    }

    /**
     * Runs as the AsyncWork task. Both this and saveBitrate send the mapped id from
     * getRequestPlatformId, so loading and saving address the same platform.
     */
    private PiLiveBitrateList fetchBitrateList() throws WorkException, WorkException2 {
        return linker.getLiveBitrateList(getRequestPlatformId(), definition);
    }

    private Void saveBitrate(String bitrate) throws WorkException, WorkException2 {
        linker.setLiveBitrate(getRequestPlatformId(), definition, bitrate);
        return null;
    }

    /**
     * Null until a list has loaded.
     */
    public String getSelectedBitrate() {
        return bitrateList != null ? bitrateList.bitrate : null;
    }

    public PiLiveBitrateList getBitrateList() {
        return bitrateList;
    }

    // Platform 5 is requested as platform 0
    public final int getRequestPlatformId() {
        return platformId == 5 ? 0 : platformId;
    }

    public void loadBitrates() {
        if (!isLinkerReady()) return;

        AsyncWork.execute(this::fetchBitrateList,
                new AsyncWork.ToastWorkCallback<PiLiveBitrateList>() {
                    @Override
                    public void onStart() {
                        startLoading();
                    }

                    @Override
                    public void onComplete(PiLiveBitrateList result) {
                        // Replaces the whole list, including its current bitrate, with what the
                        // linker returned.
                        bitrateList = result;
                        notifyPropertyChanged(53);
                        getView().onError();
                    }

                    @Override
                    public void onEnd() {
                        finishLoading();
                    }
                });
    }

    public void selectBitrate(final String bitrate) {
        if (!isLinkerReady()) return;

        AsyncWork.execute(() -> saveBitrate(bitrate),
                new AsyncWork.ToastWorkCallback<Void>() {
                    @Override
                    public void onStart() {
                        startLoading();
                    }

                    @Override
                    public void onComplete(Void result) {
                        // The local selection changes only after the save has succeeded and only
                        // if a list was already loaded; otherwise the view is not refreshed.
                        if (bitrateList != null) {
                            bitrateList.bitrate = bitrate;
                            notifyPropertyChanged(7);
                            if (getView() != null) {
                                getView().onError();
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        finishLoading();
                    }
                });
    }
}
