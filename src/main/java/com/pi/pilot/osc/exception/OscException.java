/*
 * Unchecked exception for a failed OSC call that carries the HTTP status and, when known, the
 * command name, execution state and error code. The four constructors fill progressively more
 * fields. Only the five-argument one passes a detail message, so getMessage() returns null for the
 * others.
 */
package com.pi.pilot.osc.exception;

public class OscException extends RuntimeException {

    /**
     * Both values lie outside the 100–599 HTTP status range, so in httpCode they can never be
     * mistaken for a real status.
     */
    public static final int ERROR_NET = 0;//网络错误
    public static final int ERROR_PARSER = -1;//解析错误
    /**
     * http状态码
     */
    public int httpCode;
    /**
     * 执行命令名称
     */
    public String name;
    /**
     * 执行结果-状态
     */
    public String state;
    /**
     * 执行结果-错误-原因
     */
    public String code;

    public OscException(int httpCode) {
        this.httpCode = httpCode;
    }

    public OscException(int httpCode, String name, String state) {
        this.httpCode = httpCode;
        this.name = name;
        this.state = state;
    }

    public OscException(int httpCode, String name, String state, String code) {
        this.httpCode = httpCode;
        this.name = name;
        this.state = state;
        this.code = code;
    }

    public OscException(int httpCode, String name, String state, String code, String detailMessage) {
        super(detailMessage);
        this.httpCode = httpCode;
        this.name = name;
        this.state = state;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

}
