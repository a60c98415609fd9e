/*
 * Shows the fan mode picker. It observes the shared settings, builds a FanOptionAdapter from the
 * current _fan value and the _fanSupport list, and sends a chosen item back as the _fan setting.
 * The whole list is rebuilt on every settings emission.
 */
package com.pi.pilot.go.ui.control2.setting.fan

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetFan2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.go.ui.control2.live2.SelectAdapter
import com.pi.pilot.osc2.options.PiSettingOption
import settings.SettingViewModel2

class SetFanActivity : BaseLoadingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySetFan2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTopMargin(binding.bottomView)
        TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_fan)
        SettingViewModel2.viewModel.settings.observe(this
        ) { option: PiSettingOption ->
            val adapter = FanOptionAdapter(this, option._fan, option._fanSupport)
            adapter.setOnItemClickListener(object : SelectAdapter.ItemSelectListener<String> {
                override fun onItemSelected(position: Int, item: String) {
                    // The tapped key goes straight to updateSetting under "_fan", and nothing is
                    // changed locally.
                    SettingViewModel2.viewModel.updateSetting(this@SetFanActivity,
                        "_fan", item)
                }
            })
            binding.recyclerView.setAdapter(adapter)
            // The layout manager is replaced on each emission along with the adapter.
            binding.recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        }
    }
}
