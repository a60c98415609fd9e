package com.pi.pilot.go.ui.control.camera.setting

import app.ui.base.DialogCallback

/**
 * 显示相机设置面板
 *
 */
interface SettingActionView : DialogCallback {

    /**
     * 组合选项中选择到了具体的值
     */
    fun onActionChosen()
}
