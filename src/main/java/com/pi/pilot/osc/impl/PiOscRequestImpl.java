/*
 * Talks to the camera's OSC endpoints through Retrofit. Every request carries a version header,
 * and command name, parameters and status id travel as URL query values instead of a JSON body. A
 * Retrofit service is built lazily and kept in piApiService. The timeout-taking execute overload
 * builds a separate service, and a multipart overload uploads a file with a command. Static
 * helpers format file and preview addresses. The nested PiHeartLooperImpl sends heartbeats on its
 * own HandlerThread and leaves sending, pacing and the decision to stop after failures to a
 * HeartCallBack.
 */
package com.pi.pilot.osc.impl;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.JsonObject;
import com.pi.pilot.osc.OscConfig;
import com.pi.pilot.osc._IPiOscHeartLooper;
import com.pi.pilot.osc._IPiOscRequest;
import com.pi.pilot.osc.utils.HttpLoggingInterceptor2;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * <p>PI Pilot专用实现类</p>
 */
public class PiOscRequestImpl extends BaseOscRequestImpl implements _IPiOscRequest {
    /**
     * Built on first use by getApiService(int) and then reused by every call that goes through
     * getApiService or getApiCompatService.
     */
    private IPiApiService piApiService;

    public PiOscRequestImpl(String ip, int port) {
        super(ip, port);
    }

    /**
     * Nests the parameters one level deeper, so {"k":1} becomes {"parameters":{"k":1}}. Null in
     * gives null out, and Retrofit leaves a null query value out of the URL.
     */
    @Nullable
    private JsonObject createParam(JsonObject parameters) {
        JsonObject param = null;
        if (parameters != null) {
            param = new JsonObject();
            param.add("parameters", parameters);
        }
        return param;
    }

    /**
     * 生成文件访问链接，端口固定为8080
     */
    public static String generateFileUrl(String ip, String filePath) {
        // Joins the parts with no scheme or separator, so filePath must begin with "/"; for
        // example host "cam" and path "/a.jpg" give "cam:" followed by default_port and "/a.jpg".
        return String.format(Locale.US, "%1$s:%2$d%3$s", ip, default_port, filePath);
    }

    /**
     * 生成预览链接
     */
    public static String generatePreviewUrl(String ip, int port) {
        // Returns host and port only, for example ("cam", 8000) gives "cam:8000"; callers add any
        // scheme or path.
        return String.format(Locale.US, "%1$s:%2$d", ip, port);
    }

    /**
     * The default service for every call here except osc_info, the multipart-free per-timeout
     * overload, and calls that pass through createApiService directly.
     */
    public IPiApiService getApiService() {
        return getApiService(15);
    }

    /**
     * 使用4秒超时获取服务
     */
    public IPiApiService getApiCompatService() {
        // Only osc_info in this class goes through this accessor.
        return getApiService(4);
    }

    @Override
    public Response<JsonObject> osc_checkForUpdates(String stateFingerprint, int waitTimeout) throws IOException {
        // Unlike command execution in this class, checkForUpdates still sends its arguments as a
        // JSON body, for example {"stateFingerprint":"f","waitTimeout":10}.
        JsonObject json = BodyCreator.createBaseJson();
        json.addProperty("stateFingerprint", stateFingerprint);
        json.addProperty("waitTimeout", waitTimeout);

        return getApiService().osc_checkForUpdates(BodyCreator.createRequestBody(json)).execute();
    }

    @Override
    public Response<JsonObject> osc_commands_execute(String commandName, JsonObject parameters) throws IOException {
        // The parameters are sent as a URL query value built by createParam, not in the body.
        JsonObject param = createParam(parameters);
        // The argument supplies the request's single "version" header.
        Call<JsonObject> execute = getApiService().osc_commands_execute("4.13.0", commandName, param);
        return execute.execute();
    }

    @Override
    public Response<JsonObject> osc_commands_status(String id) throws IOException {
        // The id goes into the query string as id; no JSON body is built.
        Call<JsonObject> execute = getApiService().osc_commands_status(id);
        return execute.execute();
    }

    @Override
    public Response<JsonObject> osc_info() throws IOException {
        return getApiCompatService().osc_info().execute();
    }

    @Override
    public Response<JsonObject> osc_state() throws IOException {
        return getApiService().osc_state().execute();
    }

    /**
     * Builds the service on first use and stores it in piApiService for later calls.
     */
    public IPiApiService getApiService(int timeoutInSecond) {
        if (piApiService == null) {
            piApiService = createApiService(timeoutInSecond);
        }
        return piApiService;
    }

    /**
     * Both timeouts use the same value. HttpLoggingInterceptor2 is added before the OkHttp logger,
     * so it sees each request first and each response last.
     */
    private IPiApiService createApiService(int timeoutInSecond) {
        //初始化HttpUrl
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutInSecond, TimeUnit.SECONDS)
                .readTimeout(timeoutInSecond, TimeUnit.SECONDS);
        builder.addInterceptor(new HttpLoggingInterceptor2());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // When OscConfig.DEBUG is false, the logger keeps OkHttp's default level, which logs
        // nothing.
        if (OscConfig.DEBUG) {
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        }
        builder.addInterceptor(loggingInterceptor);
        // getOSCUrl supplies the trailing slash Retrofit needs in a base URL, and the leading
        // slash on each endpoint path resolves from the host root.
        return new Retrofit.Builder().baseUrl(getOSCUrl(ip, port))
                .client(builder.build())
                .addConverterFactory(
                        GsonConverterFactory.create()
                )
                .build()
                .create(IPiApiService.class);
    }

    @Override
    public Response<JsonObject> osc_commands_execute(String version, String commandName, JsonObject parameters) throws IOException {
        // Same as the two-argument overload, except that the caller chooses the version header
        // value.
        JsonObject param = createParam(parameters);
        Call<JsonObject> execute = getApiService().osc_commands_execute(version, commandName, param);
        return execute.execute();
    }

    /**
     * 执行命令并以multipart方式上传文件
     */
    public Response<JsonObject> osc_commands_execute(String commandName, JsonObject parameters, File file) throws IOException {
        // The file part is sent as image/png under the form field fileName, with the file's own
        // name as its filename.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/png"));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("fileName", file.getName(), fileBody);
        // The parameters go into a separate part named description as raw JSON text, or as an
        // empty string when null. createParam does not wrap them here.
        RequestBody description = RequestBody.create(parameters == null ? "" : parameters.toString(),
                MediaType.parse("multipart/form-data"));
        // The file name is also sent as the fileName query value, next to the command name.
        Call<JsonObject> execute = getApiService().osc_commands_execute(commandName, file.getName(), description, filePart);
        return execute.execute();
    }

    /**
     * Unlike the other overloads, this one neither reads nor sets piApiService, so its timeout
     * does not carry over to later calls.
     */
    @Override
    public Response<JsonObject> osc_commands_execute(int timeoutInSecond, String commandName, JsonObject parameters) throws IOException {
        JsonObject param = createParam(parameters);
        // A dedicated service is built for this call so that timeoutInSecond always applies.
        Call<JsonObject> execute = createApiService(timeoutInSecond).osc_commands_execute("4.13.0", commandName, param);
        return execute.execute();
    }

    /**
     * Methods root is an endpoint, can execute commands
     */
    public interface IPiApiService {

        /**
         * 命令-检查图库更新-check if something update
         *
         * @param body 包含stateFingerprint和waitTimeout的请求体
         * @return {@link ResultState}
         */
        @POST("/osc/checkForUpdates")
        @Headers({
                "X-XSRF-Protected: 1",
                "version:4.13.0"
        })
        Call<JsonObject> osc_checkForUpdates(@Body RequestBody body);

        /**
         * GET Requests' root is an endpoint, provide information about the camera.
         *
         * @return {@link ResultInfo}
         */
        @GET("/osc/info")
        @Headers({
                "X-XSRF-Protected: 1",
                "version:4.13.0"
        })
        Call<JsonObject> osc_info();

        /**
         * GET Requests' root is an endpoint, provide information about the current state.
         *
         * @return {@link ResultState}
         */
        @GET("/osc/state")
        @Headers({
                "X-XSRF-Protected: 1",
                "version:4.13.0"
        })
        Call<JsonObject> osc_state();

        /**
         * Methods root is an endpoint, can execute commands
         *
         * @return {@link ResultExecute}
         */
        @POST("/osc/commands/execute")
        @Headers({
                "X-XSRF-Protected: 1"
        })
        Call<JsonObject> osc_commands_execute(@Header("version") String version, @Query("name") String commandName, @Query("parameters") JsonObject parameters);

        /**
         * Methods root is an endpoint, can execute commands
         *
         * @return {@link ResultExecute}
         */
        @Multipart
        @Headers({
                "X-XSRF-Protected: 1",
                "version:4.13.0"
        })
        @POST("/osc/commands/execute")
        Call<JsonObject> osc_commands_execute(@Query("name") String commandName, @Query("fileName") String filePath, @Part("description") RequestBody description, @Part MultipartBody.Part file);

        /**
         * 查询相机指令状态
         *
         * @param id 执行命令返回的id，然后使用这个id查询命令状态
         */
        @POST("/osc/commands/status")
        @Headers({
                "X-XSRF-Protected: 1",
                "version:4.13.0"
        })
        Call<JsonObject> osc_commands_status(@Query("id") String id);
    }//IPiApiService End

    /**
     * <p>心跳循环实现</p>
     */
    public static class PiHeartLooperImpl implements _IPiOscHeartLooper {
        private static final String TAG = PiHeartLooperImpl.class.getSimpleName();
        /**
         * {@link #mFailureCountInPeriod}统计的最大时间
         */
        public static final long MAX_PERIOD_TIME = 5000L;
        /**
         * {@link #MAX_PERIOD_TIME}统计错误时，返回错误次数，超过次数就判定为错误
         */
        public static final long MAX_FAILURE_COUNT_IN_PERIOD = 2;
        /**
         * 默认发心跳的周期
         */
        public static final int DEFAULT_HEART_CYCLE = 1000;
        /**
         * 服务器ip
         */
        private String mIp;
        /**
         * 服务器端口
         */
        private int mPort;
        /**
         * Chooses delays, sends each beat and decides when failures end the loop. Every callback
         * method is invoked from doHeart, so it runs on the heart thread.
         */
        private HeartCallBack mHeartCallBack;
        /**
         * Base interval in milliseconds. It is handed to the callback and also used as the retry
         * delay after a failure that does not stop the loop.
         */
        private long mCycle;
        /**
         * Set by startHeartLoop and cleared by stopHeartLoop; both methods check it to reject
         * calls made in the wrong order.
         */
        private HandlerThread mHandlerThread;
        /**
         * Bound to mHandlerThread's looper, so every run of doHeart happens on that thread.
         */
        private Handler mHandler;
        /*记录上一次发送成功的时间戳*/
        private long mLastSuccessTime = 0;
        /**
         * 在{@link #MAX_PERIOD_TIME}内失败的次数
         */
        private int mFailureCountInPeriod;

        /**
         * Uses DEFAULT_HEART_CYCLE: one beat every 1000 ms, unless the callback returns a
         * different delay.
         */
        public PiHeartLooperImpl(String ip, int port,
                                 HeartCallBack heartCallBack
        ) {
            this(ip, port, DEFAULT_HEART_CYCLE, heartCallBack);
        }

        /**
         * 心跳实现
         */
        private final Runnable doHeart = new Runnable() {
            @Override
            public void run() {
                // A positive return postpones this beat by that many milliseconds without calling
                // doHeart. Zero or a negative value sends the beat now.
                final long delay = mHeartCallBack.preSendHeart(mLastSuccessTime, mCycle);
                if (delay > 0) {
                    // 回调要求延迟发送
                    synchronized (PiHeartLooperImpl.this) {
                        if (mHandlerThread != null) {
                            delayHeartTime(delay);
                        }
                    }
                    return;
                }
                boolean doHeartResult = mHeartCallBack.doHeart();
                long timeStamp = System.currentTimeMillis();// 得到统一的时间，方便计算
                // periodTime stays 0 until a beat has succeeded, so early failures are judged by
                // their count alone. For example, a last success at 10000 and now at 12000 give
                // 2000.
                long periodTime = 0;
                if (mLastSuccessTime > 0) {
                    periodTime = timeStamp - mLastSuccessTime;
                }
                LogHelper.d(TAG, "doHeart,run,result:" + doHeartResult + ",timeStamp:" + timeStamp + ",periodTime:" + periodTime);
                if (doHeartResult) {
                    // Success resets the count, so mFailureCountInPeriod counts consecutive
                    // failures since the last success.
                    mLastSuccessTime = timeStamp;
                    mFailureCountInPeriod = 0;
                    long delayTime = mHeartCallBack.onSendHeartSuccess(periodTime, mCycle);
                    // The next beat waits for whatever delay the callback returns;
                    // DefaultHeartCallBack returns mCycle.
                    mHandler.postDelayed(this, delayTime);
                } else {
                    mFailureCountInPeriod++;
                    // periodTime is measured from the last success, not from the first failure.
                    boolean stopHeart = mHeartCallBack.onSendHeartFailed(
                            mLastSuccessTime,
                            periodTime,
                            mFailureCountInPeriod
                    );
                    // Returning without reposting ends the beats, but the HandlerThread keeps
                    // running and mHandlerThread stays set until stopHeartLoop is called.
                    if (stopHeart) {
                        // 失败太多了,停止心跳
                        LogHelper.d(TAG, "doHeart,stop! mFailureCountInPeriod:" + mFailureCountInPeriod);
                        return;
                    }
                    // A failure that does not stop the loop retries after one plain cycle and does
                    // not consult the success delay.
                    mHandler.postDelayed(this, mCycle);
                }
            }
        };

        /**
         * @param cycle 设置心跳调用周期
         */
        public PiHeartLooperImpl(String ip, int port,
                                 long cycle,
                                 HeartCallBack heartCallBack
        ) {
            this.mIp = ip;
            this.mPort = port;
            this.mCycle = cycle;
            this.mHeartCallBack = heartCallBack;
        }

        /**
         * Replaces any pending beat with one due after delayTime ms, so at most one doHeart is
         * queued at a time. Throws if the loop was never started or has already been stopped.
         */
        @Override
        public synchronized void delayHeartTime(long delayTime) {

            if (mHandlerThread == null) {
                throw new RuntimeException("Heart is stopped or not start!");
            }
            // 不管如何，及时置空立即生效
            mHandler.removeCallbacks(doHeart);
            mHandler.postDelayed(doHeart, delayTime);
            LogHelper.d(TAG, "delayHeartTime,delayTime:" + delayTime);
        }

        /**
         * Each start creates a new thread named "heart-" plus ip:port and resets the success time
         * and failure count, so a restart after stopHeartLoop begins like the first start. A
         * second start without a stop throws.
         */
        @Override
        public synchronized void startHeartLoop() {
            if (this.mHandlerThread != null) {
                throw new RuntimeException("Repeat start heart");
            }
            mHandlerThread = new HandlerThread("heart-" + mIp + ":" + mPort);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
            mLastSuccessTime = 0;
            mFailureCountInPeriod = 0;
            // A zero delay queues the first beat at once.
            mHandler.postDelayed(doHeart, 0);

            LogHelper.d(TAG, "startHeartLoop");
        }

        /**
         * Throws if the loop is already stopped or was never started.
         */
        @Override
        public synchronized void stopHeartLoop() {
            if (this.mHandlerThread == null) {
                throw new RuntimeException("Repeat stop heart");
            }
            // 不管如何，及时置空立即生效
            mHandler.removeCallbacks(doHeart);
            // quit drops any beat still queued; a beat that is already running finishes first.
            mHandlerThread.quit();
            // Clearing the field is what lets startHeartLoop run again.
            this.mHandlerThread = null;

            LogHelper.d(TAG, "stopHeartLoop");
        }

        /**
         * 默认的心跳回调
         */
        public static class DefaultHeartCallBack implements HeartCallBack {

            /**
             * Always reports failure. With a loop driven only by this callback, beat one fails
             * with count 1 and retries after mCycle, and beat two reaches count 2 and stops.
             */
            @Override
            public boolean doHeart() {
                return false;
            }

            /**
             * Stops when either test holds. Example: with a success at 0, a failure at 1000 (count
             * 1) continues and one at 2000 (count 2) stops; with a 6000 ms cycle, a single failure
             * already stops, since 6000 ≥ 5000.
             */
            @Override
            public boolean onSendHeartFailed(
                    long mLastSuccessTime,
                    long periodTime,
                    int mFailureCountInPeriod) {
                // 代表是网络全断开了
                boolean ret = periodTime >= MAX_PERIOD_TIME
                        // 失败次数达到MAX_FAILURE_COUNT_IN_PERIOD也视为网络断开了
                        || mFailureCountInPeriod >= MAX_FAILURE_COUNT_IN_PERIOD;
                return ret;
            }

            @Override
            public long onSendHeartSuccess(long periodTime, long cycleTime) {
                // 按周期发送下一次心跳
                return cycleTime;
            }

            /**
             * Zero means no postponement, so each beat is sent as soon as it is scheduled.
             */
            @Override
            public long preSendHeart(long mLastSuccessTime, long mCycle) {
                return 0L;
            }
        }
    }//PiHeartLooperImpl End
}
