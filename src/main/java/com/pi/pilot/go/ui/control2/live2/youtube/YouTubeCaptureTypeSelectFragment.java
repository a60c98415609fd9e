/*
 * Keeps a capture-type picker matched to the YouTube option in the YouTubeOptionStore singleton
 * and saves the user's pick back to it. onModeReady observes the store's live data for the view
 * lifecycle and hands each value to applyCaptureType. onCaptureTypeSelected saves the key, and
 * onCaptureTypeSaved reloads the option after the save, so the store emits again and the picker
 * reflects the stored type.
 */
package com.pi.pilot.go.ui.control2.live2.youtube;

import android.text.TextUtils;

import com.pi.pilot.go.ui.control2.live2.common.CaptureTypeSelectFragment;
import com.pi.pilot.open.annotation.LiveCaptureType;
import com.pi.pilot.osc2.options.PiYouTubeOption;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class YouTubeCaptureTypeSelectFragment extends CaptureTypeSelectFragment {
    public static final String TAG = YouTubeCaptureTypeSelectFragment.class.getSimpleName();

    @Override
    public void onModeReady() {
        YouTubeOptionStore.Companion.getInstance().getLiveData().observe(
                getViewLifecycleOwner(), this::applyCaptureType);
    }

    private void applyCaptureType(PiYouTubeOption option) {
        if (option != null) {
            String newCaptureType = option._youTube$captureType;
            List<String> captureTypeList = option._youTube$captureTypeSupport;
            String currentCaptureType = adapter.getSelectedMode();
            // A missing or empty support list, or a null selected type, leaves the current picker
            // state as it is.
            if (captureTypeList != null && captureTypeList.size() > 0) {
                if (newCaptureType == null) {
                    return;
                }
                // An empty selection means the first fill, which sets the items with the new type
                // preselected. Afterwards only a type different from the shown one moves the
                // selection and scroll.
                if (TextUtils.isEmpty(currentCaptureType)) {
                    adapter.setItems(captureTypeList, newCaptureType);
                    int newPosition = adapter.findPosition(newCaptureType);
                    layoutManager.scrollToPosition(newPosition);
                } else if (!newCaptureType.equals(currentCaptureType)) {
                    int newPosition = adapter.findPosition(newCaptureType);
                    adapter.setSelectedItem(newCaptureType);
                    layoutManager.scrollToPosition(newPosition);
                }
            }
        }
    }

    @Override
    public void onCaptureTypeSelected(@LiveCaptureType String type) {
        LogHelper.log(TAG, "setCaptureTypeOption type = " + type);
        // The saved value comes back to the picker only through the reload in onCaptureTypeSaved.
        YouTubeOptionStore.Companion.getInstance().saveOptionWithCallback(
                getActivity(), "_youTube$captureType", type, this::onCaptureTypeSaved);
    }

    private void onCaptureTypeSaved() {
        YouTubeOptionStore.Companion.getInstance().loadOption(getActivity());
    }
}
