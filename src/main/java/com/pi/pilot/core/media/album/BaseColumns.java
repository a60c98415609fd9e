/*
 * Column-name constants for the shared media fields. Each string equals its constant's name. Apart
 * from id and stitch_time, each one matches a BaseFile field of the same spelling, so query code
 * can pair cursor columns with fields by name.
 */
package com.pi.pilot.core.media.album;

public interface BaseColumns {
    /**
     * BaseFile has no id field, so this column is not copied into the record.
     */
    String id = "id";
    String file_path = "file_path";            //文件路径
    String thumbnails = "thumbnails";          //缩略图
    String group_id = "group_id";               //文件视图模式，关联的文件ID
    String display_name = "display_name";      //显示名
    String short_name = "short_name";          //文件名
    String size = "size";                      //文件大小，单位：字节
    String resolution = "resolution";          //图片分辨率，视频分辨率
    String date_create = "date_create";        //创建时间，
    String date_modify = "date_modify";        //截图时间
    String display_time = "display_time";      //显示时间，对于视频录制时就是创建时间，对于图片拍摄时间
    String date_scan = "date_scan";            //扫描时间
    String sys_version = "sys_version";        //系统版本可以用来做统计
    String artist = "artist";                  //拍摄媒介，手机/相机
    String mode = "mode";                      //拍摄模式：普通/延时/全景
    String manufacturer = "manufacturer";      //厂商
    String media_type = "media_type";          //媒体详细类型
    String stitch_type = "stitch_type";         // 拼接的文件
    String stitch_state = "stitch_state";
    /**
     * Held by AlbumFile rather than BaseFile, so only album entries carry it.
     */
    String stitch_time = "stitch_time";
}
