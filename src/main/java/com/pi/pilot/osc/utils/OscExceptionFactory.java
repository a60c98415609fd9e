/*
 * Builds OscException objects: two with fixed codes, 0 and -1, and others from a command result,
 * carrying its name and state plus the error code and message.
 */
package com.pi.pilot.osc.utils;

import com.pi.pilot.osc.entity.ExecuteError;
import com.pi.pilot.osc.entity.ResultExecute;
import com.pi.pilot.osc.exception.OscException;

public final class OscExceptionFactory {

    public static OscException createErrorNet() {
        return new OscException(0);
    }

    public static OscException createErrorParser() {
        return new OscException(-1);
    }

    public static OscException create(ResultExecute result) {
        // Uses 200 as the code when the caller gives none.
        return create(200, result);
    }

    public static OscException create(int code, ResultExecute result) {
        ExecuteError error = result.error;
        // A result without an error object gets empty strings for code and message instead of
        // nulls.
        if (null == error) {
            return new OscException(code, result.name, result.state, "", "");
        } else {
            return new OscException(code, result.name, result.state, error.code, error.message);
        }
    }

}
