package com.pi.pilot.open.core.entity;

/**
 * timeout is in seconds and expected between 5 and 10; nothing here enforces that, and an unset
 * field reads 0.
 */
public class SessionEntity {

    /**
     * 超时间隔 秒
     * 最大10s 最小 5s
     */
    public int timeout;

    /**
     * 会话ID
     */
    public String sessionId;
}
