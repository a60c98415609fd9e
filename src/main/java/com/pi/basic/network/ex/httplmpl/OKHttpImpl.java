/*
 * Sends GET and POST requests through one shared OkHttpClient and hands the parsed result to a
 * PostUI callback. Each public do* method turns its input (a map, a JSON string or a ready
 * RequestBody) into an okhttp Request and passes it to execute. execute enqueues the request
 * asynchronously and shows or hides loading through the PostUI. fastjson parses the response body
 * into HttpResponseData and converts its data field to the type the PostUI reports; status 0 goes
 * to onSuccess and any other status to onFailure.
 */
package com.pi.basic.network.ex.httplmpl;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pi.basic.network.ex.HttpResponseData;
import com.pi.basic.network.ex.IHttpInterface;
import com.pi.basic.network.ex.PostUI;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.pi.pilot.core.media.util.LogHelper;

public class OKHttpImpl implements IHttpInterface {

    /**
     * Used in seconds for the connect, write and read timeouts alike.
     */
    private static final int TIME_OUT = 5;

    private static final String TAG = "OKHttpImpl";

    private static final String ERROR_MSG_NETWORK = "";

    private static final String ERROR_MSG_DATA_ERROR = "";

    /**
     * Built once in the constructor and shared by every request; getClient exposes it.
     */
    private OkHttpClient mOkHttpClient;

    public OKHttpImpl(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The copy is built without changes, so each request proceeds exactly as
                        // it was sent.
                        Request original = chain.request();
                        // 定制网络请求
                        Request request = original.newBuilder()
                                .build();
                        return chain.proceed(request);
                    }
                });
        mOkHttpClient = builder.build();
    }

    /**
     * A single key/value pair for query strings and form bodies; toString gives key=value with no
     * URL encoding.
     */
    public static class Param {
        public String key;
        public String value;
        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Joins params as unencoded key=value pairs separated by '&'; it is used only for the log line
     * in doPost. For example, [a=1, b=2] gives "a=1&b=2", and an empty array gives an empty
     * string.
     */
    private String arraytoString(Param[] params) {
        String ret = "";
        for(int i = 0; i < params.length; i++) {
            Param p = params[i];
            ret += p.key + "=" + p.value;
            if (i < params.length - 1) {
                ret += "&";
            }
        }
        return ret;
    }

    private Request buildGetReqeust(String url, Param[] params){
        String getParams = "";
        if (params != null) {
            for(int i = 0; i < params.length; i++) {
                Param p = params[i];
                getParams += Uri.encode(p.key) + "=" + Uri.encode(p.value);
                if (i != params.length - 1) {
                    getParams += "&";
                }
            }
        }
        url = url + "?" + getParams;
        LogHelper.log(TAG, "url = " + url);
        Request request = new Request.Builder().url(url).build();
        return request;
    }

    /**
     * Builds a multipart form. A param keyed "file" becomes a part with filename "file" whose body
     * is the param's string value, typed image/jpg. Every other param becomes a plain form field.
     * A null params array gives an empty form.
     */
    @Deprecated
    private Request buildMultipartPostRequest(String url, Param[] params){
        if(params == null){
            params = new Param[0];
        }
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for(Param param : params){
            if (TextUtils.equals(param.key, "file")) {
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE_PNG, param.value);
                builder.addFormDataPart(param.key, "file", requestBody);
            } else {
                builder.addFormDataPart(param.key, param.value);
            }
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        return request;
    }

    /**
     * Builds a URL-encoded form body; a null params array gives an empty form, and null values are
     * sent as empty strings.
     */
    @Deprecated
    private Request buildPostRequest(String url, Param[] params){
        if(params == null){
            params = new Param[0];
        }
        FormBody.Builder builder = new FormBody.Builder();
        for(Param param : params){
            String value = param.value;
            if(value == null)
                value ="";
            builder.add(param.key, value);
        }
        FormBody formBody = builder.build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        return request;
    }

    /**
     * Wraps a body the caller has already built in a POST request, without changing it.
     */
    private Request buildPostRequest(String url, RequestBody formBody){
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        return request;
    }

    /**
     * enqueue runs the callbacks on OkHttp's background threads, not on the caller's thread.
     * Loading is shown here and hidden in the callbacks just before the result is delivered.
     */
    private <T> void execute(Request request, final PostUI<T> postUI){
        if(postUI != null && postUI.isShowLoading()){
            postUI.showLoading();
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (postUI == null) {
                    return;
                }

                if (postUI.isShowLoading()) {
                    postUI.hideLoading();
                }

                // Transport failures such as a timeout or no connection are reported with the
                // fixed code -1008 and the exception's message.
                postUI.onFailure(-1008, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body into memory in one call.
                    String strResponse = response.body().string();
                    LogHelper.log(TAG, "onResponse strResponse = " + strResponse);

                    // T is erased inside this generic method, so fastjson fills data with a raw
                    // JSONObject, JSONArray or simple value; the branches below convert it using
                    // the runtime type from getDataTypeClass.
                    TypeReference<HttpResponseData<T>> typeReference = new TypeReference<HttpResponseData<T>>() {
                    };

                    Type datatype = postUI.getDataTypeClass();
                    HttpResponseData<T> responseData = JSON.parseObject(strResponse, typeReference);

                    /**
                     * 如果服务器返回的data数据是对象或集合请设置 data = JSONObject object = （JSONObject） data;
                     * 并且FastJson会根据Java泛型获得对应的数据类型对data进行赋值，如下
                     * TypeReference<HttpResponseData<T>> typeReference = new TypeReference<HttpResponseData<T>>(){};
                     * 如果服务器返回的data数据是基本类型例如String则调用下面的代码直接赋值
                     * */
                    Object data = responseData.getData();
                    // Objects and arrays are serialized back to text and parsed again into
                    // datatype, while simple values such as strings are stored as they are. When
                    // data is null, the whole response body is parsed as datatype instead.
                    if (data != null) {
                        if (data instanceof JSONObject) {
                            data = JSON.parseObject(((JSONObject) data).toString(), datatype);
                            responseData.setData((T) data);
                        } else if (data instanceof JSONArray) {
                            data = JSON.parseObject(((JSONArray) data).toString(), datatype);
                            responseData.setData((T) data);
                        } else {
                            responseData.setData((T) data);
                        }
                    } else {
                        data = JSON.parseObject(strResponse, datatype);
                        responseData.setData((T) data);
                    }

                    if (postUI.isShowLoading()) {
                        postUI.hideLoading();
                    }
                    // Status 0 means success; any other status is passed to onFailure together
                    // with the server's message.
                    if (responseData.getStatus() == 0) {
                        LogHelper.log(TAG, "data = " + responseData.getData().toString());
                        postUI.onSuccess(responseData.getData());
                    } else {
                        postUI.onFailure(responseData.getStatus(), responseData.getMessage());
                    }
                } catch (Exception e) {
                    // Parse errors and exceptions thrown by onSuccess or onFailure both end up
                    // here, and they are reported with the HTTP status code.
                    if (postUI != null){
                        if (postUI.isShowLoading()) {
                            postUI.hideLoading();
                        }
                        postUI.onFailure(response.code(), e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public <T> void doGet(String url, Map<String,Object> params , PostUI<T> postUI) {

        url = getAbsoluteUrl(url);

        Param[] p = map2Params(params);
        Request request = buildGetReqeust(url, p);
        execute(request, postUI);

    }

    /**
     * Converts the entries to Params in the map's iteration order. Values become strings through
     * String.valueOf, and null values become empty strings. A null map gives an empty array.
     */
    private Param[] map2Params(Map<String, Object> map) {
        if (map == null) {
            return new Param[0];
        }

        Param[] datas = new Param[map.size()];
        int i = 0;
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            datas[i++] = new Param(stringObjectEntry.getKey(), stringObjectEntry.getValue() == null ?
                    "" : String.valueOf(stringObjectEntry.getValue()));
        }

        return datas;
    }

    @Override
    public <T> void doPost(String url, Map<String,Object> params, PostUI<T> postUI) {
        url = getAbsoluteUrl(url);

        Param[] p = map2Params(params);
        // The fields are logged as a query string, but they are sent in the POST body.
        LogHelper.log(TAG, "url = " + url + "?" + arraytoString(p));
        Request request = buildPostRequest(url, p);
        execute(request, postUI);
    }

    @Override
    public OkHttpClient getClient() {
        return mOkHttpClient;
    }

    /**
     * Unlike the other overloads, this one uses the url directly, without passing it through
     * getAbsoluteUrl.
     */
    @Override
    public <T> void doPost(String url, RequestBody body, PostUI<T> postUI) {
        LogHelper.log(TAG, "url = " + url);
        Request request = buildPostRequest(url, body);
        execute(request, postUI);
    }

    @Override
    public <T> void doPost(String url, String json, PostUI<T> postUI) {
        url = getAbsoluteUrl(url);
        LogHelper.log(TAG, url + "?" + json);
        Request request = buildPostRequest(url, json);
        execute(request, postUI);
    }

    /**
     * Sends the JSON text unchanged as the POST body, with the content type application/json;
     * charset=utf-8.
     */
    private Request buildPostRequest(String url, String json) {
        //接口需要json字符串格式
        MediaType JSON= MediaType.parse("application/json; charset=utf-8");
        FormBody.Builder builder = new FormBody.Builder();
        RequestBody formBody = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).post(formBody).build();
        return request;
    }

    /**
     * Returns the URL unchanged, so callers pass full URLs.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        return relativeUrl;
    }
}
