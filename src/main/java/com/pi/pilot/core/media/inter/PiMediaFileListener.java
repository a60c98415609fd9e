package com.pi.pilot.core.media.inter;

import java.io.File;
import java.util.List;

/**
 * 移动/地面 实现这个接口来监听媒体库文件的变化
 * 1.文件本身的增加、修改、提出
 * 2.扫描状态
 * 3.执行
 */
public interface PiMediaFileListener {

    //当应用层移除了媒体库文件,主要是移除media数据库和删除相关文件
    void onDeleteChange(List<String> file);

    //响应当前的扫描状态，因为要等扫描完毕后才开始执行后面的操作，比如删除所有的拼接文件等
    //type 扫描类型，本地sd卡、扩展sd卡
    //true 扫描开始 <包含扫描在过程中>
    //false 扫描结束,
    void onReceiveScanState(boolean begin, String type);

    //当应用层扫描到了媒体库文件变化
    //volumeName 扫描类型<PiMediaStore>
    //null 表示刷新重载所有文件信息
    //Not Null 表示提交的文件
    void onAddChange(File path, String volumeName);
}
