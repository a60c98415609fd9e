/*
 * Bus event pairing drawing visibility with an optional drawing URL.
 */
package com.pi.pilot.go.ui.control2.roam

class ShowUrlEvent (val isVisibility: Boolean, val drawUrl:String?)
