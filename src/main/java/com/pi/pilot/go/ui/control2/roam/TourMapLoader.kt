package com.pi.pilot.go.ui.control2.roam

import com.pi.pilot.go.utils.AsyncWork
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import com.pi.pilot.core.media.util.LogHelper as Logger

/**
 * Fetches the track map data of a running tour (the drawDataUrl the camera reports) and hands it
 * over as a stream on the main thread. Only the latest request counts: cancel drops it, release
 * also drops the client.
 */
object TourMapLoader {
    private val TAG = TourMapLoader::class.java.simpleName
    private var client: OkHttpClient? = null
    private var call: Call? = null

    @JvmStatic
    fun load(url: String?, callback: (InputStream) -> Unit) {
        if (url.isNullOrEmpty()) return
        val httpClient = client ?: OkHttpClient().also { client = it }
        val newCall = httpClient.newCall(Request.Builder().url(url).build())
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e(TAG, "load $url failed: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                val bytes = response.use { if (it.isSuccessful) it.body?.bytes() else null } ?: return
                AsyncWork.getMainHandler().post {
                    if (this@TourMapLoader.call === call) callback(ByteArrayInputStream(bytes))
                }
            }
        })
    }

    @JvmStatic
    fun cancel() {
        call?.cancel()
        call = null
    }

    @JvmStatic
    fun release() {
        cancel()
        client = null
    }
}
