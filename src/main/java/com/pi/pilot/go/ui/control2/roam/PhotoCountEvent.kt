/*
 * Bus event carrying the number of photos captured so far.
 */
package com.pi.pilot.go.ui.control2.roam

class PhotoCountEvent (val photoCount:Int)
