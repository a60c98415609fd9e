/*
 * Retrofit interface that binds the OSC endpoint paths from OscRequests to calls. Every call
 * returns the raw body as a Gson JsonObject, and callers parse it themselves.
 */
package com.pi.pilot.osc2;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface IOscRequestService {
    @GET(OscRequests.api_osc_info)
    Call<JsonObject> osc_info();

    @POST(OscRequests.api_osc_state)
    Call<JsonObject> osc_state();

    /**
     * Sends its two values as form fields, not as a JSON body like the other POST calls.
     */
    @FormUrlEncoded
    @POST(OscRequests.api_osc_checkForUpdates)
    Call<JsonObject> osc_checkForUpdates(@Field("stateFingerprint") String fingerprint
            , @Field("waitTimeout") int waitTimeout);

    @POST(OscRequests.api_osc_commands_execute)
    Call<JsonObject> osc_commands_execute(@Body JsonObject jsonObject);

    /**
     * Overload of the execute call on the same path, sent as multipart: the command parameters go
     * in the query string, with a description part and one file part in the body.
     */
    @Multipart
    @POST(OscRequests.api_osc_commands_execute)
    Call<JsonObject> osc_commands_execute(@Query("apiParameters") String apiParameters,
                                          @Part("description") RequestBody description,
                                          @Part MultipartBody.Part part);

    @POST(OscRequests.api_osc_commands_status)
    Call<JsonObject> osc_commands_status(@Body JsonObject jsonObject);

    /**
     * The file name travels as a query parameter on a path that ends with a slash.
     */
    @GET(OscRequests.api_osc_file)
    Call<JsonObject> osc_commands_file(@Query("fileName") String fileName);
}
