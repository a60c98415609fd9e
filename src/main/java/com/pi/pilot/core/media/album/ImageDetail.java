/*
 * Image record that adds longitude, latitude and altitude as doubles to the shared file fields.
 * toString prints them together with the base fields for logging.
 */
package com.pi.pilot.core.media.album;

public class ImageDetail extends BaseAlbumDetail {

    /**
     * The coordinates are primitives that default to 0.0, so an image with no location reads as
     * zero coordinates, not as absent.
     */
    public double longitude;     //经度
    public double latitude;      //纬度
    public double altitude;      //高度


    @Override
    public String toString() {
        // Lists the base fields and the coordinates but leaves out the thumbnails bytes.
        return "ImageDetail{" +
                "group_id='" + group_id + '\'' +
                ", display_name='" + display_name + '\'' +
                ", file_path='" + file_path + '\'' +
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
                ", manufacturer='" + manufacturer + '\'' +
                ", media_type='" + media_type + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", altitude=" + altitude +
                ", stitch_type='" + stitch_type + '\'' +
                ", stitch_state=" + stitch_state +
                '}';
    }
}
