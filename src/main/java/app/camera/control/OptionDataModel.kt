/*
 * Loads and saves the options of one capture mode and exposes them as a typed model through
 * liveData. The capture mode is mapped to an option key, and load and refresh fetch that key,
 * decode its value into modelClass with Gson and pass it to updateValue. Saves write the new
 * values into the current model by reflection as soon as the request starts, and on error reload
 * the option so liveData follows the stored values again.
 */
package app.camera.control

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.LogEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.pi.pilot.go.ui.control2.LoadingCallback
import com.pi.pilot.go.utils.AsyncWork.ToastWorkCallback
import com.pi.pilot.go.utils.AsyncWork.WorkCallback
import com.pi.pilot.open.annotation.CaptureMode
import com.pi.pilot.core.media.util.LogHelper as Log
import com.pi.pilot.osc2.options.PiOption2

open class OptionDataModel<T>(@CaptureMode val captureMode: String, val modelClass: Class<T>) : ViewModel() {
    val liveData = MutableLiveData<T>()

    /**
     * Most modes map to a key of the same name, but "video" maps to a different key; a mode that
     * isn't listed makes loadOption and refreshOption return without a request.
     */
    companion object {
        // 拍摄模式 -> 选项 key
        private val keyMap: Map<String, String> = mapOf(
            "_np" to "_np",
            "video" to "_camera\$video\$all",
            "_nv_u" to "_nv_u",
            "_itp" to "_itp",
            "_tlv" to "_tlv",
            "_tour" to "_tour",
            "_plv" to "_plv",
            "_smv" to "_smv",
            "_stp" to "_stp",
            "_stv" to "_stv",
            "_rtmp" to "_rtmp",
            "_self" to "_self",
            "_kuaiShou" to "_kuaiShou",
            "_douYin" to "_douYin",
            "_facebook" to "_facebook",
            "_youTube" to "_youTube"
        )
        val TAG:String=OptionDataModel::class.java.simpleName
    }

    fun loadOption(context: Context) {
        val key = keyMap[captureMode] ?: return
        // LoadingCallback is used here and ToastWorkCallback in refreshOption; the decoding in
        // both is the same.
        requestOptions(context, arrayOf(key), object : LoadingCallback<PiOption2>() {
            override fun onComplete(t: PiOption2?) {
                super.onComplete(t)
                if (t != null) {
                    val optionsMap = t.options
                    if (optionsMap != null) {
                        // The untyped map entry is turned back into JSON and parsed as modelClass;
                        // a missing entry becomes "null", decodes to null and is still passed to
                        // updateValue.
                        val data = Gson().fromJson<T>(Gson().toJson(optionsMap[key]), modelClass)
                        Logger.debug(TAG,"getOptions data=$data")
                        updateValue(data)
                    }
                }
            }
        })
    }

    fun requestOptions(context: Context,keys:Array<String>, loadingCallback: ToastWorkCallback<PiOption2>) = run {
        fetchOptions(context,keys,loadingCallback)
    }

    fun refreshOption(context: Context) {
        val key = keyMap[captureMode] ?: return
        requestOptions(context, arrayOf(key), object : ToastWorkCallback<PiOption2>() {
            override fun onComplete(t: PiOption2?) {
                super.onComplete(t)
                if (t != null) {
                    val optionsMap = t.options
                    if (optionsMap != null) {
                        val data = Gson().fromJson<T>(Gson().toJson(optionsMap[key]), modelClass)
                        Logger.debug(TAG,"getOptions data=$data")
                        updateValue(data)
                    }
                }
            }
        })
    }

    /**
     * Subclasses can override this to intercept every decoded or locally edited model; the default
     * uses setValue, which must run on the main thread.
     */
    open fun updateValue(data: T) {
        liveData.value = data
    }

    fun saveOption(context: Context, key: String, value: Any) {
        val map = HashMap<String, Any>()
        map[key] = value
        saveOptions(context, map)
    }

    fun saveOptionWithCallback(context: Context, key: String, value: Any, callback: OptionCallback?) {
        val map = HashMap<String, Any>()
        map[key] = value
        saveOptionsWithCallback(context, map, callback)
    }

    /**
     * Saves with no caller callback.
     */
    fun saveOptions(context: Context, map: Map<String, Any>) {
        saveOptionsWithCallback(context, map, null)
    }

    fun requestSaveOptions(context: Context, map: Map<String, Any>, loadingCallback: WorkCallback<Any>) = run {
        setOptions(context,map,loadingCallback)
    }

    fun saveOptionsWithCallback(context: Context, map: Map<String, Any>, callback: OptionCallback?) {
        requestSaveOptions(context, map, object : ToastWorkCallback<Any>() {
            // The model is updated before the request result arrives, so observers see the new
            // value at once.
            override fun onStart() {
                super.onStart()
                val data = liveData.value
                // If nothing is loaded yet, there is no local change and only the request is sent.
                if (null != data) {
                    for ((key, value) in map.entries) {
                        // Class.getFields lists only public fields, including inherited ones, so a
                        // key that matches only a non-public field leaves the model unchanged.
                        try {
                            // 按字段名或 SerializedName 的 value / alternate 匹配 key
                            for (field in data!!::class.java.fields) {
                                var isEqual = key == field.getName()
                                val annotation: SerializedName? = field.getAnnotation(SerializedName::class.java)
                                if (annotation != null) {
                                    if (annotation.value == key) {
                                        isEqual = true
                                    }
                                    if (annotation.alternate.contains(key)) {
                                        isEqual = true
                                    }
                                }
                                // The first matching field wins, and the break stops it from also
                                // setting a later field that has the same alternate name.
                                if (isEqual) {
                                    field.isAccessible = true
                                    field[data] = value
                                    break
                                }
                            }
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                            Log.e(TAG, "newKey = $key NoSuchFieldException")
                        }
                    }
                    Log.e(TAG,"it = $data")
                    // The same instance is set again; LiveData still notifies observers because
                    // setValue does not compare values.
                    updateValue(data)
                }
            }

            override fun onError(name: String?, code: String?, message: String?) {
                super.onError(name,code, message)
                // Reloading replaces the edit made in onStart with what the server returns.
                loadOption(context)
                if (message != null) {
                    LogEvents.postErrorLog(message, "TAG_OSC")
                }
            }

            override fun onEnd() {
                super.onEnd()
                // Forwards the end of the request to the optional caller callback after the base
                // handling.
                callback?.onEnd()
            }

        })
    }

    interface OptionCallback {
        fun onEnd()
    }

}
