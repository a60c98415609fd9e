/*
 * Dialog-capable view contract with one callback asking the view to redraw its setting items.
 */
package com.pi.pilot.go.ui.control.camera.setting

import app.ui.base.DialogCallback

interface SettingToggleView : DialogCallback {
    /**
     * 更新相机设置中可选项的显示
     */
    fun refreshSettingItems()
}
