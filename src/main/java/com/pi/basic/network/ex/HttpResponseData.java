package com.pi.basic.network.ex;

/**
 * Server reply: status 0 means success, message explains a failure, data is the payload.
 */
public class HttpResponseData<T> {
    public int status;
    public String message;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
