/*
 * Reads and writes the pro-mode camera values of one capture mode by reflecting on public fields
 * of the model held in liveData. Each field name is a mode prefix, a dollar sign and the option
 * type, and a Support suffix marks the list of allowed values. Each updateValue recomputes the
 * ordered option keys the UI should offer and posts them to optionKeys. loadProOptions fetches the
 * mode's options and copies only the pro values into the current model before that update.
 */
package app.camera.options

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.camera.control.OptionDataModel
import app.camera.control.resetOption
import com.google.gson.Gson
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.open.annotation.CaptureMode
import com.pi.pilot.osc2.options.PiOption2
import com.pi.pilot.core.media.util.LogHelper.i as logi

open class ProParams<T>(@CaptureMode captureMode: String, clazz: Class<T>): OptionDataModel<T>(captureMode, clazz) {

    companion object {

        private val TAG = ProParams::class.java.simpleName

        // capture mode -> prefix of the pro option fields of that mode
        private val modeAliases = mapOf(
            "_np" to "_np\$pro",
            "video" to "_camera\$video\$pro",
            "_nv_u" to "_nv_u\$pro",
            "_itp" to "_itp\$pro",
            "_tlv" to "_tlv\$pro",
            "_tour" to "_tour\$pro",
            "_plv" to "_plv\$pro",
            "_smv" to "_smv\$pro",
            "_stp" to "_stp\$pro",
            "_stv" to "_stv\$pro")

        fun getModeAliases() = modeAliases

        /**
         * Example: buildKey("whiteBalance", "_np") gives "_np$pro$whiteBalance". For a mode
         * missing from modeAliases, the nullable plus makes the key start with "null".
         */
        fun buildKey(type: String, @CaptureMode mode: String) = modeAliases[mode].plus("\$").plus(type)

        /**
         * Example: buildSupportKey("exposureTime", "video") gives
         * "_camera$video$pro$exposureTimeSupport".
         */
        fun buildSupportKey(type: String, @CaptureMode mode: String) = modeAliases[mode].plus("\$").plus(type).plus("Support")
    }

    /**
     * Holds the keys computed in updateValue. They are posted rather than set, so observers
     * receive them on the main thread.
     */
    private val optionKeys = MutableLiveData<List<String>>()

    /**
     * The inner return leaves the function with the reflected value. When there is no model yet or
     * no such field, the result is 0.
     */
    fun readProValue(type: String): Any? {
        val key = buildKey(type, captureMode)
        return liveData.value?.let {
            try {
                return it::class.java.getField(key).get(it)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }
            0
        } ?: 0
    }

    /**
     * Works like readProValue, but gives null instead of 0 when the model or the support field is
     * missing.
     */
    fun readProSupportValues(type: String): Any? {
        val key = buildSupportKey(type, captureMode)
        logi(TAG, "getSelectProSupport alias=$key type=$type")

        return liveData.value?.let {
            try {
                return it::class.java.getField(key).get(it)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * A non-string result, including the 0 fallback, becomes an empty string.
     */
    val whiteBalance: String
        get() = readProValue("whiteBalance") as? String ?: ""

    val whiteBalanceOptions: List<String>
        get() = readProSupportValues("whiteBalance") as? List<String> ?: emptyList()

    fun getOptionKeys(): MutableLiveData<List<String>> {
        return optionKeys
    }

    /**
     * The base update runs first so the new model is stored. A nonzero exposure time means manual
     * exposure, so ISO is offered, otherwise EV. Example: exposureTime 0 gives exposureTime,
     * exposureCompensation, whiteBalance.
     */
    override fun updateValue(t: T) {
        super.updateValue(t)
        try {
            val keys = ArrayList<String>()
            keys.add("exposureTime")
            if (t!!::class.java.getField(buildKey("exposureTime", captureMode)).getInt(t) != 0) {
                keys.add("isoInManualExposure")
            } else {
                keys.add("exposureCompensation")
            }
            keys.add("whiteBalance")
            optionKeys.postValue(keys)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }

    /**
     * The stored value must be an Int. A missing model or field reads as 0.
     */
    val exposureCompensation: Int
        get() = readProValue("exposureCompensation") as Int

    val exposureCompensationOptions: List<Int>
        get() = readProSupportValues("exposureCompensation") as? List<Int> ?: emptyList()

    fun getExposureTime(): Int {
        return readProValue("exposureTime") as Int
    }

    val exposureTimeOptions: List<Int>
        get() = readProSupportValues("exposureTime") as? List<Int> ?: emptyList()

    val isoInManualExposure: Int
        get() = readProValue("isoInManualExposure") as Int

    val isoOptions: List<Int>
        get() = readProSupportValues("isoInManualExposure") as? List<Int> ?: emptyList()


    /**
     * Does nothing for a capture mode without an alias. On completion, each field whose name
     * contains $pro$ but not Support is copied from the fetched entry into the current model,
     * which then goes through updateValue so optionKeys refresh. Any exception, including a
     * missing current model, is caught and printed.
     */
    fun loadProOptions(context: Context) {
        val alias = modeAliases[captureMode] ?: return
        resetOption(context, alias, object : AsyncWork.ToastWorkCallback<PiOption2>() {
            override fun onComplete(option: PiOption2?) {
                super.onComplete(option)
                try {
                    val value = liveData.value
                    val options = option?.options
                    if (options != null) {
                        // Serialising the map entry and parsing it again turns the generic options
                        // entry into an instance of the model class.
                        val global = Gson().fromJson(Gson().toJson(options[alias]), modelClass)
                        // copy the pro values, but not their supported ranges
                        global!!::class.java.fields.filter {
                            it.name.contains("\$pro\$") && !it.name.contains("Support")
                        }.forEach {
                            it.set(value, it.get(global))
                        }
                    }
                    updateValue(value!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Each setter writes one field under the current mode's pro prefix.
     */
    fun setExposureCompensation(context: Context, ev: Int) {
        saveOption(context, buildKey("exposureCompensation", captureMode), ev)
    }

    fun setExposureTime(context: Context, expose: Int) {
        // Exposure time and exposure type are saved in one call. A time of 0 pairs with
        // exposureType 0 and any other value with 1, so 500 saves exposureType 1.
        val pairs = mutableMapOf(buildKey("exposureTime", captureMode) to expose)
        pairs.let {
            if (expose == 0) buildKey("exposureType", captureMode) to 0
            else buildKey("exposureType", captureMode) to 1
        }.also { pairs += it }

        saveOptions(context, pairs)
    }

    fun setIso(context: Context, iso: Int) {
        saveOption(context, buildKey("isoInManualExposure", captureMode), iso)
    }

    fun setWhiteBalance(context: Context, wb: String) {
        saveOption(context, buildKey("whiteBalance", captureMode), wb)
    }

}
