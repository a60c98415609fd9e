/*
 * Builds WorkException instances for the client's failures: unsupported firmware, network timeout,
 * parse failure, an error entity from a response, a wrapped OscException, or a free code and
 * message. Each method is a single static constructor call with no shared state.
 */
package com.pi.pilot.open.client.utils;

import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.osc.entity.ResultError;
import com.pi.pilot.osc.exception.OscException;

/***
 *
 * 异常工厂
 */


public final class LinkerExceptionFactory {

    /**
     * String code carried by the exception that createVersionError returns.
     */
    public static final String VERSION_ERROR_CODE = "-1000";// 版本错误码

    /***
     *
     * 创建版本过低异常
     */
    public static WorkException createVersionError() {
        return new WorkException(null, null, VERSION_ERROR_CODE, "Current firmware does not support this operation.");
    }

    /***
     *
     * 创建网络请求TimeOut导致的异常
     *
     */
    public static WorkException createErrorNet() {

        // Marks network timeouts with the int code 0 and a null name and state.
        return new WorkException(null, null, 0);

    }

    /***
     *
     * 创建解析导致的异常
     *
     */
    public static WorkException createErrorParser() {

        // Marks parse failures with the int code -1, so callers can tell them apart from the
        // timeout code 0.
        return new WorkException(null, null, -1);

    }


    /****
     *
     * <p>
     * 创建错误异常
     */

    public static WorkException createError( int httpCode , ResultError entity) {

        // Takes name and state from the response's error entity and keeps httpCode as the int
        // code. entity is dereferenced, so it cannot be null here.
        return new WorkException(entity.name, entity.state, httpCode);

    }

    /***
     *
     * 创建 异常
     *
     * @param oscException
     */

    public static WorkException create(OscException oscException) {

        // Copies name, state and HTTP code from the OscException into the WorkException.
        return new WorkException(oscException.getName(), oscException.getState(), oscException.getHttpCode());

    }

    /***
     *
     * 创建 异常
     *
     * @param code
     * @param msg
     */


    public static WorkException create(String code, String msg) {

        // Passes empty strings, not null, for name and state.
        return new WorkException("", "", code, msg);

    }

}
