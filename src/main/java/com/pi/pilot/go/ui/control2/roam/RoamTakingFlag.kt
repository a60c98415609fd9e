/*
 * Immutable holder of one boolean, taking, with no other state or behavior.
 */
package com.pi.pilot.go.ui.control2.roam

class RoamTakingFlag(val taking: Boolean)
