/*
 * Declares the commands a camera screen takes on top of DialogCallback: camera and shooting modes,
 * toasts and messages, main and setting panels, tour height, recording time, a live image stream
 * and front or back facing. It holds no state of its own.
 */
package com.pi.pilot.go.ui.control.camera

import app.ui.base.DialogCallback
import com.pi.pilot.open.core.annotation.PiCameraMode
import java.io.InputStream

//相机界面接口
interface CameraView : DialogCallback {
    //设置相机模式
    fun setCameraMode(@PiCameraMode cameraMode: Int)

    //设置录影的模式
    fun applyCameraMode(@PiCameraMode cameraMode: Int)

    fun setShootMode(@PiCameraMode mode: Int)

    //弹出消息
    fun showToast(message: String)

    /**
     * resId is nullable, so an implementation has to handle a null resource id.
     */
    fun showMessageResource(resId: Int?)

    //温度过高提醒
    fun showStatusBar()

    //显示主画面板
    fun showMainPanel()

    /**
     * Whether a tour height exists is passed apart from its display text.
     */
    fun showTourHeight(
        tourHeight: String, hasTourHeight: Boolean
    )

    fun hideTourHint()

    //显示相机设置界面
    fun showSettingPanel()

    fun showNoGpsWarning()

    fun showRecordingTime()

    fun hideRecordingTime()

    fun showImageStream(inputStream: InputStream)

    //显示相机已在工作的提醒
    fun showBusyState()

    //关闭窗口
    fun dismissDialog()

    fun enableControls()
    //隐藏设置面板
    fun hideSettingPanel()
    //切换摄像头,isBack为true表示当前切换到后置摄像头
    fun switchCameraFacing(isBack: Boolean)

    fun setBackCameraActive(isBack: Boolean)
    //录制结束
    fun stopRecording()
    //重置相机状态
    fun resetCameraState()
}
