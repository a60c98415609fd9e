/*
 * Video record that adds preview path, duration, frame rate, bitrate, encoding and audio channel
 * to the shared file fields. Identity depends on file_path only: equals and hashCode both use it.
 * Two records with the same path therefore collapse to one in a HashSet or as map keys, even when
 * their other fields differ.
 */
package com.pi.pilot.core.media.album;

import android.text.TextUtils;

import java.util.Objects;

public class VideoDetail extends BaseAlbumDetail {

    public String preview_path;        //预览文件路径
    public long duration;        //视频时长
    public float fps;           //视频帧率
    //码率、帧率、分辨率、音频声道、编码格式
    public long bitrate;         //比特率
    public String encode_type;     //编码类群
    public int audio_channel_type;     //视频声道

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal a VideoDetail with the same path, and rejects
        // null.
        if (!(o instanceof VideoDetail)) return false;
        VideoDetail that = (VideoDetail) o;
        // TextUtils.equals treats two null paths as equal. This agrees with hashCode, since
        // Objects.hash gives the same value for every null path.
        return TextUtils.equals(this.file_path, that.file_path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(file_path);
    }

    @Override
    public String toString() {
        // The text labels bitrate with kbps. It leaves out thumbnails, preview_path and
        // audio_channel_type.
        return "VideoDetail{" +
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
                ", duration=" + duration +
                ", fps=" + fps +
                ", bitrate=" + bitrate + "kbps" +
                ", encode_type='" + encode_type + '\'' +
                ", stitch_type='" + stitch_type + '\'' +
                ", stitch_state=" + stitch_state +
                '}';
    }
}
