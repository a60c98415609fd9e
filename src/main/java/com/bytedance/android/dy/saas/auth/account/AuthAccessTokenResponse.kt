/*
 * Response envelope: a raw, unparsed JSON data object plus a message.
 */
package com.bytedance.android.dy.saas.auth.account

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AuthAccessTokenResponse(
    @SerializedName("data") val `data`: JsonObject?,
    @SerializedName("message") val message: String?
)
