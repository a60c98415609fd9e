/*
 * Declares how media-file scanning is driven by broadcasts. A listener registers for chosen type
 * strings. startScan is called once, after registration and after preloading finishes.
 * notifyAddFile and startSdcardScan trigger additional scans. The companion holds the extra keys
 * and the scan type values.
 */
package com.pi.pilot.core.media.inter

import android.content.Context

interface PiMediaFileBroadcast {

    /**
     * 注册广播，type 是需要处理的类型广播字段
     */
    fun register(context: Context, listener: PiMediaFileListener, vararg type: String)

    /**
     * 注销广播
     */
    fun unRegister(context: Context, listener: PiMediaFileListener)

    /**
     * 用户主动通知添加一个新扫描文件
     *
     * @param context
     * @param filePath 文件路径
     */
    fun notifyAddFile(context: Context?, filePath: String?)

    /**
     * 扫描入口，先要注册并等所有资源预加载完成后单独调用
     */
    fun startScan(context: Context)
    fun startSdcardScan(context: Context, isRemove: Boolean)


    companion object {
        const val EXTRA_FILE_PATH_LIST = "filepathList"
        const val EXTRA_FILE_PATH = "filepath"
        const val EXTRA_SCAN_TYPE = "type"
        const val TYPE_SCAN_SD_CARD = "type_sdcard"
        const val TYPE_SCAN_SD_CARD_REMOVE = "type_sdcardRemove"
        const val TYPE_SCAN_ALL = "type_all"
    }
}
