/*
 * Values one authorization request needs: client key, scope and caller entry.
 */
package com.bytedance.android.dy.saas.auth.account

data class AuthConfig(
    val clientKey: String,
    val scope: String,
    val callerLocalEntry: String
)
