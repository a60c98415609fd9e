/*
 * Declares one GET and three POST variants, which differ only in how the body is supplied, each
 * reporting its outcome to a PostUI typed to the expected data.
 */
package com.pi.basic.network.ex;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * HTTP requests whose results are reported to a PostUI.
 */
public interface IHttpInterface {

    <T> void doGet(String url, Map<String, Object> params, PostUI<T> postUI);

    <T> void doPost(String url, Map<String, Object> params, PostUI<T> postUI);

    <T> void doPost(String url, RequestBody body, PostUI<T> postUI);

    <T> void doPost(String url, String json, PostUI<T> postUI);

    OkHttpClient getClient();
}
