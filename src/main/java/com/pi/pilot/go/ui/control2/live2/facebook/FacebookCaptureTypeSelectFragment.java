/*
 * Keeps a capture-type picker in step with the Facebook option in the FacebookOptionStore
 * singleton, and writes the user's pick back to it. onModeReady subscribes applyCaptureType to the
 * store's live data for the view lifecycle. onCaptureTypeSelected saves the chosen key, and the
 * callback's onEnd reloads the option, so the store emits again and the picker re-syncs from the
 * stored value.
 */
package com.pi.pilot.go.ui.control2.live2.facebook;

import android.text.TextUtils;

import com.pi.pilot.go.ui.control2.live2.common.CaptureTypeSelectFragment;
import com.pi.pilot.open.annotation.LiveCaptureType;
import com.pi.pilot.osc2.options.PiFacebookOption;

import java.util.List;

import app.camera.control.OptionDataModel;
import com.pi.pilot.core.media.util.LogHelper;

public class FacebookCaptureTypeSelectFragment extends CaptureTypeSelectFragment {
    public static final String TAG = FacebookCaptureTypeSelectFragment.class.getSimpleName();

    @Override
    public void onModeReady() {
        FacebookOptionStore.Companion.getInstance().getLiveData().observe(
                getViewLifecycleOwner(), this::applyCaptureType);
    }

    private void applyCaptureType(PiFacebookOption option) {
        if (option != null) {
            String newCaptureType = option._facebook$captureType;
            List<String> captureTypeList = option._facebook$captureTypeSupport;
            String currentCaptureType = adapter.getSelectedMode();
            // A missing or empty support list, or a null selected type, leaves the picker as it
            // is.
            if (captureTypeList != null && captureTypeList.size() > 0) {
                if (newCaptureType == null) {
                    return;
                }
                // With no current selection the whole list is set with the new type preselected.
                // Later emissions only move the selection, and only when the stored type differs
                // from the one shown.
                if (TextUtils.isEmpty(currentCaptureType)) {
                    adapter.setItems(captureTypeList, newCaptureType);
                    int newPosition = adapter.findPosition(newCaptureType);
                    layoutManager.scrollToPosition(newPosition);
                } else if (!newCaptureType.equals(currentCaptureType)) {
                    int newPosition = adapter.findPosition(newCaptureType);
                    // Here the scroll is issued before the selection is changed, using the
                    // position found for the new type.
                    layoutManager.scrollToPosition(newPosition);
                    adapter.setSelectedItem(newCaptureType);
                }
            }
        }
    }

    @Override
    public void onCaptureTypeSelected(@LiveCaptureType String type) {
        LogHelper.log(TAG, "setCaptureTypeOption type = " + type);
        FacebookOptionStore.Companion.getInstance().saveOptionWithCallback(
                getActivity(), "_facebook$captureType", type, new OptionDataModel.OptionCallback() {
                    @Override
                    public void onEnd() {
                        FacebookOptionStore.Companion.getInstance().loadOption(getActivity());
                    }
                });

    }
}
