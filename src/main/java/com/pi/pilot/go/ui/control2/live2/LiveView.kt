/*
 * Contract for a live screen that receives frames through FrameListener and also takes back state,
 * error text, a loading hook and posted work.
 */
package com.pi.pilot.go.ui.control2.live2

import app.camera.control.FrameListener

interface LiveView : FrameListener {
    fun setBackState(isBack: Boolean)
    fun showError(reason: String)
    fun hideLoading3()
    fun postWork(work: Runnable?)
}
