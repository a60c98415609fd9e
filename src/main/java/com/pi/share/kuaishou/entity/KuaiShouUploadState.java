package com.pi.share.kuaishou.entity;

/**
 * Reply to the resume query: result 1 means success; the last fragment the server holds.
 */
public class KuaiShouUploadState {
    private int result;
    private int fragment_index;

    public int getResult() {
        return result;
    }

    public int getFragment_index() {
        return fragment_index;
    }
}
