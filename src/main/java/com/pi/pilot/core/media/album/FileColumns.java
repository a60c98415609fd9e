/*
 * Adds the column names for AlbumFile's count, duration, correction and accessory fields.
 */
package com.pi.pilot.core.media.album;

public interface FileColumns extends BaseColumns {
    String count = "count";//照片数量
    String duration = "duration";//视频时长
    String fix_data_count = "fix_data_count";//矫正数据次数
    String fittings_type = "fittings_type";//配件类型
}
