/*
 * Video column names matching VideoDetail's extra fields, from the preview path through the audio
 * channel type.
 */
package com.pi.pilot.core.media.album;

public interface VideoColumns extends BaseColumns {

    String preview_path = "preview_path";        //预览文件路径
    String duration = "duration";        //视频时长
    String fps = "fps";           //视频帧率
    String bitrate = "bitrate";         //比特率
    String encode_type = "encode_type";     //编码类群
    String audio_channel_type = "audio_channel_type";     //视频声道
}
