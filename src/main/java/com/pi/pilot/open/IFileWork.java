package com.pi.pilot.open;

import com.pi.pilot.open.entity.PiFileEntity;
import com.pi.pilot.open.exception.WorkException2;

/**
 * Camera file access. Note that listFileInGroup takes targetCount as a String and startPosition as
 * an int, the opposite of listFiles.
 */
public interface IFileWork {

    /**
     * 获取机身上的文件列表，具体条目和页码由参数控制
     * @param fileType 文件类型 {@code FileType}
     * @param targetCount 每页条目数
     * @param startPosition 获取第几页
     * @param optionKeys 获取文件信息含有的字段
     * @return 包含文件列表的实体{@link PiFileEntity}
     * @throws WorkException2 访问过程中的异常
     */
    PiFileEntity listFiles(
            String fileType, int targetCount, String startPosition, String... optionKeys) throws WorkException2;

    /**
     * 获取机身上的文件列表，具体条目和页码由参数控制
     * @param group 文件夹名
     * @param fileType 文件类型 {@code FileType}
     * @param targetCount 每页条目数
     * @param startPosition 获取第几页
     * @throws WorkException2 访问过程中的异常
     */
    PiFileEntity listFileInGroup(String group, String fileType, String targetCount, int startPosition) throws WorkException2;

    /**
     * 删除机身上的文件
     * @param files 文件列表
     */
    void deleteFiles(String... files) throws WorkException2;

    /**
     * 删除机身上的文件
     * @param group 文件夹名
     * @param files 文件列表
     */
    void deleteFileInGroup(String group, String... files) throws WorkException2;

}
