/*
 * Payload of one push progress update, built by LiveEventPoster from ExecuteProgress fields.
 */
package com.pi.pilot.go.ui.control2.live2

class ProgressEvent(val liveTime: String,  val pushUrl: String?,  val networkSpeed: String?,  val definition: String?)
