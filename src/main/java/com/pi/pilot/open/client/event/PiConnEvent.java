/*
 * Carries one connection-state change for a camera device: the device, a ConnType value, and an
 * error code and message meant for the failed or close states.
 */
package com.pi.pilot.open.client.event;

import com.pi.pilot.open.client.model.PiCameraDevice;

/**
 * 业务连接状态事件
 */
public class PiConnEvent {

    public PiConnEvent(PiCameraDevice device, @ConnType int type) {
        // Events that are not failures get empty strings, not null, for code and message.
        this(device, type, "", "");
    }

    public PiCameraDevice device;

    @ConnType
    public int type;

    /**
     * 状态为{@link ConnType#failed} 或{@link ConnType#close}时的错误码
     */
    public String code;

    public String message;

    @Override
    public String toString() {
        return "PiConnEvent{" +
                "device=" + device +
                ", type=" + type +
                ", code=" + code +
                ", message=" + message +
                '}';
    }

    /**
     * Shortcut for a failed event that carries its error details.
     */
    public PiConnEvent(PiCameraDevice device, String code, String message) {
        this(device, ConnType.failed, code, message);
    }

    public PiConnEvent(PiCameraDevice device, int type, String code, String message) {
        this.device = device;
        this.type = type;
        this.code = code;
        this.message = message;
    }


    /**
     * 表示业务连接状态类型
     */
    public @interface ConnType {

        /**
         * 开始连接
         */
        int start = 1;

        /**
         * 连接成功
         */
        int success = 3;

        /**
         * 连接失败，{@link PiConnEvent#code}为失败原因
         */
        int failed = 4;


        /**
         * 表示业务关闭连接
         */
        int close = 5;

    }
}
