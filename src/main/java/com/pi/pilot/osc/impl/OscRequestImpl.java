/*
 * Sends the standard OSC requests to the camera at ip and port through a Retrofit service and
 * returns the raw JSON responses, in the form EntityParser's Response overloads accept. The POST
 * methods build a fresh JsonObject body and wrap it with BodyCreator.createRequestBody. Every
 * method runs its call synchronously on the calling thread. The service is built on the first
 * request and reused afterwards, with 15-second connect and read timeouts and two logging
 * interceptors.
 */
package com.pi.pilot.osc.impl;

import com.google.gson.JsonObject;
import com.pi.pilot.osc.IOscRequest;
import com.pi.pilot.osc.OscConfig;
import com.pi.pilot.osc.utils.HttpLoggingInterceptor2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class OscRequestImpl extends BaseOscRequestImpl implements IOscRequest {
    /**
     * Null until the first request; getApiService fills it once and returns the same instance from
     * then on.
     */
    private IApiService apiService;

    public OscRequestImpl(String ip, int port) {
        super(ip, port);
    }

    /**
     * Gives each request a new empty object, so no fields carry over between calls.
     */
    public JsonObject createBaseJson() {
        return new JsonObject();
    }

    public IApiService getApiService() {
        if (apiService == null) {
            //初始化HttpUrl
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS);
            // HttpLoggingInterceptor2 is added first, so it sees each request before the OkHttp
            // logger and each response after it.
            builder.addInterceptor(new HttpLoggingInterceptor2());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // When OscConfig.DEBUG is false, the logger keeps OkHttp's default level, which logs
            // nothing.
            if (OscConfig.DEBUG) {
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            }
            builder.addInterceptor(loggingInterceptor);
            // The base URL from getOSCUrl ends in a slash, as Retrofit requires, and each endpoint
            // path starts with one, so paths resolve from the host root.
            apiService = new Retrofit.Builder().baseUrl(getOSCUrl(ip, port))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IApiService.class);
        }
        return apiService;
    }


    /**
     * Methods root is an endpoint, can execute commands
     */
    public interface IApiService {

        /**
         * 命令-检查图库更新-check if something update
         *
         * @param body 包含stateFingerprint和waitTimeout的请求体
         * @return {@link ResultState}
         */
        @POST("/osc/checkForUpdates")
        @Headers("X-XSRF-Protected: 1")
        Call<JsonObject> osc_checkForUpdates(@Body RequestBody body);

        /**
         * GET Requests' root is an endpoint, provide information about the camera.
         *
         * @return {@link ResultInfo}
         */
        @GET("/osc/info")
        @Headers("X-XSRF-Protected: 1")
        Call<JsonObject> osc_info();

        /**
         * GET Requests' root is an endpoint, provide information about the current state.
         *
         * @return {@link ResultState}
         */
        @GET("/osc/state")
        @Headers("X-XSRF-Protected: 1")
        Call<JsonObject> osc_state();

        /**
         * Methods root is an endpoint, can execute commands
         *
         * @return {@link ResultExecute}
         */
        @POST("/osc/commands/execute")
        @Headers("X-XSRF-Protected: 1")
        Call<JsonObject> osc_commands_execute(@Body RequestBody body);

        /**
         * 查询相机指令状态
         *
         * @param body 包含命令id的请求体
         */
        @POST("/osc/commands/status")
        @Headers("X-XSRF-Protected: 1")
        Call<JsonObject> osc_commands_status(@Body RequestBody body);
    }//IApiService End

    /**
     * The body is, for example, {"stateFingerprint":"abc","waitTimeout":10}. The call blocks until
     * the camera answers or the read timeout runs out.
     */
    @Override
    public Response<JsonObject> osc_checkForUpdates(String stateFingerprint, int waitTimeout) throws IOException {
        JsonObject json = createBaseJson();
        json.addProperty("stateFingerprint", stateFingerprint);
        json.addProperty("waitTimeout", waitTimeout);

        return getApiService().osc_checkForUpdates(BodyCreator.createRequestBody(json)).execute();
    }

    /**
     * The body is {"name":commandName,"parameters":parameters}. execute() returns non-2xx
     * responses too, so the caller must check the status, and it throws IOException for transport
     * failures.
     */
    @Override
    public Response<JsonObject> osc_commands_execute(String commandName, JsonObject parameters) throws IOException {
        JsonObject json = createBaseJson();
        json.addProperty("name", commandName);
        // 这里parameters有可能是null，所以不做任何判断直接添加
        json.add("parameters", parameters);

        return getApiService().osc_commands_execute(BodyCreator.createRequestBody(json)).execute();
    }

    /**
     * The body is {"id":id}, naming the command whose status is queried.
     */
    @Override
    public Response<JsonObject> osc_commands_status(String id) throws IOException {
        JsonObject json = createBaseJson();
        json.addProperty("id", id);
        return getApiService().osc_commands_status(BodyCreator.createRequestBody(json)).execute();
    }

    @Override
    public Response<JsonObject> osc_info() throws IOException {
        return getApiService().osc_info().execute();
    }

    @Override
    public Response<JsonObject> osc_state() throws IOException {
        return getApiService().osc_state().execute();
    }
}
