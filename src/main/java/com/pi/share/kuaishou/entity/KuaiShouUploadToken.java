package com.pi.share.kuaishou.entity;

/**
 * Reply to start_upload: result 1 means success; the token and the host that takes the chunks.
 */
public class KuaiShouUploadToken {
    private int result;
    private String upload_token;
    private String endpoint;

    public int getResult() {
        return result;
    }

    public String getUpload_token() {
        return upload_token;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
