/*
 * Dialog-capable view contract with one callback, onSettingCancelled, for a settings cancellation.
 */
package com.pi.pilot.go.ui.control.camera.setting

import app.ui.base.DialogCallback

interface SettingResetView : DialogCallback {
    //取消修改相机设置中所有选项
    fun onSettingCancelled()
}
