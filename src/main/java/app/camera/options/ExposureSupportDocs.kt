/*
 * Turns a raw exposure setting value into display text by looking up a documentation entry keyed
 * on the current capture mode. Each of the three functions reads the mode from the shared
 * CaptureDataModel singleton at call time. It builds a key of the form mode + "$pro$" + setting
 * name + "Support" and hands that key, with the value, to DocUtils.getDocForSupportValue. When the
 * mode is null or not in a function's list, the value comes back unchanged, so callers always get
 * something to show. The functions keep no state of their own and can be called in any order.
 */
@file:JvmName("ExposureSupportDocs")

package app.camera.options

import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel
import app.ui.select.DocUtils

/*
 * 曝光相关设置项的功能说明文档逻辑。按当前拍摄模式（captureMode）选择要展示的 info，
 * 未知模式时原样返回 item。
 */

fun docForExposureCompensation(item: String): String {
    // Reads the LiveData's current value once instead of observing it, so the text reflects
    // whatever mode is set at the moment of the call. The value is null until something has set
    // the mode.
    val captureMode = CaptureDataModel.getInstance().captureModeLiveData.value
    // Starts as the raw value so that the null-mode path and the else branch both return it
    // untouched.
    var info = item
    if (captureMode != null) {
        // Branches differ only in the mode prefix. The \$ escapes give literal dollar signs, so
        // mode "_np" yields the key "_np$pro$exposureCompensationSupport". "_smv" is not listed
        // here, so in that mode the raw value is returned. A new mode needs its own branch in each
        // of the three functions.
        info = when (captureMode) {
            "_np" -> DocUtils.getDocForSupportValue(
                "_np\$pro\$exposureCompensationSupport", item
            )
            "_itp" -> DocUtils.getDocForSupportValue(
                "_itp\$pro\$exposureCompensationSupport", item
            )
            "_plv" -> DocUtils.getDocForSupportValue(
                "_plv\$pro\$exposureCompensationSupport", item
            )
            "_stp" -> DocUtils.getDocForSupportValue(
                "_stp\$pro\$exposureCompensationSupport", item
            )
            "_stv" -> DocUtils.getDocForSupportValue(
                "_stv\$pro\$exposureCompensationSupport", item
            )
            "_tlv" -> DocUtils.getDocForSupportValue(
                "_tlv\$pro\$exposureCompensationSupport", item
            )
            "_nv_u" -> DocUtils.getDocForSupportValue(
                "_nv_u\$pro\$exposureCompensationSupport", item
            )
            "_rtmp" -> DocUtils.getDocForSupportValue(
                "_rtmp\$pro\$exposureCompensationSupport", item
            )
            "_self" -> DocUtils.getDocForSupportValue(
                "_self\$pro\$exposureCompensationSupport", item
            )
            "_tour" -> DocUtils.getDocForSupportValue(
                "_tour\$pro\$exposureCompensationSupport", item
            )
            "_facebook" -> DocUtils.getDocForSupportValue(
                "_facebook\$pro\$exposureCompensationSupport", item
            )
            "_kuaiShou" -> DocUtils.getDocForSupportValue(
                "_kuaiShou\$pro\$exposureCompensationSupport", item
            )
            "_youTube" -> DocUtils.getDocForSupportValue(
                "_youTube\$pro\$exposureCompensationSupport", item
            )
            "_douYin" -> DocUtils.getDocForSupportValue(
                "_douYin\$pro\$exposureCompensationSupport", item
            )
            else -> item
        }
    }
    // Holds either the looked-up text or the unchanged item, never null, since item is non-null
    // and every branch assigns a String.
    return info
}

/**
 * Performs the same mode-keyed lookup as docForExposureCompensation, but with the
 * exposureTimeSupport suffix. This list also covers "_smv", which the other two functions send to
 * their else branch.
 */
fun docForExposureTime(item: String): String {
    val captureMode = CaptureDataModel.getInstance().captureModeLiveData.value
    var info = item
    if (captureMode != null) {
        // For mode "_smv" and item "1/100", the key passed is "_smv$pro$exposureTimeSupport" and
        // the item is passed along unchanged as the second argument.
        info = when (captureMode) {
            "_np" -> DocUtils.getDocForSupportValue(
                "_np\$pro\$exposureTimeSupport", item
            )
            "_itp" -> DocUtils.getDocForSupportValue(
                "_itp\$pro\$exposureTimeSupport", item
            )
            "_plv" -> DocUtils.getDocForSupportValue(
                "_plv\$pro\$exposureTimeSupport", item
            )
            "_smv" -> DocUtils.getDocForSupportValue(
                "_smv\$pro\$exposureTimeSupport", item
            )
            "_stp" -> DocUtils.getDocForSupportValue(
                "_stp\$pro\$exposureTimeSupport", item
            )
            "_stv" -> DocUtils.getDocForSupportValue(
                "_stv\$pro\$exposureTimeSupport", item
            )
            "_tlv" -> DocUtils.getDocForSupportValue(
                "_tlv\$pro\$exposureTimeSupport", item
            )
            "_nv_u" -> DocUtils.getDocForSupportValue(
                "_nv_u\$pro\$exposureTimeSupport", item
            )
            "_rtmp" -> DocUtils.getDocForSupportValue(
                "_rtmp\$pro\$exposureTimeSupport", item
            )
            "_self" -> DocUtils.getDocForSupportValue(
                "_self\$pro\$exposureTimeSupport", item
            )
            "_tour" -> DocUtils.getDocForSupportValue(
                "_tour\$pro\$exposureTimeSupport", item
            )
            "_facebook" -> DocUtils.getDocForSupportValue(
                "_facebook\$pro\$exposureTimeSupport", item
            )
            "_kuaiShou" -> DocUtils.getDocForSupportValue(
                "_kuaiShou\$pro\$exposureTimeSupport", item
            )
            "_youTube" -> DocUtils.getDocForSupportValue(
                "_youTube\$pro\$exposureTimeSupport", item
            )
            "_douYin" -> DocUtils.getDocForSupportValue(
                "_douYin\$pro\$exposureTimeSupport", item
            )
            else -> item
        }
    }
    return info
}

/**
 * Uses the same mode lookup, but each mode has two keys. An item of exactly "0" selects the
 * isoInAutoExposureSupport key, and any other string selects the isoInManualExposureSupport key.
 */
fun docForIso(item: String): String {
    val captureMode = CaptureDataModel.getInstance().captureModeLiveData.value
    var info = item
    if (captureMode != null) {
        // For mode "_tlv", item "0" looks up "_tlv$pro$isoInAutoExposureSupport", while "800"
        // looks up "_tlv$pro$isoInManualExposureSupport". The test is an exact string match, so
        // "00" or " 0" also go to the manual key.
        info = when (captureMode) {
            "_np" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_np\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_np\$pro\$isoInManualExposureSupport", item
            )
            "_itp" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_itp\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_itp\$pro\$isoInManualExposureSupport", item
            )
            "_plv" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_plv\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_plv\$pro\$isoInManualExposureSupport", item
            )
            "_stp" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_stp\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_stp\$pro\$isoInManualExposureSupport", item
            )
            "_stv" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_stv\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_stv\$pro\$isoInManualExposureSupport", item
            )
            "_tlv" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_tlv\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_tlv\$pro\$isoInManualExposureSupport", item
            )
            "_nv_u" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_nv_u\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_nv_u\$pro\$isoInManualExposureSupport", item
            )
            "_rtmp" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_rtmp\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_rtmp\$pro\$isoInManualExposureSupport", item
            )
            "_self" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_self\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_self\$pro\$isoInManualExposureSupport", item
            )
            "_tour" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_tour\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_tour\$pro\$isoInManualExposureSupport", item
            )
            "_facebook" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_facebook\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_facebook\$pro\$isoInManualExposureSupport", item
            )
            "_kuaiShou" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_kuaiShou\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_kuaiShou\$pro\$isoInManualExposureSupport", item
            )
            "_youTube" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_youTube\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_youTube\$pro\$isoInManualExposureSupport", item
            )
            "_douYin" -> if (item == "0") DocUtils.getDocForSupportValue(
                "_douYin\$pro\$isoInAutoExposureSupport", item
            ) else DocUtils.getDocForSupportValue(
                "_douYin\$pro\$isoInManualExposureSupport", item
            )
            else -> item
        }
    }
    // When the mode is null or missing from the list above, such as "_smv", the raw ISO value is
    // returned.
    return info
}
