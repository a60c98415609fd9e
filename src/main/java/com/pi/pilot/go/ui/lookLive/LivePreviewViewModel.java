/*
 * Holds the observable state of the live preview screen: the stream address, whether the overlay
 * controls show, and the icon of the current preview mode. Each click on the mode button cycles
 * through four icons and forwards the new icon to the view.
 */
package com.pi.pilot.go.ui.lookLive;

import androidx.databinding.ObservableField;

import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;

public class LivePreviewViewModel extends BaseLoadingWrapperViewModel<ResTipView> {
    public int previewModeIndex;
    public ObservableField<Integer> previewModeIcon = new ObservableField<>(R.drawable.plane);
    public final Integer[] previewModeIcons = new Integer[]{R.drawable.plane, R.drawable.little_planet, R.drawable.immerse, R.drawable.fish_eye};
    public ObservableField<String> url = new ObservableField<>("");
    public ObservableField<Boolean> controlsVisible = new ObservableField<>(false);

    public LivePreviewViewModel(String url) {
        this.url.set(url);
    }

    public void previewModeClick() {
        previewModeIndex++;
        // Wraps to 0 after the last icon, so the index runs 0, 1, 2, 3, 0.
        if (previewModeIndex > previewModeIcons.length - 1) {
            previewModeIndex = 0;
        }
        previewModeIcon.set(previewModeIcons[previewModeIndex]);
        if (getView() != null) {
            // The icon resource id is sent as the message; LivePreviewActivity's showMessage does
            // nothing with it.
            getView().showMessage(previewModeIcon.get());
        }
    }

    public void onBackClick() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }
}
