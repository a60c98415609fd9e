/*
 * Orders ImageDetail items by date_create ascending; on equal dates the higher stitch_type comes
 * first, then a .jpg path sorts before a non-.jpg one.
 */
package com.pi.pilot.core.media.util

import com.pi.pilot.core.media.album.ImageDetail

import java.util.Comparator

class ImageGroupListComparator : Comparator<ImageDetail> {
    override fun compare(o1: ImageDetail, o2: ImageDetail): Int {
        var compare: Int = o1.date_create.compareTo(o2.date_create)
        if (compare == 0) {
            compare = o2.stitch_type.compareTo(o1.stitch_type)
            if (compare == 0) {
                // true compares above false, so if only o1 is a .jpg this gives
                // false.compareTo(true) = -1 and o1 comes first.
                compare = (o2.file_path.endsWith(".jpg")).compareTo(o1.file_path.endsWith(".jpg"))
            }
        }
        return compare
    }
}
