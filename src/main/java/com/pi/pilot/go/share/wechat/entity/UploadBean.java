package com.pi.pilot.go.share.wechat.entity;

/**
 * Upload state of a file: status 0 is OK, complete 1 when the server holds the whole file (then
 * url is where it lives), chunk is the next chunk index the server wants.
 */
public class UploadBean {
    private int status = -1;
    private int complete;
    private String url;
    private int chunk;

    public int getStatus() {
        return status;
    }

    public int getComplete() {
        return complete;
    }

    public String getUrl() {
        return url;
    }

    public int getChunk() {
        return chunk;
    }
}
