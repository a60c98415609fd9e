/*
 * Glide app module that sends every GlideUrl load through one OkHttp client with 10-second
 * connect, read and write timeouts and a RetryInterceptor built with 0.
 */
package com.pi.pilot.go;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import app.ui.attrs.RetryInterceptor;

import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

@GlideModule
public class GalleryGlideModule extends AppGlideModule {
    public OkHttpClient client;

    public GalleryGlideModule() {
        // The dispatcher's executor has a single thread, and OkHttp runs enqueued calls on it, so
        // asynchronous image requests execute one at a time.
        Dispatcher dispatcher = new Dispatcher(Executors.newFixedThreadPool(1));
        client = new OkHttpClient.Builder().
                connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(10, TimeUnit.SECONDS).
                writeTimeout(10, TimeUnit.SECONDS).
                dispatcher(dispatcher)
                .addInterceptor(new RetryInterceptor(0)).build();
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        client.dispatcher().setMaxRequests(5);
        // With a per-host limit of 1, requests to the same host also wait for one another in the
        // dispatcher queue.
        client.dispatcher().setMaxRequestsPerHost(1);
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
