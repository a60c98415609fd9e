/*
 * Gson model of a token-refresh payload with the same eight keys as AuthAccessToken, each mapped
 * from snake_case by @SerializedName, but here every field, description included, is nullable.
 */
package com.bytedance.android.dy.saas.auth.account

import com.google.gson.annotations.SerializedName

class RefreshToken(
    @SerializedName("description") val description: String?,
    @SerializedName("error_code") val errorCode: Long?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("open_id") val openId: String?,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("access_token") val accessToken: String?
)
