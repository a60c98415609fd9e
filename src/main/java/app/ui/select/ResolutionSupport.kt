package app.ui.select

import com.pi.pilot.open.annotation.CameraCaptureMode

/**
 * Text of a resolution value of [mode], read from the document node "<mode>$resolutionSupport";
 * the value itself when the document has none.
 */
fun captureModeLabel(@CameraCaptureMode mode: String, docValue: String): String {
    return DocUtils.getDocForSupportValue("${mode}\$resolutionSupport", docValue)
}
