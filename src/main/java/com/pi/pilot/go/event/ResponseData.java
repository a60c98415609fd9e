package com.pi.pilot.go.event;

import com.pi.basic.network.ex.HttpResponseData;

/**
 * JSON envelope of the app server's replies: status 0 means success and data holds the payload;
 * any other status comes with a message.
 */
public class ResponseData<T> extends HttpResponseData<T> {

    @Override
    public String toString() {
        return "ResponseData{status=" + status + ", message='" + message + "', data=" + data + '}';
    }
}
