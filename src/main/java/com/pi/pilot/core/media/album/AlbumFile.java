/*
 * Album entry that adds photo count, duration, correction count, stitch time and accessory type to
 * the shared file fields. It also holds a list of tour photos. allowFix gates correction on the
 * correction counter, and toString dumps the stored fields for logging.
 */
package com.pi.pilot.core.media.album;

import java.util.List;

import tour.TourInfo;

public class AlbumFile extends BaseFile {
    /**
     * 照片数量
     */
    public int count;

    public long duration;

    public int fix_data_count;

    public long stitch_time;

    public int fittings_type;

    /**
     * Marked transient, so Java serialization skips this list, and toString never prints it.
     */
    public transient List<TourInfo.TourImageEntry> mTourPhotos;

    // 是否可以进行纠正
    public boolean allowFix() {
        // True while the counter is below 5. A count of 4 returns true and 5 returns false. Zero
        // and negative counts also return true.
        return fix_data_count < 5;
    }

    @Override
    public String toString() {
        // The thumbnails byte array prints as the array's default identity text, not its contents.
        // Several numeric fields are wrapped in quotes, so this output is for reading only and not
        // for parsing.
        return "AlbumFile{" +
                "file_path='" + file_path + '\'' +
                ", count=" + count +
                ", thumbnails=" + thumbnails +
                ", group_id='" + group_id + '\'' +
                ", display_name='" + display_name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", size=" + size +
                ", resolution='" + resolution + '\'' +
                ", date_create=" + date_create +
                ", date_modify=" + date_modify +
                ", display_time=" + display_time +
                ", date_scan=" + date_scan +
                ", sys_version='" + sys_version + '\'' +
                ", artist='" + artist + '\'' +
                ", mode='" + mode + '\'' +
                ", duration='" + duration + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", media_type='" + media_type + '\'' +
                ", stitch_type='" + stitch_type + '\'' +
                ", stitch_state='" + stitch_state + '\'' +
                ", stitch_time='" + stitch_time + '\'' +
                ", fix_data_count='" + fix_data_count + '\'' +
                ", fittings_type='" + fittings_type + '\'' +
                '}';
    }
}
