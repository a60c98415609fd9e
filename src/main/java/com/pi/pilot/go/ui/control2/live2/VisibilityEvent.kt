/*
 * Carries a show or hide flag; VisibilityPoster posts it.
 */
package com.pi.pilot.go.ui.control2.live2

class VisibilityEvent(val isShow: Boolean)
