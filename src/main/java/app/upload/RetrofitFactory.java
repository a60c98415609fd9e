/*
 * Builds Retrofit instances that parse bodies with Gson over an OkHttpClient with default builder
 * settings; each createRetrofit call creates a fresh client.
 */
package app.upload;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitFactory {
    public static OkHttpClient createHttpClient(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        return okHttpClient;
    }

    public static Retrofit createRetrofit(String baseUrl){
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(createHttpClient())
                .build();
    }
}
