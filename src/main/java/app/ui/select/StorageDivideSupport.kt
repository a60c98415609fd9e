/*
 * Appends $storageDivideValueSupport to a capture mode to form a lookup key.
 */
package app.ui.select

import com.pi.pilot.open.annotation.CameraCaptureMode

fun storageDivideKey(@CameraCaptureMode mode: String): String {
    return "${mode}\$storageDivideValueSupport"
}
