package com.pi.share.kuaishou.entity;

/**
 * Reply to publish: result 1 means success, otherwise error_msg tells why.
 */
public class KuaiShouPublishResult {
    private int result;
    private String error_msg;

    public int getResult() {
        return result;
    }

    public String getError_msg() {
        return error_msg;
    }
}
