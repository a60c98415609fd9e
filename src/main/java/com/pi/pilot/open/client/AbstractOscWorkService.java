/*
 * Android Service base class that calls a camera's OSC-style HTTP endpoints through Retrofit with
 * Gson conversion. Every request builds a new OkHttp client and Retrofit proxy from the current
 * ip, port and sessionId, so those fields must be set before the first call, and a change takes
 * effect on the next call. Each call uses the blocking execute(), so callers must stay off the
 * main thread. The raw Response<JsonObject> is returned, and callers handle status codes and error
 * bodies.
 */
package com.pi.pilot.open.client;

import retrofit2.converter.gson.GsonConverterFactory;

import android.app.Service;

import com.google.gson.JsonObject;
import com.pi.pilot.osc2.IOscRequestService;
import com.pi.pilot.osc2.utils.HttpRequestInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class AbstractOscWorkService extends Service {

    private static final String TAG = AbstractOscWorkService.class.getSimpleName();

    private static final int DEFAULT_TIME_OUT = 15;

    public String sessionId = null;
    public String ip;
    public int port;

    public AbstractOscWorkService() {
    }

    /**
     * second sets both the connect and read timeouts. Each call creates its own connection pool
     * (up to 5 idle connections kept for 1 minute), so connections are not reused across calls.
     * The interceptor receives sessionId as it stands at build time.
     */
    public IOscRequestService getApiService(int second) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(second, TimeUnit.SECONDS)
                .readTimeout(second, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.MINUTES)); //  设置连接池;
        builder.addInterceptor(new HttpRequestInterceptor(sessionId));
        builder.addInterceptor(new HttpLoggingInterceptor());

        return new Retrofit.Builder()
                .baseUrl(getBaseOSCUrl(ip, port))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IOscRequestService.class);
    }

    public String getBaseOSCUrl(String ip, int port) {
        return String.format(Locale.US, "http://%1$s:%2$d/", ip, port);
    }


    public Response<JsonObject> osc_checkForUpdates(String uri, int stateFingerprint) throws IOException {
        return getApiService(DEFAULT_TIME_OUT).osc_checkForUpdates(uri, stateFingerprint).execute();
    }

    /**
     * Wraps the command as {"name": commandName, "parameters": parameters} before posting it.
     */
    public Response<JsonObject> osc_commands_execute(String commandName, JsonObject parameters) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("name", commandName);
        request.add("parameters", parameters);

        return getApiService(DEFAULT_TIME_OUT).osc_commands_execute(request).execute();
    }

    public Response<JsonObject> osc_commands_file(String fileUri) throws IOException {
        return getApiService(DEFAULT_TIME_OUT).osc_commands_file(fileUri).execute();
    }

    public Response<JsonObject> osc_commands_status(String id) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        return getApiService(DEFAULT_TIME_OUT).osc_commands_status(request).execute();
    }

    /**
     * The info request uses a 4-second timeout instead of the 15-second default, so an unreachable
     * device fails sooner.
     */
    public Response<JsonObject> osc_info() throws IOException {
        return getApiService(4).osc_info().execute();
    }

    public Response<JsonObject> osc_state() throws IOException {
        return getApiService(DEFAULT_TIME_OUT).osc_state().execute();
    }

    /**
     * Sends a multipart request with three parts: the command JSON as a string, the parameters
     * again as their own part (an empty string when null), and the file under the form name "file"
     * with its own file name.
     */
    public Response<JsonObject> osc_commands_execute(String commandName, JsonObject parameters, File audio) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("name", commandName);
        request.add("parameters", parameters);

        RequestBody fileBody = RequestBody.create(audio, MediaType.parse("image/png"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", audio.getName(), fileBody);

        RequestBody variable = RequestBody.create(parameters == null ? "" : parameters.toString(), MediaType.parse("multipart/form-data"));
        return getApiService(DEFAULT_TIME_OUT).osc_commands_execute(request.toString(), variable, body).execute();
    }
}
