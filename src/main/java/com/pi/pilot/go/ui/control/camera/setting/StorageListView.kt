/*
 * Dialog-capable view contract for a loading state and a nullable list of storage strings.
 */
package com.pi.pilot.go.ui.control.camera.setting

import app.ui.base.DialogCallback

interface StorageListView : DialogCallback {
    /**
     * 显示选项列表
     */
    fun showStorageList(data: List<String>?)

    fun showLoadingList()
}
