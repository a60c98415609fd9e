package com.pi.pilot.go.ui.control2.roam

/**
 * 丢失标志位
 * Carries a single losing state, fixed when the object is constructed.
 */
class LosingFlag(val isLosing: Boolean)
