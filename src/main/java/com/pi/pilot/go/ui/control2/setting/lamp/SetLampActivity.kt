/*
 * Lets the user turn three lamp flags on and off: photo, video and live. Each click reads the
 * current value from the shared SettingViewModel2 settings, inverts it and sends it back by field
 * name. The switches are only redrawn by the settings observer, so they always show the stored
 * value, not the click.
 */
package com.pi.pilot.go.ui.control2.setting.lamp

import android.os.Bundle
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetLamp2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import settings.SettingViewModel2

class SetLampActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controlLayoutBinding = ActivitySetLamp2Binding.inflate(layoutInflater)
        setContentView(controlLayoutBinding.root)
        applyTopMargin(controlLayoutBinding.topLayoutView)
        TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_lamp)

        // A missing settings value counts as off, so the first click sends true. The field name
        // string must match the PiSettingOption property that the observer below reads back.
        controlLayoutBinding.switchPhotoView.setOnClickListener {
            val option = SettingViewModel2.viewModel.settings.value
            val enabled = option?._inPhotoLed ?: false
            SettingViewModel2.viewModel.updateSetting(this, "_inPhotoLed", !enabled)
        }

        controlLayoutBinding.switchVideoView.setOnClickListener {
            val option = SettingViewModel2.viewModel.settings.value
            val enabled = option?._inVideoLed ?: false
            SettingViewModel2.viewModel.updateSetting(this, "_inVideoLed", !enabled)
        }

        controlLayoutBinding.switchLiveView.setOnClickListener {
            val option = SettingViewModel2.viewModel.settings.value
            val enabled = option?._inLiveLed ?: false
            SettingViewModel2.viewModel.updateSetting(this, "_inLiveLed", !enabled)
        }

        // The observer runs again on every settings change. It is the only place the switch state
        // is set, so a click shows no change until the updated settings are delivered.
        SettingViewModel2.viewModel.settings.observe(this) {
            controlLayoutBinding.switchPhotoView.isSelected = it._inPhotoLed
            controlLayoutBinding.switchVideoView.isSelected = it._inVideoLed
            controlLayoutBinding.switchLiveView.isSelected = it._inLiveLed
        }
    }
}
