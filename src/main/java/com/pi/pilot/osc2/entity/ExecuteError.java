/*
 * Error object inside a command result. The code and message fields come from the result's error
 * JSON, and the constants are known code strings to compare code against.
 */
package com.pi.pilot.osc2.entity;

public class ExecuteError {

    /**
     * Compare these with equals, because code is a String read from the reply.
     */
    public static final String code_sessionNull = "_sessionNull";
    public static final String code_cameraBusy = "_cameraBusy";
    public static final String code_sessionTimeout = "_sessionTimeout";
    public static final String code_missingParameter = "missingParameter";
    public static final String code_invalidParameterName = "invalidParameterName";
    public static final String code_invalidParameterValue = "invalidParameterValue";
    public static final String code_unknownCommand = "unknownCommand";
    public static final String code_cameraInExclusiveUse = "cameraInExclusiveUse";

    /**
     * Null when the reply has no code.
     */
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
