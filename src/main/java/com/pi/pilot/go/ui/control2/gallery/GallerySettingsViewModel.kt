/*
 * Holds three editor settings, each kept under its own key in one file through FileBackedLiveData,
 * alongside fixed option lists for them. getInstance routes creation through
 * EditorViewModelFactory, which derives that file from the media path and creates it.
 */
package com.pi.pilot.go.ui.control2.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import java.io.File

/**
 * ViewModel for gallery editor settings.
 */
class GallerySettingsViewModel(file: File) : ViewModel() {

    companion object {
        private val TAG = GallerySettingsViewModel::class.java.simpleName

        /**
         * Obtain the ViewModel for editor settings.
         */
        fun getInstance(owner: ViewModelStoreOwner, filePath: String): GallerySettingsViewModel {
            val factory = EditorViewModelFactory(filePath)
            return ViewModelHelper.createViewModelWithFactory(owner, factory, GallerySettingsViewModel::class.java) as GallerySettingsViewModel
        }
    }

    /**
     * The default "2" applies only while the file has no "speedScale" entry; it is one of the
     * listed options.
     */
    val speedScaleLiveData: FileBackedLiveData<String> = FileBackedLiveData(file, "speedScale", "2")

    val speedScaleOptions: MutableList<String> = mutableListOf("0.5", "2", "4", "6", "8")

    val motionEffectLiveData: FileBackedLiveData<Boolean> = FileBackedLiveData(file, "motionEffect", false)
    val motionEffectOptions: MutableList<Boolean> = mutableListOf(true, false)

    val aspectRatioLiveData: FileBackedLiveData<String> = FileBackedLiveData(file, "aspectRatio", "9:16")
    val aspectRatioOptions: MutableList<String> = mutableListOf("9:16", "16:9", "1:1")
}
