/*
 * Error object inside a command result. Gson fills code and message from the JSON, and the
 * constants give the known code strings to compare code against. toString prints both fields for
 * logs.
 */
package com.pi.pilot.osc.entity;

public class ExecuteError {
    public static final String code_cameraInExclusiveUse = "cameraInExclusiveUse";
    public static final String code_missingParameter = "missingParameter";
    public static final String code_invalidParameterValue = "invalidParameterValue";
    public static final String code_invalidParameterName = "invalidParameterName";
    public static final String code_unknownCommand = "unknownCommand";
    /**
     * These three carry a leading underscore, so they never equal a code spelled without it; for
     * example "cameraBusy" from a response does not equal code_cameraBusy.
     */
    public static final String code_cameraBusy = "_cameraBusy";
    public static final String code_sessionNull = "_sessionNull";
    public static final String code_sessionTimeout = "_sessionTimeout";
    public String code;
    public String message;

    @Override
    public String toString() {
        return "ExecuteError{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
