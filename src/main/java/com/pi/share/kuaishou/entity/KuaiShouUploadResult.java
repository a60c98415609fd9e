package com.pi.share.kuaishou.entity;

/**
 * Reply to a fragment upload or to complete: result 1 means success.
 */
public class KuaiShouUploadResult {
    private int result;

    public int getResult() {
        return result;
    }
}
