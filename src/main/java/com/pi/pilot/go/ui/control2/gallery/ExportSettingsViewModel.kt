/*
 * Holds the gallery export choices as LiveData: the export type, plus a resolution and bitrate for
 * type 1 (plane) and for every other type (panorama). init loads the type, both resolutions and
 * the plane bitrate from FeatureSwitch, with the same defaults as the field initialisers. The
 * setters write those same keys back, so a new instance starts from the last stored values. Every
 * getter and setter takes the type as an argument and picks the plane fields only for 1.
 */
package com.pi.pilot.go.ui.control2.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.core.media.util.LogHelper as Logger
import prefs.FeatureSwitch

class ExportSettingsViewModel : ViewModel() {
    companion object {
        fun getInstance(): ExportSettingsViewModel {
            // The cast throws ClassCastException if the helper returns a different ViewModel type.
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance,
                ExportSettingsViewModel::class.java
            ) as ExportSettingsViewModel
        }
    }

    val planeResolution: MutableLiveData<String?> = MutableLiveData<String?>("1080P")
    val planeBitrate: MutableLiveData<Int> = MutableLiveData(30)

    val panoramaResolution: MutableLiveData<String?> = MutableLiveData<String?>("5760*2880")
    val panoramaBitrate: MutableLiveData<Int> = MutableLiveData(0)

    @JvmField
    val exportType: MutableLiveData<Int?> =
        MutableLiveData<Int?>(1)

    init {
        exportType.setValue(
            FeatureSwitch.getInt(
                "export_type", 1
            )
        )
        planeResolution.setValue(
            FeatureSwitch.getString(
                "export_resolution",
                "1080P"
            )
        )
        panoramaResolution.setValue(
            FeatureSwitch.getString(
                "export_panorama_resolution",
                "5760*2880"
            )
        )
        planeBitrate.setValue(
            FeatureSwitch.getInt(
                "export_bitrate",
                30
            )
        )
    }

    fun getBitrate(exportType: Int): Int {
        when (exportType) {
            // Any type other than 1 falls through to the panorama value; !! throws if the LiveData
            // holds null.
            1 -> return planeBitrate.value!!
        }
        return panoramaBitrate.value!!
    }

    fun getExportType(): Int {
        return exportType.value!!
    }

    fun getResolution(exportType: Int): String {
        when (exportType) {
            1 -> return planeResolution.value!!
        }
        return panoramaResolution.value!!
    }

    fun setBitrate(exportType: Int, bitrate: Int) {
        when (exportType) {
            1 -> {
                planeBitrate.setValue(bitrate)
                FeatureSwitch.putInt("export_bitrate", bitrate)
            }

            else -> panoramaBitrate.setValue(bitrate)
        }
    }

    fun setExportType(type: Int) {
        exportType.setValue(type)
        FeatureSwitch.putInt("export_type", type)
    }

    fun setResolution(exportType: Int, resolution: String) {
        Logger.d("TAG", "setResolution exportType=" + exportType + " resolution=" + resolution)
        when (exportType) {
            1 -> {
                planeResolution.setValue(resolution)
                FeatureSwitch.putString(
                    "export_resolution",
                    resolution
                )
            }

            else -> {
                // Example: setResolution(0, "3840*1920") sets panoramaResolution and stores it
                // under "export_panorama_resolution", leaving the plane value untouched.
                panoramaResolution.setValue(resolution)
                FeatureSwitch.putString(
                    "export_panorama_resolution",
                    resolution
                )
            }
        }
    }
}
