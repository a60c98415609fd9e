package com.pi.pilot.go.ui.control2.gallery

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pi.pilot.go.utils.FileUtils
import java.io.File

/**
 * File-backed LiveData that mirrors JSON entries into a MutableLiveData.
 */
class FileBackedLiveData<T : Any>(
    private val storageFile: File,
    private val storageKey: String,
    defaultValue: T
) : MutableLiveData<T>() {

    /**
     * Constructor properties are set before this block runs, so the overridden setValue below can
     * already use storageFile and storageKey. The initial value is written back to the file at
     * once.
     */
    init {
        val map = JsonFileStore.readMap(storageFile)
        if (map.containsKey(storageKey)) {
            // The stored value comes back as Gson parsed it into a HashMap, so it is converted
            // to the class of the default value.
            setValue(Gson().fromJson(Gson().toJson(map[storageKey]), defaultValue.javaClass))
        } else {
            setValue(defaultValue)
        }
    }

    override fun getValue(): T {
        // The file is read only when the in-memory value is null.
        val value = super.getValue() ?: JsonFileStore.readMap(storageFile)[storageKey] as T
        com.pi.pilot.core.media.util.LogHelper.log(TAG, "getValue value=$value")
        return value
    }

    /**
     * Read, modify, then write, so that other keys sharing the same file keep their values.
     */
    override fun setValue(value: T?) {
        super.setValue(value)
        val data = JsonFileStore.readMap(storageFile)
        data[storageKey] = value
        JsonFileStore.writeMap(data, storageFile)
    }

    /**
     * The file is written at once on the calling thread, while the in-memory value is applied
     * later on the main thread.
     */
    override fun postValue(value: T?) {
        super.postValue(value)
        val data = JsonFileStore.readMap(storageFile)
        data[storageKey] = value
        JsonFileStore.writeMap(data, storageFile)
    }

    companion object JsonFileStore {
        private val TAG = FileBackedLiveData::class.java.simpleName

        /**
         * Read persisted map from file.
         */
        fun readMap(file: File): HashMap<String, Any?> {
            val content = FileUtils.readFileToString(file)
            var result: HashMap<String, Any?>? = null
            try {
                result = Gson().fromJson(content, HashMap::class.java) as HashMap<String, Any?>?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Empty or unparsable content gives an empty map, never null.
            return result ?: HashMap()
        }

        /**
         * Write map state to file.
         */
        fun writeMap(map: HashMap<String, Any?>, file: File) {
            FileUtils.writeStringToFile(Gson().toJson(map), file)
        }
    }
}
