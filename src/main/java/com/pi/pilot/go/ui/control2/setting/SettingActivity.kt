/*
 * Shows the settings screen by inflating its binding, setting the title and binding a
 * SettingViewModel that opens the sub-setting screens. onCreate also asks the shared
 * SettingViewModel2 to load settings, and onDestroy releases the local view model.
 */
package com.pi.pilot.go.ui.control2.setting

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivityControlSetting2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import settings.SettingViewModel2

class SettingActivity : BaseLoadingActivity() {
    private var viewModel: SettingViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityControlSetting2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        applyTopMargin(binding.dividerView)
        TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_title)
        viewModel = SettingViewModel(this)
        binding.settingViewModel = viewModel
        viewModel!!.attachView(this)
        // Settings load through the shared SettingViewModel2, whose settings LiveData other
        // setting screens such as the fan screen observe.
        SettingViewModel2.viewModel.loadSettings(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.release()
    }
}
