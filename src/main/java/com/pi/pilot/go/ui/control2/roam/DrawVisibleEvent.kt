package com.pi.pilot.go.ui.control2.roam

/**
 * Shown for unInit and initializing track states, hidden otherwise.
 */
class DrawVisibleEvent (val isVisibility: Boolean)
