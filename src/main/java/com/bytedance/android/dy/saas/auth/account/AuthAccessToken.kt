/*
 * Gson model of an access-token payload; each property is filled from the snake_case JSON key in
 * its @SerializedName, such as expires_in into expiresIn, with expiry values held as Longs.
 */
package com.bytedance.android.dy.saas.auth.account

import com.google.gson.annotations.SerializedName

class AuthAccessToken(
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("description") val description: String,
    @SerializedName("error_code") val errorCode: Long?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("open_id") val openId: String?,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long?
)
