/*
 * Unchecked exception that describes a failed request by an int httpCode plus optional name, state
 * and code strings; a constructor that does not take one of these strings leaves it null.
 */
package com.pi.pilot.osc2.exception;

public class OscException extends RuntimeException {

    /**
     * 0 and -1 are not HTTP status values, so when stored in httpCode they cannot collide with a
     * real response code.
     */
    public static final int ERROR_NET = 0;
    public static final int ERROR_PARSER = -1;

    public int httpCode;
    public String name;
    public String state;
    public String code;

    public OscException(int httpCode) {
        this.httpCode = httpCode;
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

    /**
     * Only this constructor forwards a message to RuntimeException, so getMessage() is null for
     * instances built by the other three.
     */
    public OscException(int httpCode, String name, String state, String code, String message) {
        super(message);
        this.httpCode = httpCode;
        this.name = name;
        this.state = state;
        this.code = code;
    }
}
