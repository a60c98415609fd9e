/*
 * Event carrying a capture mode string, posted through postCaptureMode.
 */
package app.capture.ui

import com.pi.pilot.open.annotation.LiveCaptureMode

internal class ModeEvent(@LiveCaptureMode val captureMode: String)
