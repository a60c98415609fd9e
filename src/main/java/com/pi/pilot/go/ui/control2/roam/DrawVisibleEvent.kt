package com.pi.pilot.go.ui.control2.roam

/**
 * Carries the requested visibility: true shows, false hides.
 * Shown for unInit and initializing track states, hidden otherwise.
 */
class DrawVisibleEvent (val isShow: Boolean)
