/*
 * Loads the bitrate list for one live platform and exposes it to BitrateListActivity. refresh
 * fetches the list through the linker in the device's language, stores the result and notifies
 * data binding. It then calls the view's onClose so the activity can pass the list to its adapter.
 * Requests use getRequestPlatformId, while openSetBitrate still passes the original platform id to
 * the setting screen.
 */
package com.pi.pilot.go.ui.control.live.platform;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.LanguageUtils;
import com.pi.pilot.open.core.entity.PiLiveSelectBitrateList;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import app.events.CloseListener;

public class BitrateListViewModel extends ControlBaseViewModel<CloseListener> {
    public int platformId;
    /**
     * Null until the first refresh completes.
     */
    public PiLiveSelectBitrateList bitrateList;

    public BitrateListViewModel(Context context, int platformId) {
        super(context);
        this.platformId = platformId;
    }

    // Platform 5 uses the bitrate list of platform 0
    public final int getRequestPlatformId() {
        return platformId == 5 ? 0 : platformId;
    }

    private PiLiveSelectBitrateList fetchBitrateList() throws WorkException, WorkException2 {
        String language = LanguageUtils.getLanguageCode(context);
        return linker.getLiveSelectBitrateList(getRequestPlatformId(), language);
    }

    public PiLiveSelectBitrateList getBitrateList() {
        return bitrateList;
    }

    public void openSetBitrate(String definition, String definitionStr) {
        context.startActivity(SetBitrateActivity.createIntent(context, platformId, definition, definitionStr));
    }

    /**
     * Skips the fetch when the linker is not ready, so the list keeps its previous value; the
     * loading indicator spans the work.
     */
    public void refresh() {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(this::fetchBitrateList, new AsyncWork.ToastWorkCallback<PiLiveSelectBitrateList>() {

            @Override
            public void onComplete(PiLiveSelectBitrateList piLiveSelectBitrateList) {
                bitrateList = piLiveSelectBitrateList;
                notifyPropertyChanged(53);

                // The view may already be detached by the time the fetch completes.
                if (getView() != null) {
                    getView().onClose();
                }
            }

            @Override
            public void onEnd() {
                BitrateListViewModel.this.hideLoading();
            }

            @Override
            public void onStart() {
                BitrateListViewModel.this.showLoading();
            }
        });
    }
}
