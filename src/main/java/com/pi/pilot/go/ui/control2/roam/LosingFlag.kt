package com.pi.pilot.go.ui.control2.roam

/**
 * Carries a single losing state, fixed when the object is constructed.
 */
class LosingFlag(val losing: Boolean)
