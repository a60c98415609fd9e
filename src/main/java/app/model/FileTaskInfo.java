/*
 * A plain data holder for one download task: id, display name, local path and source URL, set by
 * the constructor and read through getters. The fields are public and not final, so code can also
 * change them directly after construction.
 */
package app.model;

/**
 * 文件下载任务信息
 * 
 * 用于存储下载任务的基本信息：
 * - 文件ID
 * - 文件名称
 * - 本地存储路径
 * - 下载URL
 */
public class FileTaskInfo {
    /** 文件ID */
    public int id;
    /** 文件名称 */
    public String name;
    /** 本地存储路径 */
    public String path;
    /** 下载URL */
    public String url;

    public FileTaskInfo(int id, String name, String path, String url) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public int getId() {
        return this.id;
    }
}
