/*
 * Runs the login and token-refresh flow for one pending caller at a time, all through shared
 * singleton state. requestAuth stores the config and callback, then starts authorization through
 * the open API; the authorization code comes back later through onAuthCodeUpdate, which exchanges
 * it for tokens over HTTP. refreshToken reuses the same callback slot to exchange a refresh token
 * instead. Both HTTP handlers parse a wrapper whose data is parsed again into a token object, save
 * a Token through TokenHelper, and report the result through callBackAndSetNull. A new request
 * replaces the callback of any request still waiting.
 */
package com.bytedance.android.dy.saas.auth.account

import android.app.Activity
import com.bytedance.android.dy.saas.auth.AuthCallback
import com.bytedance.android.dy.saas.auth.Token
import com.bytedance.android.dy.saas.auth.account.network.AuthNetworkClient
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import openapi.OpenApiFactory

/**
 * 用户管理类，负责用户对象的获取，方法调用、字段请严格参照SDK文档
 */

object AccountManager {

    /**
     * Holds the single receiver for the next outcome. Each request replaces it, and it is cleared
     * after a result is reported, so a response arriving after clearing reaches no one.
     */
    private var currentAuthCallback: AuthCallback? = null
    /**
     * Only requestAuth sets this, so requestAuth must run before onAuthCodeUpdate can exchange a
     * code.
     */
    private var authConfig: AuthConfig? = null
    private val gson = Gson()
    /**
     * The base URL comes from a system property, with a default, and ends in "oauth/".
     * getAccessToken then appends "?" and the query to it.
     */
    private val GET_ACCESS_TOKEN_PATH = System.getProperty("pilot.douyin.url", "https://webcast-open.douyin.com/") + "webcast/openapi/oauth/"
    private const val REFRESH_TOKEN_PATH = "https://open.douyin.com/oauth/refresh_token/"


    // 用户授权(登录)
    fun requestAuth(
        activity: Activity,
        authConfig: AuthConfig,
        authCallback: AuthCallback?
    ) {
        // Both values are stored before authorize starts, because the authorization code arrives
        // later through onAuthCodeUpdate, which reads them.
        this.authConfig = authConfig
        currentAuthCallback = authCallback
        val openApi = OpenApiFactory.create(activity)
        val request = Authorization.Request().apply {
            scope = authConfig.scope
            state = "ww"
            callerLocalEntry = authConfig.callerLocalEntry
        }
        openApi.authorize(request)
    }

    // 刷新AccessToken
    fun refreshToken(refreshToken: String, clientKey: String, authCallback: AuthCallback?) {
        // Refresh leaves authConfig untouched and takes clientKey as an argument instead.
        currentAuthCallback = authCallback
        refreshAccessToken(refreshToken, clientKey)
    }

    //获取AccessToken
    fun onAuthCodeUpdate(authCode: String? = null, errorMsg: String? = "", authChannel: String? = "") {
        // Branch order matters. An empty or null code is reported first, with a "$" and the
        // channel appended when one is given. For example, errorMsg "denied" and channel "x"
        // produce "onAuthCodeUpdate authCode is null : denied$x".
        when {
            authCode.isNullOrEmpty() -> callBackAndSetNull { currentAuthCallback?.onCancel("onAuthCodeUpdate authCode is null : $errorMsg" + if (!authChannel.isNullOrEmpty()) "$$authChannel" else "" ) }
            // With no config, the call returns without reporting anything, and the callback stays
            // set. If clientKey is null, no branch matches and nothing happens either.
            authConfig == null -> return
            authConfig?.clientKey != null -> {
                getAccessToken(
                    authCode = authCode,
                    clientKey = authConfig?.clientKey!!,
                    authChannel = authChannel
                )
            }
        }
    }

    /**
     * Runs the action before clearing, so the action still sees the current callback. Clearing
     * afterwards stops a later response from reporting to it again.
     */
    private fun callBackAndSetNull(action: () -> Unit) {
        action()
        currentAuthCallback = null
    }

    /**
     * Turns a lifetime in seconds into an absolute time in epoch milliseconds. For example, now =
     * 1,000,000 and expiresIn = 7200 give 1,000,000 + 7,200,000 = 8,200,000. A null lifetime gives
     * 0.
     */
    private fun convertExpiresAt(expiresIn: Long?): Long {
        return expiresIn?.let {
            System.currentTimeMillis() + it * 1000
        } ?: 0
    }

    private fun getAccessToken(
        authCode: String?,
        clientKey: String,
        authChannel:String?
    ) {
        val url =
            "$GET_ACCESS_TOKEN_PATH?client_key=$clientKey&code=${authCode}&grant_type=authorization_code"
        // Unlike the refresh call, this passes the client key in doGet's map argument as well as
        // in the URL.
        AuthNetworkClient.doGet(url, mutableMapOf("clientkey" to clientKey), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                callBackAndSetNull { currentAuthCallback?.onCancel("getAccessToken error : $e") }
            }

            // use closes the response on every return path below, including the early returns.
            override fun onResponse(call: Call, response: Response) { response.use {
                if (response.isSuccessful) {
                    val body: ResponseBody? = response.body
                    if (body == null) return callBackAndSetNull { currentAuthCallback?.onCancel("getAccessToken body is null") }
                    // The outer JSON is read into AuthAccessTokenResponse. A missing data field is
                    // reported as a cancel.
                    val data = gson.fromJson(
                        body.charStream(), AuthAccessTokenResponse::class.java
                    ).data ?: return callBackAndSetNull { currentAuthCallback?.onCancel("getAccessToken data is null") }
                    // The wrapper's data is parsed a second time, into the token fields.
                    val token = gson.fromJson(data, AuthAccessToken::class.java)
                    val errorCode = token?.errorCode
                    // Only an error code of exactly 0 counts as success. A missing code is treated
                    // as a failure.
                    if (errorCode == null || errorCode != 0L) {
                        callBackAndSetNull {
                            currentAuthCallback?.onCancel(
                                "getAccessToken api error :${token?.description}, 错误码：${token?.errorCode}"
                            )
                        }
                        return@onResponse
                    }
                    // token cannot be null here: a null token gives a null errorCode, and that
                    // case returned above.
                    if (!token!!.accessToken.isNullOrEmpty()) {
                        val refreshToken = token.refreshToken
                        Token(token.accessToken,
                            token.openId,
                            convertExpiresAt(token.expiresIn),
                            convertExpiresAt(token.refreshExpiresIn),
                            refreshToken).let {
                                // The token is persisted before the caller is told, and the caller
                                // receives the channel from onAuthCodeUpdate.
                                TokenHelper.saveToken(it)
                                callBackAndSetNull { currentAuthCallback?.onAuth(it, authChannel) }
                        }
                    } else{
                        callBackAndSetNull {
                            currentAuthCallback?.onCancel(
                                "getAccessToken token is null :${token.accessToken}"
                            )
                        }
                    }
                } else {
                    // Any non-successful HTTP status ends here as a cancel.
                    callBackAndSetNull { currentAuthCallback?.onCancel("getAccessToken response is fail") }
                }
            } }
        })
    }

    private fun refreshAccessToken(oldRefreshToken: String, clientKey: String) {
        val url =
            "$REFRESH_TOKEN_PATH?client_key=${clientKey}&grant_type=refresh_token&refresh_token=$oldRefreshToken"
        // Only the URL and callback are passed, with no map argument.
        AuthNetworkClient.doGet(url, callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                callBackAndSetNull { currentAuthCallback?.onCancel("refreshAccessToken error : $e") }
            }

            override fun onResponse(call: Call, response: Response) { response.use {
                if (response.isSuccessful) {
                    val body: ResponseBody? = response.body
                    if (body == null) return callBackAndSetNull { currentAuthCallback?.onCancel("refreshAccessToken body is null") }
                    val data = gson.fromJson(
                        body.charStream(), RefreshTokenResponse::class.java
                    ).data ?: return callBackAndSetNull { currentAuthCallback?.onCancel("refreshAccessToken data is null") }
                    val token = gson.fromJson(data, RefreshToken::class.java)
                    val errorCode: Long? = token?.errorCode
                    if (errorCode == null || errorCode != 0L) {
                        // Error code 10010 goes to onRefreshTokenExpired; every other non-zero or
                        // missing code goes to onCancel.
                        if (errorCode == 10010L){
                            callBackAndSetNull { currentAuthCallback?.onRefreshTokenExpired() }
                            return@onResponse
                        }
                        callBackAndSetNull { currentAuthCallback?.onCancel("refreshAccessToken errorCode : ${token?.errorCode}") }
                        return@onResponse
                    }
                    val accessToken = token!!.accessToken
                    if (!accessToken.isNullOrEmpty()) {
                        val refreshToken = token.refreshToken
                        Token(
                            token.accessToken,
                            token.openId,
                            convertExpiresAt(token.expiresIn),
                            convertExpiresAt(token.refreshExpiresIn),
                            refreshToken
                        ).let {
                            TokenHelper.saveToken(it)
                            // A refreshed token is reported with an empty channel string, since
                            // this path has none.
                            callBackAndSetNull { currentAuthCallback?.onAuth(it, "") }
                        }
                    } else {
                        callBackAndSetNull {
                            currentAuthCallback?.onCancel(
                                "refreshAccessToken token is null :${accessToken}"
                            )
                        }
                    }
                } else {
                    // A non-successful HTTP status on refresh is reported as a cancel.
                    callBackAndSetNull { currentAuthCallback?.onCancel("refreshAccessToken response is fail") }
                }
            } }

        })
    }

}
