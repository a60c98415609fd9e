/*
 * Event holding one live capture mode string, which LiveEventPoster posts on the default EventBus.
 */
package com.pi.pilot.go.ui.control2.live2

import com.pi.pilot.open.annotation.LiveCaptureMode

class CaptureModeEvent(@LiveCaptureMode val captureMode: String)
