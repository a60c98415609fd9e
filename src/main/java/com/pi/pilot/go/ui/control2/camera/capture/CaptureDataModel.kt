/*
 * Holds the camera's current capture mode and the list of modes it supports as LiveData, read from
 * the camera with fetchOptions and written back with setOptions. The supported list feeds three
 * MediatorLiveData. Each one intersects that list with one key set (camera, stream or street), so
 * a new list posted to modeSupportLiveData reaches all three. Switching mode posts the new mode as
 * soon as the request starts. If the request fails, both options are fetched again so the LiveData
 * matches the camera.
 */
package com.pi.pilot.go.ui.control2.camera.capture

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.camera.control.fetchOptions
import app.camera.control.getCameraModeKeys
import app.camera.control.getStreamModeKeys
import app.camera.control.getStreetModeKeys
import app.camera.control.intersectModes
import app.camera.control.setOptions
import app.event.LogEvents
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.DistinctLiveData
import com.pi.pilot.go.ui.control2.LoadingCallback
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.open.annotation.CaptureMode
import com.pi.pilot.osc2.options.PiOption2
import com.pi.pilot.core.media.util.LogHelper as Logger
class CaptureDataModel : ViewModel() {
    val captureModeLiveData: DistinctLiveData<String> = DistinctLiveData("")
    val modeSupportLiveData: MutableLiveData<List<String>> = MutableLiveData(arrayListOf())

    /**
     * Recomputes only when modeSupportLiveData emits, and like any MediatorLiveData it follows its
     * source only while it has an active observer.
     */
    val cameraSupportData = MediatorLiveData<List<String>>().apply {
        addSource(modeSupportLiveData) { list ->
            Logger.d(TAG, "cameraSupportLiveData list=${intersectModes(list, getCameraModeKeys()).toMutableList()}")
            value = intersectModes(list, getCameraModeKeys()).toMutableList()
        }
    }
    val liveSupportData = MediatorLiveData<List<String>>().apply {
        addSource(modeSupportLiveData) { list ->
            Logger.d(TAG, "liveSupportLiveData list=${intersectModes(list, getStreamModeKeys()).toMutableList()}")
            value = intersectModes(list, getStreamModeKeys()).toMutableList()
        }
    }
    val streetSupportData = MediatorLiveData<List<String>>().apply {
        addSource(modeSupportLiveData) { list ->
            Logger.d(TAG, "streetSupportLiveData list=${intersectModes(list, getStreetModeKeys()).toMutableList()}")
            value = intersectModes(list, getStreetModeKeys()).toMutableList()
        }
    }

    init {
        Logger.d(TAG, "init")
    }

    /**
     * Both keys are requested in one call. postValue lets the callback deliver from any thread. A
     * null option or a missing key leaves that LiveData unchanged, and the support value is cast
     * to a list of strings.
     */
    fun loadCaptureOption(context: Context) {
        fetchOptions(context, arrayOf("captureMode", "captureModeSupport"), object : LoadingCallback<PiOption2>() {
            override fun onComplete(option: PiOption2?) {
                super.onComplete(option)
                Logger.d(TAG, "getCaptureOption onComplete option=${option}")
                option?.options?.let { options ->
                    options.get("captureMode")?.let { captureModeLiveData.postValue(it as String) }
                    options.get("captureModeSupport")?.let { modeSupportLiveData.postValue(it as MutableList<String>) }
                }
            }
        })
    }

    /**
     * Same as applyCaptureMode with no completion listener.
     */
    fun switchCaptureMode(context: Context, @CaptureMode mode: String) {
        applyCaptureMode(context, mode, null)
    }

    /**
     * Example: mode "_plv" sends {"_plv$cameraIdAlias": "back", "captureMode": "_plv"}, and any
     * other mode sends only the captureMode entry.
     */
    fun applyCaptureMode(context: Context, @CaptureMode mode: String, callback: OnEndListener?) {
        val map = HashMap<String, String>()
        // the "_plv" mode is set up with the back camera
        if (mode == "_plv") {
            map["_plv\$cameraIdAlias"] = "back"
        }
        map["captureMode"] = mode
        setOptions(context, map, object : AsyncWork.ToastWorkCallback<Any?>() {
            override fun onStart() {
                super.onStart()
                // Posted at start, before the camera confirms, so observers switch at once.
                // onError then calls loadCaptureOption to restore the camera's real value.
                captureModeLiveData.postValue(mode)
            }

            override fun onError(name: String?, code: String?, reason: String?) {
                loadCaptureOption(context)
                if (reason != null) {
                    LogEvents.postErrorLog(reason, "TAG_OSC")
                }
            }

            override fun onEnd() {
                super.onEnd()
                // The caller's listener runs after the base callback's own end handling.
                callback?.onEnd()
            }
        })
    }

    interface OnEndListener {
        fun onEnd()
    }

    companion object {
        private val TAG = CaptureDataModel::class.java.simpleName

        @JvmStatic
        fun getInstance(): CaptureDataModel {
            return ViewModelHelper.createAppViewModel(PilotGoApplication.instance, CaptureDataModel::class.java)
        }
    }

}
