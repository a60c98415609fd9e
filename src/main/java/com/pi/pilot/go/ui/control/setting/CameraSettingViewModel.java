/*
 * Turns the five rows of the older camera's settings menu into navigation. Each row handler starts
 * its setting activity through open, with no linker check here.
 */
package com.pi.pilot.go.ui.control.setting;

import android.content.Context;
import android.content.Intent;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control.setting.fan.SetFanActivity;
import com.pi.pilot.go.ui.control.setting.lamp.SetLampActivity;
import com.pi.pilot.go.ui.control.setting.logo.SetBottomLogoActivity;
import com.pi.pilot.go.ui.control.setting.sound.SetSoundActivity;
import com.pi.pilot.go.ui.control.setting.storage.SetStorageActivity;

import app.ui.base.DialogCallback;

/**
 * Device settings menu of the older camera type. The rows, top to bottom, open the sound,
 * storage, LED, bottom logo and fan settings.
 */
public class CameraSettingViewModel extends ControlBaseViewModel<DialogCallback> {

    public CameraSettingViewModel(Context context) {
        super(context);
    }

    public void onFirstRowClick() {
        open(SetSoundActivity.class);
    }

    public void onSecondRowClick() {
        open(SetStorageActivity.class);
    }

    public void onThirdRowClick() {
        open(SetLampActivity.class);
    }

    public void onFourthRowClick() {
        open(SetBottomLogoActivity.class);
    }

    public void onFifthRowClick() {
        open(SetFanActivity.class);
    }

    private void open(Class<?> target) {
        // When the context is an Activity, as CameraSettingActivity passes, startActivity needs no
        // new-task flag.
        context.startActivity(new Intent(context, target));
    }
}
