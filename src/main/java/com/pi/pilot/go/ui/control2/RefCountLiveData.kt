package com.pi.pilot.go.ui.control2

import androidx.lifecycle.LiveData
import com.pi.pilot.core.media.util.LogHelper as Logger
/**
 * Boolean LiveData that counts `true` requests and only emits `false`
 * once every `true` has been balanced by a `false`.
 */
class RefCountLiveData : LiveData<Boolean>(false) {

    companion object {
        private val TAG = RefCountLiveData::class.java.simpleName
    }

    /**
     * This is the number of outstanding true requests. It is not synchronized; LiveData.setValue
     * itself must run on the main thread.
     */
    private var count = 0

    private fun shouldEmit(value: Boolean?): Boolean = (value == true || count <= 0)

    private fun isSameValue(value: Boolean?): Boolean {
        val equals = value == this.value
        Logger.log(
            TAG,
            "checkValue value=$value oldValue=${this.value} equals=$equals count=$count this=$this"
        )
        return equals
    }

    private fun adjustCount(value: Boolean?) {
        if (value == true) {
            count++
        } else if (count > 0) {
            count--
        }
    }

    private fun resetIfFalse(value: Boolean?) {
        if (value == false) {
            count = 0
        }
    }

    /**
     * Example: true, true gives count 2 and emits true once. Then false gives count 1, so nothing
     * is emitted. A second false gives count 0, emits false and resets. A false with no
     * outstanding true leaves count at zero.
     */
    public override fun setValue(value: Boolean?) {

        adjustCount(value)

        if (!shouldEmit(value)) {
            return
        }

        if (!isSameValue(value)) {
            super.setValue(value)
            // After a false is emitted the balance restarts at zero.
            resetIfFalse(value)
        }
    }
}
