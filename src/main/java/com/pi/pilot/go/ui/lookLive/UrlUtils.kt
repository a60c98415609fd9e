/*
 * Classifies stream URLs by scheme, and http(s) URLs also by path suffix, and lowercases a URL's
 * scheme. The scheme checks are case-sensitive, so an upper-case scheme only matches after
 * normalizeScheme.
 */
package com.pi.pilot.go.ui.lookLive

import android.net.Uri
import android.text.TextUtils
import java.util.Locale

object UrlUtils {

    @JvmStatic
    fun isRtmpUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // A URL with no scheme gives an empty string, which matches none of the checks.
        val scheme = uri?.scheme ?: ""
        return TextUtils.equals("rtmp", scheme) || TextUtils.equals("rtmps", scheme)
    }

    @JvmStatic
    fun isSrtUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri?.scheme ?: ""
        return TextUtils.equals("srt", scheme)
    }

    /**
     * 判断是否可播放的链接
     */
    @JvmStatic
    fun isPlayableUrl(url: String): Boolean {
        var isPlayable = false
        val uri = Uri.parse(url)
        val scheme = uri?.scheme ?: ""
        if (TextUtils.equals("http", scheme) || TextUtils.equals("https", scheme)) {
            val path = uri.path ?: ""
            isPlayable = path.endsWith(".flv") || path.endsWith(".m3u8")
        } else if (TextUtils.equals("rtmp", scheme) || TextUtils.equals(
                "rtmps",
                scheme
            ) || TextUtils.equals("rtsp", scheme)
            || TextUtils.equals("srt", scheme)
        ) {
            isPlayable = true
        }

        return isPlayable
    }

    /**
     * 将scheme里的大写转换为小写
     */
    @JvmStatic
    fun normalizeScheme(url: String): String {
        val schemeSep = url.indexOf("://")
        return if (schemeSep > 0) {
            val scheme = url.substring(0, schemeSep).lowercase(Locale.getDefault())
            scheme + url.substring(schemeSep)
        } else {
            url
        }
    }
}
