/*
 * Bus event reporting whether a capture is currently in progress.
 */
package com.pi.pilot.go.ui.control2.roam

class TakingEvent (val isTaking:Boolean)
