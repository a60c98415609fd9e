package com.bytedance.android.dy.saas.auth

/**
 * Outcome of an authorization or token refresh.
 */
interface AuthCallback {
    fun onAuth(token: Token, ttUid: String?)

    fun onCancel(error: String)

    fun onRefreshTokenExpired()
}
