/*
 * Credential record; both expiry fields default to 0 and refreshToken to an empty string.
 */
package com.bytedance.android.dy.saas.auth

data class Token(
    val accessToken: String?,
    val openId: String?,
    val expireAt: Long = 0L,
    val refreshTokenExpireAt: Long = 0L,
    val refreshToken: String? = ""
)
