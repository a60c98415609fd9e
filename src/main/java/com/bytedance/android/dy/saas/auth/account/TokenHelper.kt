/*
 * Persists a single Token in the SecStorage file sp_token under five fixed keys. init must run
 * first; until then saves do nothing and reads return the empty token.
 */
package com.bytedance.android.dy.saas.auth.account

import android.content.Context
import com.bytedance.android.dy.saas.auth.Token
import com.bytedance.android.dy.saas.auth.utils.SecStorage
import com.bytedance.android.dy.saas.auth.utils.getSecStorage

object TokenHelper {

    private val Empty = Token("", "", refreshToken = "")
    private var secStorage: SecStorage? = null

    fun init(context: Context, secKey: String) {
        secStorage = getSecStorage(context, "sp_token", 0, secKey)
    }

    /**
     * Calling with no argument writes empty strings and zeros, which DouyinAuthManager.fetchToken
     * then reports as no token.
     */
    fun saveToken(token: Token? = Empty) {
        secStorage?.edit()?.let { editor ->
            editor.putString("access_token", token?.accessToken)
            editor.putString("open_id", token?.openId)
            editor.putLong("expire_at", token?.expireAt)
            editor.putLong("refresh_token_expire_at", token?.refreshTokenExpireAt)
            editor.putString("refresh_token", token?.refreshToken)
            editor.apply()
        }
    }

    /**
     * Missing keys fall back to empty strings and 0, so a store that was never saved yields a
     * Token with blank fields rather than null.
     */
    fun fetchToken(): Token {
        return secStorage?.let {
            Token(
                it.getString("access_token", ""),
                it.getString("open_id", ""),
                it.getLong("expire_at", 0),
                it.getLong("refresh_token_expire_at", 0),
                it.getString("refresh_token", ""),
            )
        } ?: Empty
    }

}
