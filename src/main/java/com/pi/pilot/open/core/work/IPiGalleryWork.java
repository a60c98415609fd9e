/*
 * Declares the gallery operations: pi_listFiles lists files of a type marked by the FileType
 * annotation, and pi_delete takes two separate path lists, zipPath and rawPaths.
 */
package com.pi.pilot.open.core.work;

import com.pi.pilot.open.core.annotation.FileType;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.open.core.exception.WorkException;

import java.util.List;

public interface IPiGalleryWork extends IPiBaseWork {

    void pi_delete(List<String> zipPath, List<String> rawPaths) throws WorkException;//删除文件以及文件夹

    PiFileEntries pi_listFiles(@FileType String type) throws WorkException;//获取资源列表
}
