/*
 * Storage screen that requests space information on creation and then draws one or two storage
 * cards from the shared settings each time they change. The first card always shows internal
 * space. The second card appears only when a per-storage breakdown exists and its external total
 * is nonzero. A helper fills a card with formatted sizes and a usage bar.
 */
package com.pi.pilot.go.ui.control2.setting.storage

import android.os.Bundle
import android.view.View
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetStorage2Binding
import com.pi.pilot.go.databinding.LayoutStorageBinding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.go.utils.FormatUtils
import com.pi.pilot.osc2.options.PiSettingOption
import app.ui.base.TitleBarHelper
import settings.SettingViewModel2

class SetStorageActivity : BaseLoadingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySetStorage2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTopMargin(binding.topLayout)
        TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_storage)
        // Called on every creation of the screen, before the observer is attached.
        SettingViewModel2.viewModel.loadSpaceSettings(this)
        SettingViewModel2.viewModel.settings
            .observe(this) { settingOption: PiSettingOption ->
                if (settingOption._totalSpace == null || settingOption._remainingSpace == null) {
                    // No per-storage breakdown: show the overall space as internal storage
                    binding.layoutStorageSecond.getRoot().setVisibility(View.GONE)
                    // Without a breakdown, the overall totalSpace and remainingSpace fields fill
                    // the first card, and used space is their difference; a total of 64000 and a
                    // remaining of 16000 gives 48000 used.
                    showStorageSpace(
                        binding.layoutStorageFirst,
                        getString(R.string.pilot_settings_storage_internal),
                        R.drawable.icon_disk, settingOption.totalSpace,
                        settingOption.totalSpace - settingOption.remainingSpace,
                        settingOption.remainingSpace
                    )
                } else {
                    // With a breakdown, only the _internal parts feed the first card.
                    val totalSpace = settingOption._totalSpace!!._internal
                    val unUsedSpace = settingOption._remainingSpace!!._internal
                    // An external total of 0 is treated as no second storage, and the second card
                    // is hidden.
                    val isDualTf = settingOption._totalSpace!!._external != 0L
                    val usedSpace = totalSpace - unUsedSpace
                    showStorageSpace(
                        binding.layoutStorageFirst,
                        getString(R.string.pilot_settings_storage_internal),
                        R.drawable.icon_disk, totalSpace, usedSpace, unUsedSpace
                    )
                    if (isDualTf) {
                        binding.layoutStorageSecond.getRoot().setVisibility(View.VISIBLE)
                        val totalSpace2 = settingOption._totalSpace!!._external
                        val unUsedSpace2 = settingOption._remainingSpace!!._external
                        val usedSpace2 = totalSpace2 - unUsedSpace2
                        // This card's title is a literal string rather than a string resource,
                        // unlike the internal card.
                        showStorageSpace(
                            binding.layoutStorageSecond,
                            "外置TF卡",
                            R.drawable.icon_tfcard, totalSpace2, usedSpace2, unUsedSpace2
                        )
                    } else {
                        binding.layoutStorageSecond.getRoot().setVisibility(View.GONE)
                    }
                }
            }
    }

    /**
     * Fills one storage card with its title, icon and the three sizes, each converted to Float and
     * formatted without decimals. The bar shows FormatUtils.percent of used over total, so it
     * fills with used space, not free space.
     */
    private fun showStorageSpace(
        binding: LayoutStorageBinding,
        title: String,
        resId: Int,
        totalSpace: Long,
        usedSpace: Long,
        unUsedSpace: Long
    ) {
        binding.nameText.setText(title)
        binding.iconStorage.setImageResource(resId)
        binding.totalText.setText(FormatUtils.formatSizeNoDecimals(totalSpace.toFloat()))
        binding.unusedValueText.setText(FormatUtils.formatSizeNoDecimals(unUsedSpace.toFloat()))
        binding.usedValueText.setText(FormatUtils.formatSizeNoDecimals(usedSpace.toFloat()))
        binding.progressBar.setProgress(FormatUtils.percent(usedSpace, totalSpace))
    }
}
