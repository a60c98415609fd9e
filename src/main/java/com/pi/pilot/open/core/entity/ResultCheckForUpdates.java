package com.pi.pilot.open.core.entity;

/**
 * 检查更新
 */
public class ResultCheckForUpdates {

    /**
     * 超时间隔 秒
     */
    public int throttleTimeout;

    /**
     * 当 stateChangesOnly 为 true 时可用，此时为上一次的 fingerprint
     */
    public String stateFingerprint;
}
