/*
 * Holds camera settings in LiveData, read and written through fetchOptions and setOptions.
 * loadSettings replaces the whole PiSettingOption, while loadSpaceSettings only patches the two
 * space fields into a value that is already loaded. updateSettings writes the new values into the
 * current object when the request starts and re-fetches everything on error. uploadWatermark sends
 * a file through the control service on a background task and reloads settings afterwards.
 */
package settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.camera.control.fetchOptions
import app.camera.control.setOptions
import com.google.gson.Gson
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.service.impl.ControlService2
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.go.utils.AsyncWork.ToastWorkCallback
import com.pi.pilot.osc2.options.PiOption2
import com.pi.pilot.osc2.options.PiSettingOption
import app.event.LogEvents.postReset
import java.io.File

class SettingViewModel2 : ViewModel() {
    companion object {
        /**
         * Each read calls createAppViewModel with the application instance; the result is not
         * cached here.
         */
        val viewModel: SettingViewModel2
            get() = ViewModelHelper.createAppViewModel(PilotGoApplication.instance, SettingViewModel2::class.java) as SettingViewModel2

        val tag = SettingViewModel2::class.java.simpleName

        val settingKeys = arrayOf(
                "_outputVolume", "_outputVolumeSupport",
                "_inputVolume", "_inputVolumeSupport",
                "_fan", "_fanSupport",
                "_inLiveLed", "_inVideoLed", "_inPhotoLed",
                "_doLiveSound", "_doVideoSound", "_doPhotoSound",
                "totalSpace", "remainingSpace",
                "_watermark", "_watermarkSupport",
                "_watermarkPercent", "_watermarkPercentSupport"
        )
        /**
         * Only these two keys are fetched by loadSpaceSettings.
         */
        val spaceKeys = arrayOf(
                "_totalSpace",
                "_remainingSpace"
        )
    }

    /**
     * Stays empty until loadSettings completes; loadSpaceSettings and updateSettings change
     * nothing while it is null.
     */
    val settings = MutableLiveData<PiSettingOption>()
    fun loadSettings(context: Context) {
        fetchOptions(context, settingKeys, object : ToastWorkCallback<PiOption2>() {
            override fun onComplete(piOption2: PiOption2?) {
                super.onComplete(piOption2)
                if (piOption2 != null) {
                    piOption2.options?.let {
                        // Serializing the options to JSON and parsing them back converts the
                        // untyped options into PiSettingOption fields matched by name.
                        val jsonElement = Gson().fromJson(Gson().toJson(it), PiSettingOption::class.java)
                        // setValue, unlike postValue, updates at once and must be called on the
                        // main thread.
                        settings.setValue(jsonElement)
                    }
                }
            }
        })
    }

    fun loadSpaceSettings(context: Context) {
        fetchOptions(context, spaceKeys,
                object : ToastWorkCallback<PiOption2>() {
                    // The empty override, with no super call, skips the base class's error
                    // handling for space queries.
                    override fun onError(name: String?, code: String?, message: String?) {

                    }

                    override fun onComplete(piOption2: PiOption2?) {
                        super.onComplete(piOption2)
                        if (piOption2 != null) {
                            piOption2.options?.let {
                                val jsonElement = Gson().fromJson(Gson().toJson(it), PiSettingOption::class.java)
                                // If settings is still null, the fetched space values are dropped.
                                val mNewSettings = settings.value
                                if (mNewSettings != null) {
                                    mNewSettings._totalSpace = jsonElement._totalSpace
                                    mNewSettings._remainingSpace = jsonElement._remainingSpace
                                    // The same object is changed and set again, so observers
                                    // receive the identical instance.
                                    settings.setValue(mNewSettings)
                                }
                            }
                        }
                    }
                })
    }

    fun updateSetting(context: Context, key: String, value: Any) {
        updateSettings(context, mapOf(key to value))
    }

    fun updateSettings(context: Context, map: Map<String, Any>) {
        setOptions(context, map,
                object : ToastWorkCallback<PiOption2?>() {
                    override fun onError(name: String?, code: String?, message: String?) {
                        super.onError(name, code, message)
                        loadSettings(context)
                    }

                    override fun onStart() {
                        super.onStart()
                        // Values are applied before the request finishes; on error, loadSettings
                        // replaces them with the camera's values.
                        settings.value?.let { piSettingOption ->
                            map.forEach {
                                try {
                                    // getField finds only public fields whose names match the key
                                    // exactly; a key with no such field is logged and skipped, and
                                    // the other keys still apply.
                                    val fieldX = piSettingOption.javaClass.getField(it.key)
                                    fieldX.isAccessible = true
                                    fieldX.set(piSettingOption, it.value)
                                } catch (e: NoSuchFieldException) {
                                    e.printStackTrace()
                                }
                            }
                            settings.setValue(piSettingOption)
                        }
                    }
                })
    }

    fun uploadWatermark(context: Context, file: File) {
        AsyncWork.execute(
                { uploadWatermarkFile(context, file) },
                object : ToastWorkCallback<Any?>() {
                    override fun onComplete(result: Any?) {
                        super.onComplete(result)
                        // Reloads so settings reflect the camera's state after the upload.
                        loadSettings(context)
                    }
                })
    }

    private fun uploadWatermarkFile(context: Context, file: File): Any? {
        val service: ControlService2? = ControlServiceMgr2.getInstance(context).service
        // Without a connected service, postReset runs and nothing is uploaded; both paths return
        // null, so the result carries no success flag.
        if (service == null || !service.isConn) {
            postReset()
            return null
        }
        service.uploadWatermarkFile(file)
        return null
    }

}
