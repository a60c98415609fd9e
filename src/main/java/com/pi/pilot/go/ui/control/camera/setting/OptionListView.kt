/*
 * Declares dialog-capable view callbacks for a loading state and for showing a nullable list of
 * option strings.
 */
package com.pi.pilot.go.ui.control.camera.setting

import app.ui.base.DialogCallback

interface OptionListView : DialogCallback {
    fun showLoading()

    fun hideLoadingList()

    /**
     * 显示选项列表
     */
    fun showOptionList(data: List<String>?)
}
