/*
 * Exposes the pro exposure and white-balance settings of a live capture mode on top of
 * OptionDataModel. It reads and writes them as public fields of the mode's option object, looked
 * up by reflection. Each time the object is replaced, updateValue works out which settings belong
 * in the panel and posts those key lists to panoramaKeys or screenKeys, which getKeysLiveData
 * hands out. loadPanoramaOptions fetches fresh values through resetOption, copies only the pro
 * fields into the current object and runs updateValue again.
 */
package com.pi.pilot.go.ui.control2.live2.common

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.camera.control.OptionDataModel
import app.camera.control.resetOption
import com.google.gson.Gson
import com.pi.pilot.go.utils.AsyncWork.ToastWorkCallback
import com.pi.pilot.open.annotation.CaptureMode
import com.pi.pilot.osc2.options.PiOption2
import com.pi.pilot.core.media.util.LogHelper as Logger
import java.lang.reflect.Field

open class LiveCaptureOptions<T : Any?>(
    @CaptureMode captureMode: String,
    clazz: Class<T>
) : OptionDataModel<T>(captureMode, clazz) {
    val panoramaKeys = MutableLiveData<List<String>>()
    val screenKeys = MutableLiveData<List<String>>()

    override fun updateValue(o: T) {
        super.updateValue(o)
        try {
            // The field name is built from the mode: captureMode "_rtmp" reads
            // "_rtmp$captureTypeSupport". If the class lacks it, the NoSuchFieldException skips
            // all posting below and both key lists stay unchanged.
            val modeSupports = o!!::class.java.getField("${captureMode}\$captureTypeSupport")
            val support = modeSupports.get(o) as List<String>?
            if (null != support) {
                for (s in support) {
                    val keys = mutableListOf(
                        "exposureTime",
                    )
                    val exposureTypeField =
                        (o!!::class.java).getField("${captureMode}\$panorama\$pro\$exposureTime")
                    val exposureType = exposureTypeField.getInt(o)


                    // A nonzero panorama exposure time offers ISO and zero offers exposure
                    // compensation, so 0 gives [exposureTime, exposureCompensation, whiteBalance].
                    // The same panorama field decides the list for every supported type.
                    if (0 != exposureType) {
                        keys.add("isoInManualExposure")
                    } else {
                        keys.add("exposureCompensation")
                    }

                    keys.add("whiteBalance")
                    // Entries other than "panorama" and "screen" build a list that is posted
                    // nowhere. postValue delivers later on the main thread, and only the last
                    // value posted before delivery reaches observers.
                    when (s) {
                        "panorama" -> {
                            panoramaKeys.postValue(keys)
                        }

                        "screen" -> {
                            screenKeys.postValue(keys)
                        }
                    }
                }
            } else {
                // Without a support list the mode is treated as panorama only, so screenKeys is
                // not posted here.
                val keys = mutableListOf(
                    "exposureTime",
                )
                val exposureTypeField =
                    (o!!::class.java).getField("${captureMode}\$panorama\$pro\$exposureTime")
                val exposureType = exposureTypeField.getInt(o)


                if (0 != exposureType) {
                    keys.add("isoInManualExposure")
                } else {
                    keys.add("exposureCompensation")
                }

                keys.add("whiteBalance")
                panoramaKeys.postValue(keys)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the current value of the pro field for type. It returns 0 when no option object is
     * loaded or the field is missing, so the Int getters below then see 0.
     */
    fun getOptionValue(type: String): Any? {
        val optionKey = getProKey(captureMode, type)
        val any = liveData.value
        try {
            any?.let {
                val field = it::class.java.getField(optionKey)
                return field.get(it)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        return 0
    }


    /**
     * Does the same lookup as getOptionValue but for the matching support field. It yields null
     * instead of 0, which the list getters turn into an empty list.
     */
    fun getProSupport(type: String): Any? {
        val optionKey = getProSupportKey(captureMode, type)
        val any = liveData.value
        Logger.log(TAG, "getSelectProSupport alias=${optionKey} type=$type")
        try {
            return any?.let {
                val field = it::class.java.getField(optionKey)
                return field.get(it)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Modes absent from proKeyMap return without a request. With an empty capture type the key is
     * the map value, such as "_rtmp$pro"; otherwise it is "_rtmp$panorama$pro".
     */
    fun loadPanoramaOptions(context: Context) {
        val originKey = proKeyMap[captureMode] ?: return
        val captureType = getCaptureType(captureMode)
        val key = if (TextUtils.isEmpty(captureType)) {
            originKey
        } else {
            "${captureMode}\$panorama\$pro"
        }

        resetOption(context, key, object : ToastWorkCallback<PiOption2>() {
            override fun onComplete(option: PiOption2?) {
                super.onComplete(option)
                try {
                    val originOption = liveData.value
                    option?.options?.apply {
                        // The Gson round trip turns the untyped entry for key into a modelClass
                        // instance, so its fields can be read the same way as the current
                        // object's.
                        val keyOptions = Gson().fromJson(Gson().toJson(get(key)), modelClass)!!
                        val fields = keyOptions::class.java.fields
                        val proFields = mutableListOf<Field>()
                        for (field in fields) {
                            // Only pro value fields are copied; support lists and non-pro fields
                            // of the current object are kept.
                            if (field.name.contains("\$pro\$") && !field.name.contains("Support")) {
                                proFields.add(field)
                            }
                        }
                        for (proField in proFields) {
                            proField[originOption] = proField[keyOptions]
                        }
                    }
                    // This runs even when the response is null, so the key lists are rebuilt. A
                    // missing current object throws here, and the catch swallows that with every
                    // other failure.
                    updateValue(originOption!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * An empty capture type counts as panorama; any type other than "panorama" selects screenKeys.
     */
    fun getKeysLiveData(): MutableLiveData<List<String>> {
        val captureType = getCaptureType(captureMode)
        return ((if (TextUtils.isEmpty(captureType)) {
            "panorama"
        } else {
            captureType
        }) == "panorama")
            .let {
                if (it) {
                    panoramaKeys
                } else {
                    screenKeys
                }
            }
    }

    fun getIsoInManualExposure(): Int {
        return getOptionValue("isoInManualExposure") as Int
    }

    fun getExposureCompensation(): Int {
        return getOptionValue("exposureCompensation") as Int
    }

    fun getExposureTime(context: Context): Int {
        return getOptionValue("exposureTime") as Int
    }

    fun getIsoInManualExposureList(): List<Int> {
        return getProSupport("isoInManualExposure") as? List<Int> ?: emptyList()
    }

    fun getExposureCompensationList(): List<Int> {
        return getProSupport("exposureCompensation") as? List<Int> ?: emptyList()
    }

    fun getExposureTimeList(): List<Int> {
        return getProSupport("exposureTime") as? List<Int> ?: emptyList()
    }

    fun getWhiteBalance(): String {
        return getOptionValue("whiteBalance") as? String ?: ""
    }

    fun getWhiteBalanceList(): List<String> {
        return getProSupport("whiteBalance") as? List<String> ?: emptyList()
    }

    fun setWhiteBalance(context: Context, wb: String) {
        saveOption(context, key = getProKey(captureMode, "whiteBalance"), value = wb)
    }

    fun setExposureCompensation(context: Context, ev: Int) {
        saveOption(
            context,
            key = getProKey(captureMode, "exposureCompensation"),
            value = ev
        )
    }

    fun setIsoInManualExposure(context: Context, iso: Int) {
        saveOption(
            context,
            key = getProKey(captureMode, "isoInManualExposure"),
            value = iso
        )
    }


    /**
     * Writes the time and the panorama exposure type together: expose 0 stores type 0, while 250
     * stores type 1.
     */
    fun setExposureTime(context: Context, expose: Int) {
        saveOptions(
            context, mapOf(
                getProKey(captureMode, "exposureTime") to expose,
                "${captureMode}\$panorama\$pro\$exposureType" to if (0 == expose) 0 else 1,
            )
        )
    }

    companion object {
        val TAG = LiveCaptureOptions::class.java.simpleName
        /**
         * Only modes listed here can be reloaded by loadPanoramaOptions; each maps to its pro
         * option key.
         */
        private val proKeyMap = mapOf(
            "_rtmp" to "_rtmp\$pro",
            "_self" to "_self\$pro",
            "_kuaiShou" to "_kuaiShou\$pro",
            "_facebook" to "_facebook\$pro",
            "_youTube" to "_youTube\$pro",
        )
    }
}
