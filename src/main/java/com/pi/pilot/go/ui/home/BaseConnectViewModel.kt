/*
 * Turns connection events from the event bus into tips, sounds and state cleanup, then hands the
 * state to the subclass through setConnectState. A failure and a disconnect share the same
 * teardown: they clear the linked and selected device, reset the log request parameters and clear
 * the shared ViewModel store. On connect it stops searching and may save the device ip. Tips go
 * through the nullable view, so they are skipped when no view is attached.
 */
package com.pi.pilot.go.ui.home

import android.content.Context
import android.text.TextUtils
import app.event.LogEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
import prefs.FeatureSwitch
import com.pi.pi8895.R
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel
import com.pi.pilot.go.service.ControlServiceMgr
import com.pi.pilot.go.service.PiSearchServiceMgr
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.utils.MediaPlayerUtil
import com.pi.pilot.go.utils.getDeviceModel
import com.pi.pilot.go.utils.isProLockDevice
import com.pi.pilot.open.client.event.PiConnEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设备连接处理
 */
abstract class BaseConnectViewModel<V : ConnectView>(val context: Context) :
    BaseLoadingWrapperViewModel<V>() {
    /**
     * Delivered on the main thread, so the view calls and setConnectState run on the UI thread; it
     * only fires while this object is registered with the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnEvent(event: PiConnEvent) {
        Logger.log(TAG, "onConnEvent,linker event:$event")
        when (event.type) {
            // connect failed
            4 -> {
                // The label used in failure tips is the device name, or the ip when the name is
                // empty.
                val ip =
                    if (TextUtils.isEmpty(event.device?.deviceName)) event.device.ip else event.device.deviceName
                // Picks the tip by failure code; any code not listed falls to the generic failed
                // message with the label.
                when (event.code) {
                    "cameraInExclusiveUse" -> view?.showTip(
                        context.getString(R.string.connect_target_tips_other_control)
                    )

                    "_sessionNull", "_sessionTimeout" -> {
                        // Only a timeout drops the saved sessionId; a null session just shows the
                        // lost-connection tip and plays the sound.
                        if (TextUtils.equals(event.code, "_sessionTimeout")) {
                            Logger.log(TAG, "onConnEvent,session is loss")
                            FeatureSwitch.put("sessionId", null)
                        }
                        view?.showTip(
                            context.getString(R.string.connect_warning_connection_lost)
                        )
                        MediaPlayerUtil.playUnconnected(context)
                    }

                    "_cameraBusy" -> view?.showTip(
                        context.getString(
                            R.string.connect_target_tips_connect_failed_busy, ip
                        )
                    )

                    else -> view?.showTip(
                        context.getString(
                            R.string.connect_target_tips_connect_failed, ip
                        )
                    )
                }
                // Drops the linked and selected device in the control service before the subclass
                // sees state 4; a disconnect runs the same steps.
                ControlServiceMgr.getInstance(context).clearLinkDevice()
                ControlServiceMgr.getInstance(context).selectConnectDevice(null)
                setConnectState(4)
                //清空互动日志请求参数
                LogEvents.postReset()
                //释放分段的ViewModel
                ViewModelHelper.clearSharedViewModelStore()
            }

            // Forwarded unchanged, with no tip, sound or cleanup.
            1 -> setConnectState(1)
            // connected
            3 -> {
                // The connected sound depends on the subclass override; the default returns false,
                // so the connect stays silent.
                if (isSearchRunning()) {
                    MediaPlayerUtil.playConnected(context)
                }
                // Search is stopped on every connect, whether or not it was running.
                PiSearchServiceMgr.getInstance(context).stopSearch()
                // A device whose model passes isProLockDevice does not overwrite the saved
                // SELECTED_DEVICE_IP.
                if (!isProLockDevice(getDeviceModel(event.device))) {
                    FeatureSwitch.put(
                        "SELECTED_DEVICE_IP", event.device.ip
                    )
                }
                setConnectState(3)
            }

            // disconnected
            5 -> {
                // Unlike a failure, a disconnect shows no tip; it plays the unconnected sound and
                // then runs the same teardown.
                MediaPlayerUtil.playUnconnected(context)
                ControlServiceMgr.getInstance(context).clearLinkDevice()
                ControlServiceMgr.getInstance(context).selectConnectDevice(null)
                setConnectState(5)
                //清空互动日志请求参数
                LogEvents.postReset()
                //释放分段的ViewModel
                ViewModelHelper.clearSharedViewModelStore()
            }
        }
    }

    /**
     * 是否处于设备连接状态
     */
    fun isViewConnected(): Boolean {
        return view?.isConnected() ?: false
    }

    /**
     * 设备连接状态更新
     */
    abstract fun setConnectState(@PiConnEvent.ConnType connState: Int)
    /**
     * Subclasses override this to report an active search; it is used only to decide the connected
     * sound.
     */
    open fun isSearchRunning() = false

    companion object {
        val TAG: String = BaseConnectViewModel::class.java.simpleName
    }
}
