/*
 * Turns a resolution value into the display text defined for a live capture mode in XmlHandler
 * data.
 */
package app.capture.ui

import android.text.TextUtils
import app.download2.XmlHandler
import com.pi.pilot.open.annotation.LiveCaptureMode

fun resolveDefinition(
    @LiveCaptureMode captureMode: String?,
    resolution: String?
): String {
    // Each known mode reads the node "<mode>$definitionSupport". Any other mode, including null,
    // goes straight to the fallback.
    val definiftionXmlNode: XmlHandler.Element? = when (captureMode) {
        "_facebook" -> XmlHandler.elements["_facebook\$definitionSupport"]
        "_youTube" -> XmlHandler.elements["_youTube\$definitionSupport"]
        "_kuaiShou" -> XmlHandler.elements["_kuaiShou\$definitionSupport"]
        "_rtmp" -> XmlHandler.elements["_rtmp\$definitionSupport"]
        "_self" -> XmlHandler.elements["_self\$definitionSupport"]
        else -> null
    }
    if (definiftionXmlNode != null) {
        val definition = definiftionXmlNode.children[resolution]
        if (!TextUtils.isEmpty(definition)) {
            return definition!!
        }
    }
    // Example: mode "_rtmp" with no non-empty child for the resolution returns the resolution
    // itself. A null resolution returns an empty string.
    return resolution ?: ""
}
