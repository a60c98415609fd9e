/*
 * Hosts the sound settings dialog: onCreate inflates the binding layout, creates a
 * SetSoundViewModel, attaches this activity as its view and binds it.
 */
package com.pi.pilot.go.ui.control.setting.sound;

import android.os.Bundle;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetSoundBinding;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

public class SetSoundActivity extends BaseDialogActivity {
    public SetSoundViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetSoundBinding activitySetSoundBinding = ActivitySetSoundBinding.inflate(getLayoutInflater());
        setContentView(activitySetSoundBinding.getRoot());
        applyTopMargin(activitySetSoundBinding.topLayout);
        new TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_sound);
        viewModel = new SetSoundViewModel(this);
        viewModel.attachView(this);
        activitySetSoundBinding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Pairs with the attachView call in onCreate.
            viewModel.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Reads the voice settings from the camera again each time the screen resumes, so the
            // bindings show the camera's current values.
            viewModel.refreshVoiceState();
        }
    }

}
