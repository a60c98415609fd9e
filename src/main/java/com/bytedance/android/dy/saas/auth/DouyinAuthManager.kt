/*
 * Process-wide entry point for Douyin authorization. init stores the Application and client key,
 * registers the key with SdkRegistry and opens token storage through TokenHelper. requestAuth and
 * refreshToken pass work to AccountManager and need init to have run first. saveToken and
 * fetchToken go straight to TokenHelper.
 */
package com.bytedance.android.dy.saas.auth

import android.app.Activity
import android.app.Application
import com.bytedance.android.dy.saas.auth.account.AccountManager
import com.bytedance.android.dy.saas.auth.account.AuthConfig
import com.bytedance.android.dy.saas.auth.account.TokenHelper
import com.bytedance.android.dy.saas.auth.handler.DefaultDouyinAuthorizeActivity
import com.bytedance.android.dy.saas.auth.utils.EncryptUtils
import sdk.ClientKeyConfig
import sdk.SdkRegistry

object DouyinAuthManager {
    private var context: Application? = null
    private var clientKey: String? = null

    fun init(context: Application, clientKey: String) {
        this.context = context
        this.clientKey = clientKey
        SdkRegistry.register(ClientKeyConfig(clientKey))
        // The storage key is the first five characters of EncryptUtils.sha1Hex(clientKey), so the
        // same client key always reopens the same stored token.
        val secKey: String = EncryptUtils.sha1Hex(clientKey).substring(0, 5)
        TokenHelper.init(context, secKey)
    }

    fun requestAuth(
        activity: Activity,
        authCallback: AuthCallback?,
        scope: String = "user_info",
        callerLocalEntry: String? = DefaultDouyinAuthorizeActivity::class.qualifiedName
    ) {
        // Throws IllegalAccessException when init was never called or was given an empty key.
        if (clientKey.isNullOrEmpty()) {
            throw IllegalAccessException("clientKey can not be empty")
        }
        val authConfig = AuthConfig(clientKey!!, scope, callerLocalEntry!!)
        AccountManager.requestAuth(activity, authConfig, authCallback)
    }

    @Throws(IllegalAccessException::class)
    fun refreshToken(refreshToken: String, authCallback: AuthCallback?) {
        if (clientKey.isNullOrEmpty()) {
            throw IllegalAccessException("clientKey can not be empty")
        }
        AccountManager.refreshToken(refreshToken, clientKey!!, authCallback)
    }

    fun saveToken(token: Token?) {
        TokenHelper.saveToken(token)
    }

    fun fetchToken(): Token? {
        val accessToken = TokenHelper.fetchToken()
        // A stored token counts only if both access token and open id are non-empty; after
        // TokenHelper.saveToken() with its empty default, this returns null.
        return if (!accessToken.accessToken.isNullOrEmpty() && !accessToken.openId.isNullOrEmpty()) {
            accessToken
        } else null
    }
}
