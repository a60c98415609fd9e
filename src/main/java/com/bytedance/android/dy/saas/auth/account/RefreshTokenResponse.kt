/*
 * Refresh response envelope holding a message and the unparsed JSON data object.
 */
package com.bytedance.android.dy.saas.auth.account

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class RefreshTokenResponse(
    @SerializedName("data") val `data`: JsonObject?,
    @SerializedName("message") val message: String?
)
