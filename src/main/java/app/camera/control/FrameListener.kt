/*
 * Callbacks for video frames with size and timestamps and for audio buffers, on top of
 * DialogCallback.
 */
package app.camera.control

import app.ui.base.DialogCallback

interface FrameListener : DialogCallback {
    fun onVideoFrame(
        frameData: Long,
        width: Int,
        height: Int,
        timestamp: Long,
        variableTimestamp: Long
    )

    fun onAudioUpdate(buffer: ByteArray?, length: Long, pts: Long, variableTimestamp: Long)
}
