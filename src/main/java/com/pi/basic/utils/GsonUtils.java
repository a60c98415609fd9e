/*
 * Static wrappers around one shared Gson instance, for converting JSON to objects and objects to
 * JSON.
 */
package com.pi.basic.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

}
