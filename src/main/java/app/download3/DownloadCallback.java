package app.download3;

public interface DownloadCallback {
    /**
     *   一个 entity 开始下载
     * @param url entity 的文件地址
     */
    void onStart(String url);
    /**
     * progress is a percentage, capped at 100 by DownloadScheduler.
     */
    void onProgress(String url, double progress);
    void onComplete(String url, String path);
    void onError(String url, Throwable e);
}
