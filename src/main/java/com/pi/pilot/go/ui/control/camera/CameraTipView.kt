/*
 * Declares dialog-capable view callbacks that show a @PiProType operation prompt or a plain text
 * tip.
 */
package com.pi.pilot.go.ui.control.camera

import app.ui.base.DialogCallback
import com.pi.pilot.open.core.annotation.PiProType

interface CameraTipView : DialogCallback {
    /**
     * 展示操作提示
     */
    fun showProType(@PiProType type: String)

    //显示提示文字
    fun showTip(tip: String)
}
