package com.pi.pilot.go.event;

/**
 * JSON envelope of the app server's replies: status 0 means success and data holds the payload;
 * any other status comes with a message.
 */
public class ResponseData<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseData{status=" + status + ", message='" + message + "', data=" + data + '}';
    }
}
