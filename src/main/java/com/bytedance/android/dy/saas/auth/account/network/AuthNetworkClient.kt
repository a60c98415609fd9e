/*
 * Builds a GET from a URL and optional headers and enqueues it on one shared client, so doGet
 * returns before the response arrives.
 */
package com.bytedance.android.dy.saas.auth.account.network

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends the account requests; the callback runs on OkHttp's thread.
 */
object AuthNetworkClient {
    private val client = OkHttpClient()

    fun doGet(url: String, headers: Map<String, String>? = null, callback: Callback) {
        val builder = Request.Builder().url(url)
        headers?.forEach { (name, value) -> builder.addHeader(name, value) }
        client.newCall(builder.build()).enqueue(callback)
    }
}
