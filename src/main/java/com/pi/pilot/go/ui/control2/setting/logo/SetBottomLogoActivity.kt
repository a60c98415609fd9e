/*
 * Shows the watermark (logo) picker and its size control, both driven by SettingViewModel2
 * settings. Each settings change rebuilds the grid adapter from _watermarkSupport plus an extra
 * "add" entry, and refreshes the size seek bar and labels. Picking an ordinary entry writes
 * _watermark. The "add" entry starts the system image picker with request code 1000.
 * onActivityResult then passes the returned URI to SetBottomLogoViewModel, which saves the image
 * and uploads it.
 */
package com.pi.pilot.go.ui.control2.setting.logo

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import app.ui.base.TitleBarHelper
import com.pi.pilot.go.ui.control.setting.logo.SetBottomLogoActivity.LogoItemDecoration
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetBottomLogo2Binding
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import com.pi.pilot.osc2.options.PiSettingOption
import java.io.File
import java.math.BigDecimal
import kotlin.math.tan
import settings.SettingViewModel2
import com.pi.pilot.core.media.util.LogHelper as Logger
class SetBottomLogoActivity : BaseLoadingActivity() {
    /**
     * Set in onCreate. onActivityResult reaches it through a safe call, so a result that arrives
     * while it is null is dropped.
     */
    var viewModel: SetBottomLogoViewModel? = null
    private var cropFile: File? = null
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySetBottomLogo2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTopMargin(binding.dividerView)

        TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_logo)
        // The view model is attached to this activity and bound to the layout, so views in the
        // layout can call it directly.
        val viewModel = SetBottomLogoViewModel(this)
        this.viewModel = viewModel
        viewModel.attachView(this)
        binding.viewModel = viewModel

        val gridView = binding.logoList
        val itemHeight: Int =
            resources.getDimensionPixelOffset(R.dimen.logo_size)
        // Three columns, with the item height taken from the logo_size dimension.
        val layoutManager = LogoLayoutManager(this, 3, gridView, itemHeight)
        gridView.layoutManager = layoutManager
        val decoration: ItemDecoration = LogoItemDecoration(this)
        binding.logoList.addItemDecoration(decoration)

        // Each emission builds a new adapter, so any selection made only inside the old adapter is
        // replaced by the stored _watermark value.
        SettingViewModel2.viewModel.settings.observe(this) { option: PiSettingOption ->
            val supportWatermarks = appendAddItem(this, option._watermarkSupport)
            val selectedWatermark = option._watermark
            val adapter = WatermarkAdapter(this, supportWatermarks, selectedWatermark)
            adapter.setOnItemClickListener(object :
                WatermarkAdapter.OnItemClickListener<PiSettingOption.WatermarkSupportDTO> {
                override fun onItemClick(position: Int, item: PiSettingOption.WatermarkSupportDTO) {
                    // "add" is the marker set by appendAddItem. It opens the picker and never
                    // becomes the _watermark value.
                    if (item.watermark == "add") {
                        pickImage()
                    } else {
                        SettingViewModel2.viewModel.updateSetting(
                            this@SetBottomLogoActivity,
                            "_watermark",
                            item.watermark
                        )
                    }
                }
            })
            binding.logoList.adapter = adapter


            // The literal string "null" counts as no watermark, the same as a real null.
            // applyDefaultWatermark writes that string when it finds no default.
            val showConfig = selectedWatermark != null && selectedWatermark != "null"
            binding.logoImage.isSelected = showConfig
            binding.containerLayout.visibility = if (showConfig) View.VISIBLE else View.GONE

            // The seek bar runs from 0, so the range is shifted down by minPercent. For example,
            // min 10, max 50 and a current value of 30 give max 40 and progress 20.
            // setWatermarkPercent adds min back when writing.
            binding.sizeSeekBar.max = option._watermarkPercentSupport.maxPercent - option._watermarkPercentSupport.minPercent
            binding.sizeSeekBar.progress =
                option._watermarkPercent - option._watermarkPercentSupport.minPercent
            binding.tipText.text="${option._watermarkPercentSupport.minPercent}%"
            binding.descText.text ="${option._watermarkPercentSupport.maxPercent}%"
            binding.titleText.text = String.format(getString(R.string.pilot_settings_logo_size_hint),
                formatPercentText(option._watermarkPercent))
        }
    }

    /**
     * Request code 1000 is the one onActivityResult hands to saveSelectedImage.
     */
    fun pickImage() {
        val imgPickIntent = Intent(Intent.ACTION_PICK)
        imgPickIntent.type = "image/*"
        try {
            // If the intent cannot be started, for example when no app handles ACTION_PICK, the
            // exception is printed and nothing else happens.
            startActivityForResult(imgPickIntent, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            1000 -> {
                // data or its URI may be null. saveSelectedImage returns at once in that case.
                val uri = data?.data
                viewModel?.saveSelectedImage(uri)
            }
            1001 -> {
                if (!cropFile!!.exists()) {
                    Logger.error(
                        TAG,
                        "onActivityResult,cropFile is null!$cropFile"
                    )
                }
            }
        }
    }

    companion object {
        private val TAG = SetBottomLogoActivity::class.java.simpleName

        // Appends the entry that opens the image picker.
        private fun appendAddItem(
            context: Context,
            data: List<PiSettingOption.WatermarkSupportDTO>?
        ): List<PiSettingOption.WatermarkSupportDTO> {
            // The incoming list is copied, so the settings list is not changed. A null list yields
            // a list that holds only the add entry.
            val list: MutableList<PiSettingOption.WatermarkSupportDTO> =
                (data ?: emptyList()).toMutableList()
            val addItem = PiSettingOption.WatermarkSupportDTO()
            addItem.watermark = "add"
            // The icon is given as a resource URI, so the adapter loads it with Glide like any
            // other entry's uri.
            addItem.uri = resourceUri(context, R.drawable.icon_add)
            list.add(addItem)
            return list
        }

        private fun resourceUri(context: Context, resId: Int): String {
            val resources = context.resources
            return ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                resources.getResourcePackageName(resId) +
                '/' +
                resources.getResourceTypeName(resId) +
                '/' +
                resources.getResourceEntryName(resId)
        }

        // Converts the size percentage into the value shown in the size hint.
        private fun formatPercentText(size: Int): String {
            // The percentage is mapped to an angle, converted to radians (rounded to 3 places),
            // and passed through tan times 1.135 times 2. For example, 25 gives 45.000 degrees,
            // then 0.785 radians, then tan ≈ 0.9992. That is multiplied by 2.27 to get ≈ 2.268,
            // which is returned as "2.27".
            val degree = BigDecimal.valueOf((size * 180).toLong())
                .divide(BigDecimal.valueOf(100), 3, BigDecimal.ROUND_HALF_UP)
            val radian = BigDecimal.valueOf(degree.toDouble() * 3.141592653589793)
                .divide(BigDecimal.valueOf(180), 3, BigDecimal.ROUND_HALF_UP)
            val range = tan(radian.toDouble()) * 1.135 * 2
            return BigDecimal.valueOf(range)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString()
        }
    }
}
