/*
 * Builds a Retrofit service proxy for the given interface against host, with Gson JSON conversion
 * and 15-second connect and read timeouts.
 */
package com.pi.pilot.go.utils;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class RetrofitFactory {
    public static <T> T createService(String host,Class <T> classType){
        // A new OkHttpClient is built on every call, so services created by separate calls do not
        // share a connection pool.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(host)
                .client(okHttpClient)
                .build()
                .create(classType);
    }
}
