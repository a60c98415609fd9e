/*
 * Sorts scan paths so files outside localRootPath come first, then stitched paths, then .jpg
 * paths; each later rule applies only when the earlier ones tie.
 */
package com.pi.pilot.core.media.util

import app.media.file.MediaPathUtils

import java.util.Comparator

/**
 * 扫描文件排序器：不在本地根目录下的文件在前，其次拼接文件在前，再次 .jpg 文件在前
 */
class ScanFileListComparator(private val localRootPath: String) : Comparator<String> {

    override fun compare(o1: String, o2: String): Int {
        val isLocalC1 = o1.startsWith(localRootPath)
        val isLocalC2 = o2.startsWith(localRootPath)
        
        val isStitchedC1 = MediaPathUtils.isStitchedPath(o1)
        val isStitchedC2 = MediaPathUtils.isStitchedPath(o2)

        // Comparing the flags in reverse puts the true side first: a non-local o1 against a local
        // o2 gives false.compareTo(true) = -1.
        var compare = (!isLocalC2).compareTo(!isLocalC1)
        if (compare == 0) {
            compare = (isStitchedC2).compareTo(isStitchedC1)
            if(compare == 0){
                compare = o2.endsWith(".jpg").compareTo(o1.endsWith(".jpg"))
            }
        }
        return compare
    }

}
