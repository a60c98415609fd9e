/*
 * Builds WorkException2 values for the osc2 helpers: one copying an OscException's name, state,
 * code and message, one network error, and one from a code and message with empty name and state.
 */
package com.pi.pilot.open.client;

import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.exception.OscException;

public final class LinkerExceptionFactory {
    public static final String VERSION_ERROR_CODE = "-1000";

    public static WorkException2 create(OscException oscException) {
        return new WorkException2(oscException.getName(), oscException.getState(), oscException.getCode(), oscException.getMessage());
    }

    public static WorkException2 createErrorNet() {
        return new WorkException2(null, null, 0);
    }

    public static WorkException2 create(String code, String message) {
       return new WorkException2("", "", code, message);
    }
}
