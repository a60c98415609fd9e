package com.pi.share.kuaishou.entity;

/**
 * An upload token kept between sessions, with the user it was issued to and its storage key.
 */
public class KuaiShouCache {
    private String userId;
    private String key;
    private KuaiShouUploadToken token;

    public KuaiShouCache(String userId, String key, KuaiShouUploadToken token) {
        this.userId = userId;
        this.key = key;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public KuaiShouUploadToken getToken() {
        return token;
    }
}
