/*
 * Abstract base holding the public fields shared by album, image and video records, named like the
 * BaseColumns constants. The three predicates classify a file by stitch_type alone. Since each
 * compares against a different constant, at most one is true.
 */
package com.pi.pilot.core.media.album;

public abstract class BaseFile {

    public String file_path;            //文件路径
    public byte[] thumbnails;          //缩略图
    public String group_id;              //文件视图模式，关联的文件ID
    public String display_name;      //显示名
    public String short_name;          //文件名
    public long size;                 //文件大小，单位：字节
    public String resolution;          //图片分辨率，视频分辨率
    public long date_create;             //创建时间，
    public long date_modify;            //截图时间
    public long display_time;            //显示时间，对于视频录制时就是创建时间，对于图片拍摄时间
    public long date_scan;             //扫描时间
    public String sys_version;        //系统版本可以用来做统计
    public String artist;                  //拍摄媒介，手机/相机
    public String mode;                    //拍摄模式：普通/延时/全景
    public String manufacturer;         //厂商
    public String media_type;                    //媒体详细类型
    public int stitch_type;   // 拼接的文件
    public int stitch_state;

    // 平面文件
    public boolean isPlane() {
        // Any stitch_type other than 0, 1 or 5 makes isPlane, isStitch and isUnStitch all return
        // false.
        return stitch_type == 5;
    }

    // 已拼接
    public boolean isStitch() {
        return stitch_type == 1;
    }

    // 未拼接
    public boolean isUnStitch() {
        return stitch_type == 0;
    }

}
