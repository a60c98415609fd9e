/*
 * Sound settings screen: three switches toggle the photo, video and live sound flags, and two
 * sliders set the speaker and microphone volume. Every control only sends one setting key with its
 * new value through SettingViewModel2.viewModel.updateSetting and never changes its own look. All
 * switch states and slider positions are drawn by a single observer of the shared settings, so the
 * screen shows whatever the settings hold after each update.
 */
package com.pi.pilot.go.ui.control2.setting.sound

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetSound2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.osc2.options.PiSettingOption
import app.ui.base.TitleBarHelper
import settings.SettingViewModel2

class SetSoundActivity : BaseLoadingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySetSound2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTopMargin(binding.topLayout)
        TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_sound)
        // The new value is the negation of the current flag, and reading it with != true makes a
        // missing settings value count as off, so the first tap sends true; a stored true sends
        // false.
        binding.ivSwitchPhoto.setOnClickListener { view: View? ->
            val system = SettingViewModel2.viewModel.settings.value
            SettingViewModel2.viewModel
                .updateSetting(this, "_doPhotoSound", system?._doPhotoSound != true)
        }
        binding.ivSwitchVideo.setOnClickListener { view: View? ->
            val system = SettingViewModel2.viewModel.settings.value
            SettingViewModel2.viewModel
                .updateSetting(this, "_doVideoSound", system?._doVideoSound != true)
        }
        binding.ivSwitchLive.setOnClickListener { view: View? ->
            val system = SettingViewModel2.viewModel.settings.value
            SettingViewModel2.viewModel
                .updateSetting(this, "_doLiveSound", system?._doLiveSound != true)
        }
        binding.seekBarSpeaker.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The value is sent only when the finger lifts, so a drag produces one update with the
            // final position instead of one per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                SettingViewModel2.viewModel
                    .updateSetting(this@SetSoundActivity, "_outputVolume", seekBar.progress)
            }
        })
        binding.seekBarMic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                SettingViewModel2.viewModel
                    .updateSetting(this@SetSoundActivity, "_inputVolume", seekBar.progress)
            }
        })
        // Runs on each new settings value and redraws every control, which is how a tap or slider
        // release becomes visible on screen.
        SettingViewModel2.viewModel.settings
            .observe(this) { settingOption: PiSettingOption ->
                binding.ivSwitchPhoto.isSelected = settingOption._doPhotoSound
                binding.ivSwitchVideo.isSelected = settingOption._doVideoSound
                binding.ivSwitchLive.isSelected = settingOption._doLiveSound
                // The slider range comes from the reported output volume support when present,
                // otherwise 100; the max is set before the progress because SeekBar clamps
                // progress to the current max, so a stored 150 under an old max of 100 would be
                // cut to 100.
                val maxVolume =
                    if (settingOption._outputVolumeSupport != null) settingOption._outputVolumeSupport!!.maxVolume else 100
                binding.seekBarSpeaker.max = maxVolume
                binding.seekBarSpeaker.progress = settingOption._outputVolume

                // Same range rule as the speaker slider, using the input volume support and
                // falling back to 100.
                val maxMic =
                    if (settingOption._inputVolumeSupport != null) settingOption._inputVolumeSupport!!.maxVolume else 100
                binding.seekBarMic.max = maxMic
                binding.seekBarMic.progress = settingOption._inputVolume
            }
    }
}
