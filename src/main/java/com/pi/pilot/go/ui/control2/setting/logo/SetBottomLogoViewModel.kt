/*
 * Handles the logo screen's actions on the shared SettingViewModel2. saveSelectedImage decodes a
 * picked image URI, writes it to a timestamped PNG in the cache directory through cropToFile, and
 * uploads that file as a watermark. applyDefaultWatermark and setWatermarkPercent turn UI input
 * into _watermark and _watermarkPercent updates.
 */
package com.pi.pilot.go.ui.control2.setting.logo

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.ui.base.DialogCallback
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import com.pi.pilot.go.utils.ImageUtils
import com.pi.pilot.go.utils.ToastUtils
import com.pi.pilot.osc2.options.PiSettingOption
import download.FileDescriptorUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import settings.SettingViewModel2

class SetBottomLogoViewModel(context: FragmentActivity?) :
    BaseControlViewModel2<DialogCallback>(context) {
    /**
     * A null URI is ignored. The upload happens only when cropToFile returns a file that exists
     * and is a regular file.
     */
    fun saveSelectedImage(uri: Uri?) {
        if (uri == null) {
            return
        }

        val file = cropToFile(uri)
        if (file != null && file.exists() && file.isFile) {
            SettingViewModel2.viewModel.uploadWatermark(activity, file)
        }
    }

    fun cropToFile(uri: Uri): File? {
        // The name is the current time to the second, so two images saved in the same second share
        // one path.
        val fileName = SimpleDateFormat(
            "yyyyMMddHHmmss",
            Locale.getDefault()
        ).format(Date()) + ".png"
        val tempPath = activity.cacheDir.absolutePath + "/" + fileName

        val pfd = FileDescriptorUtils.openDescriptor(
            activity.contentResolver,
            uri.toString()
        )
        // use closes the descriptor after decoding. A null bitmap means the content could not be
        // decoded; the user gets a toast and null is returned.
        val originalBitmap = pfd.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
        if (originalBitmap == null) {
            ToastUtils.showToastFromRes(activity, R.string.can_not_find_file)
            return null
        }
        val file = File(tempPath)
        // The decoded bitmap, the target file and 512 × 512 are handed to ImageUtils.saveBitmap,
        // and its result is returned as is.
        return ImageUtils.saveBitmap(
            originalBitmap,
            file,
            512,
            512
        )
    }

    fun applyDefaultWatermark() {
        val option = SettingViewModel2.viewModel.settings.value
        var defaultWatermark: String? = null
        val watermark = option?._watermark
        // A default is looked up only when no watermark is set (null or "null"). Otherwise the
        // "null" string is written, which clears the current watermark.
        if ((watermark == null || watermark == "null") && option != null) {
            val supportWatermarks = option._watermarkSupport
            if (supportWatermarks != null) {
                val defaultList: List<PiSettingOption.WatermarkSupportDTO> = supportWatermarks.filter { it.watermark == "default" }
                val defaultItem = defaultList.getOrNull(0)
                defaultWatermark = defaultItem?.watermark
            }
        }

        // When nothing is found this writes the "null" string, not a real null.
        // SetBottomLogoActivity reads that string as "no watermark".
        SettingViewModel2.viewModel.updateSetting(activity, "_watermark", defaultWatermark ?: "null")
    }

    fun setWatermarkPercent(size: Int) {
        val viewModel = SettingViewModel2.viewModel
        val option = viewModel.settings.value
        val support = option?._watermarkPercentSupport
        // size is the seek bar progress, which is offset from minPercent. With min 10, progress 20
        // writes 30. With no settings or support data, min is 0.
        val min = if (option != null && support != null) support.minPercent else 0
        SettingViewModel2.viewModel.updateSetting(activity, "_watermarkPercent", min + size)
    }

    companion object {
        private val TAG = SetBottomLogoViewModel::class.java.simpleName
    }
}
