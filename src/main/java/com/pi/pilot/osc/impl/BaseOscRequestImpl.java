/*
 * Holds the camera's ip and port for the request implementations and builds their base URL and
 * JSON request bodies. BodyCreator is stateless, so both the POST methods and other classes can
 * share it.
 */
package com.pi.pilot.osc.impl;

import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseOscRequestImpl {

    /*IP地址，初始化赋值*/
    public String ip;
    /*端口，初始化赋值*/
    public int port;

    public BaseOscRequestImpl(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public String getOSCUrl(String ip, int port) {
        return String.format(Locale.US, "http://%1$s:%2$d/", ip, port);
    }

    public int getPort() {
        return port;
    }

    /**
     * 创建请求的json和请求体
     */
    public static class BodyCreator {
        public static JsonObject createBaseJson() {
            return new JsonObject();
        }

        public static RequestBody createRequestBody(JsonObject jsonObject) {
            // A null object yields an empty body that is still labelled as JSON.
            String content = jsonObject == null ? "" : jsonObject.toString();
            return RequestBody.create(content, MediaType.parse("application/json; charset=utf-8"));
        }
    }//BodyCreator End
}
