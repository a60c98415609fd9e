package com.pi.pilot.go.ui.control2.roam

/**
 * Carries the requested visibility: true shows, false hides.
 */
class DrawVisibleEvent(val show: Boolean)
