/*
 * Source-only annotation used as a holder of string codes for media kinds; the short values such
 * as "np" or "tlv" are what gets compared, alongside the unknown and all catch-alls.
 */
package com.pi.pilot.common.core.album;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PiMediaFileType {
    String unknown = "unknown";//未知的 or 不匹配的 or 所有的文件
    String all = "all";//所有能匹配的文件

    String normal_photo = "np";// normal photo
    String normal_video = "nv";
    String plane_video = "plv";
    String interval_photo = "itp";
    String slow_motion_video = "smv";
    String timelapse_video = "tlv";
    String burst_photo = "btp";
    String tour_video = "trv";//tour video
    String tour_photo = "trp";//tour photo
    String street_video = "stv";
    String street_photo = "stp";
}
