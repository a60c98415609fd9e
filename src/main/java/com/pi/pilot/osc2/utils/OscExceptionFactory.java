/*
 * Builds OscException instances from command results or from bare failures; createErrorNet passes
 * 0 and createErrorParser passes -1 as the only constructor argument.
 */
package com.pi.pilot.osc2.utils;

import com.pi.pilot.osc2.entity.ExecuteError;
import com.pi.pilot.osc2.entity.ResultExecute;
import com.pi.pilot.osc2.exception.OscException;

public final class OscExceptionFactory {

    private static final String TAG = OscExceptionFactory.class.getSimpleName();

    /**
     * Treats the result as having arrived with HTTP status 200.
     */
    public static OscException create(ResultExecute result) {
        return create(200, result);
    }

    public static OscException createError(String msg) {
        return new OscException(0, "", "", msg);
    }

    public static OscException createErrorNet() {
        return new OscException(0);
    }

    public static OscException createErrorParser() {
        return new OscException(-1);
    }

    public static OscException create(int httpCode, ResultExecute result) {
        ExecuteError error = result.error;
        // A result without an error block yields empty code and message strings rather than nulls.
        if (error == null) {
            return new OscException(httpCode, result.name, result.state, "", "");
        }
        return new OscException(httpCode, result.name, result.state, error.code, error.message);
    }
}
