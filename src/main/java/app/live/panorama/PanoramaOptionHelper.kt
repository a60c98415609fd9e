/*
 * Reads and writes the panorama stabilisation settings of each live platform's option store.
 * getLiveViewModel picks the store for a mode. getPanoramaField reads a field of the store's
 * current value by reflection, using the name mode + "$panorama$" + type. The observe methods
 * attach lifecycle-bound observers that re-read those fields on every change. The write methods
 * save through the store's saveOption under keys taken from the key maps. Unlisted modes make
 * every public method a silent no-op.
 */
package app.live.panorama

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.camera.control.OptionDataModel
import com.pi.pilot.go.ui.control2.live.facebook.FacebookOptionStore
import com.pi.pilot.go.ui.control2.live.kuaishou.KuaiShouOptionHandler
import com.pi.pilot.go.ui.control2.live.rtmp.RtmpOptionStore
import com.pi.pilot.go.ui.control2.live.self.SelfOptionViewModel
import com.pi.pilot.go.ui.control2.live.youtube.YouTubeOptionStore
import com.pi.pilot.open.annotation.CaptureMode
import com.pi.pilot.open.annotation.LiveCaptureMode

object PanoramaOptionHelper {

    /**
     * 通过反射读取当前配置中名为 "mode$panorama$type" 的字段，没有配置或字段时返回 0
     */
    fun <T> OptionDataModel<T>.getPanoramaField(mode: String, type: String): Any? {
        try {
            // For example, mode "_rtmp" and type "steadyAble" produce "_rtmp$panorama$steadyAble".
            val fieldName = mode + "\$panorama\$" + type
            // When there is no live data or no value yet, the method returns 0 instead of null.
            // Callers test the result with `is Boolean`, `is String` or `is List`, so 0 makes them
            // skip the update.
            val option = liveData?.value ?: return 0
            // getField finds only public fields, including inherited ones. A missing field goes to
            // the catch below and also yields 0.
            val field = option.javaClass.getField(fieldName)
            field.isAccessible = true
            return field.get(option)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns null for a mode that has no entry in steadyOrientationSupportKeys.
     */
    @JvmStatic
    fun getSteadyOrientationSupportKey(@CaptureMode mode: String): String? {
        return steadyOrientationSupportKeys[mode]
    }

    /**
     * Returns null for a null mode or any mode outside the five listed, and callers treat null as
     * "do nothing".
     */
    fun getLiveViewModel(@CaptureMode mode: String?): OptionDataModel<*>? = when (mode) {
        "_rtmp" -> RtmpOptionStore.getInstance()
        "_self" -> SelfOptionViewModel.getInstance()
        "_facebook" -> FacebookOptionStore.getInstance()
        "_kuaiShou" -> KuaiShouOptionHandler.getInstance()
        "_youTube" -> YouTubeOptionStore.instance
        else -> null
    }

    /**
     * The getter builds a new map on every access. The keys are mode +
     * "$steadyOrientationSupport", with no "$panorama$" segment, so they differ from the field
     * names that getPanoramaField reads.
     */
    val steadyOrientationSupportKeys: Map<String, String>
        get() {
            return mapOf(
                "_rtmp" to "_rtmp\$steadyOrientationSupport",
                "_self" to "_self\$steadyOrientationSupport",
                "_kuaiShou" to "_kuaiShou\$steadyOrientationSupport",
                "_facebook" to "_facebook\$steadyOrientationSupport",
                "_youTube" to "_youTube\$steadyOrientationSupport"
            )
        }

    /**
     * Like the map above, this one is rebuilt on every access, and each value is mode +
     * "$steadyAble".
     */
    val steadyAbleKeys: Map<String, String>
        get() {
            return mapOf(
                "_rtmp" to "_rtmp\$steadyAble",
                "_self" to "_self\$steadyAble",
                "_kuaiShou" to "_kuaiShou\$steadyAble",
                "_facebook" to "_facebook\$steadyAble",
                "_youTube" to "_youTube\$steadyAble"
            )
        }

    /**
     * 全景防抖开关对应的 key
     */
    fun getSteadyAbleKey(@CaptureMode mode: String?): String? {
        return steadyAbleKeys[mode]
    }

    /**
     * This map is also rebuilt on every access, and each value is mode + "$steadyOrientation".
     */
    val steadyOrientationKeys: Map<String, String>
        get() {
            return mapOf(
                "_rtmp" to "_rtmp\$steadyOrientation",
                "_self" to "_self\$steadyOrientation",
                "_kuaiShou" to "_kuaiShou\$steadyOrientation",
                "_facebook" to "_facebook\$steadyOrientation",
                "_youTube" to "_youTube\$steadyOrientation"
            )
        }

    /**
     * 全景防抖模式对应的 key
     */
    fun getSteadyOrientationKey(@CaptureMode mode: String): String? {
        return steadyOrientationKeys[mode]
    }

    @JvmStatic
    fun observeSteadyOrientationSupport(
        owner: LifecycleOwner,
        @LiveCaptureMode mode: String,
        callback: (List<String>, String) -> Unit
    ) {
        // Each options change re-reads both fields by name and passes them on when both have the
        // expected types.
        getLiveViewModel(mode)?.let { viewModel ->
            viewModel.liveData?.observe(owner) { _ ->
                val data = viewModel.getPanoramaField(mode, "steadyOrientationSupport")
                // Both values are read from the store's current value, not from the observer's
                // argument.
                val steadyOrientation = viewModel.getPanoramaField(mode, "steadyOrientation")
                if (data is List<*> && steadyOrientation is String) {
                    // Only the outer List type is checked at runtime, so the elements are assumed
                    // to be strings.
                    @Suppress("UNCHECKED_CAST")
                    callback(data as List<String>, steadyOrientation)
                }
            }
        }
    }

    /**
     * Saves the negation of the stored flag. For example, a stored true is saved as false under
     * "_rtmp$steadyAble". When no value is loaded yet, the read returns 0, which is not a Boolean,
     * so nothing is saved.
     */
    @JvmStatic
    fun toggleSteadyAble(context: Context, @LiveCaptureMode mode: String) {
        getLiveViewModel(mode)?.let {
            val key = getSteadyAbleKey(mode)
            val data = it.getPanoramaField(mode, "steadyAble")
            if (key != null && data is Boolean) {
                it.saveOption(context, key, !data)
            }
        }
    }

    /**
     * The item is saved as given and is not checked against the supported orientation list.
     */
    @JvmStatic
    fun setSteadyOrientation(context: Context, @LiveCaptureMode mode: String, item: String) {
        getLiveViewModel(mode)?.let {
            val key = getSteadyOrientationKey(mode)
            if (key != null) {
                it.saveOption(context, key, item)
            }
        }
    }

    /**
     * 观察全景拍摄防抖状态
     * @param callback
     * - 第一个参数: 是否开启了防抖
     * - 第二个参数: 防抖key
     * - 第三个参数: 防抖模式
     */
    @JvmStatic
    fun observeSteadyState(
        owner: LifecycleOwner,
        @LiveCaptureMode mode: String,
        callback: (isOpen: Boolean, key: String, panoramaSteadyOrientation: String) -> Unit
    ) {
        // The key passed to the callback comes from getSteadyOrientationSupportKey, not from
        // getSteadyAbleKey. The callback runs only when the flag is a Boolean and the orientation
        // is a String.
        getLiveViewModel(mode)?.let {
            it.liveData?.observe(owner) { _ ->
                val data = it.getPanoramaField(mode, "steadyAble")
                val steadyOrientation = it.getPanoramaField(mode, "steadyOrientation")
                if (data is Boolean && steadyOrientation is String) {
                    val key = getSteadyOrientationSupportKey(mode)
                    if (key != null) {
                        callback(data, key, steadyOrientation)
                    }
                }
            }
        }
    }
}
