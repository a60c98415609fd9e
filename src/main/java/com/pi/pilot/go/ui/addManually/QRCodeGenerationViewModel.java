/*
 * Holds the text to display and turns the two button clicks into calls on the bound
 * CompleteListener. Retry calls handleBackPress and continue calls onComplete; each does nothing
 * when no view is bound.
 */
package com.pi.pilot.go.ui.addManually;

import androidx.databinding.ObservableField;

import com.pi.pilot.go.base.BaseViewModel;

import app.callback.CompleteListener;

/**
 * Description: viewModel for QRCode Activity
 */
public class QRCodeGenerationViewModel extends BaseViewModel<CompleteListener> {

    public ObservableField<String> content = new ObservableField<>("");

    public QRCodeGenerationViewModel(String content) {
        // Replaces the initial empty string, with null if the caller passes null.
        this.content.set(content);
    }

    public void onRetryClick() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }

    public void onContinueClick() {
        if (getView() != null) {
            getView().onComplete();
        }
    }
}
