/*
 * Turns an authorization result into a call to AccountManager.onAuthCodeUpdate: an auth code on
 * success, or a null code with a reason on error, cancel or failure. Only type-2 responses are
 * handled, and only they finish the activity; null responses, other types and the error-intent
 * path leave it open.
 */
package com.bytedance.android.dy.saas.auth.handler

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.bytedance.android.dy.saas.auth.account.AccountManager
import com.bytedance.sdk.open.aweme.authorize.model.Authorization

import apievent.ApiEventHandler

import apimodel.ApiRequest
import apimodel.KuaiShouViewModelHolder

/**
 * 该文件负责授权回调处理。
 */
class DefaultAuthApiEventHandler(private val activity: Activity) : ApiEventHandler  {
    /**
     * Reports a null code with a fixed reason and no host app.
     */
    override fun onErrorIntent(intent: Intent?) {
        AccountManager.onAuthCodeUpdate(null, "onErrorIntent")
    }

    override fun onReq(req: ApiRequest?) {
    }

    override fun onResp(resp: KuaiShouViewModelHolder?) {
        // 类型 2 为授权响应
        if(resp != null && resp.type == 2) {
            val authResp = resp as Authorization.Response
            // Null when the response has no extras bundle; empty string when the extra is missing.
            val app = authResp.extras?.getString("aweme_auth_host_app", "")

            Log.e(TAG, "onResp: isSuccess=${authResp.isSuccess}")

            val authPatternR = authResp.extras?.getString("aweme_auth_host_app" ,"")

            if(authResp.isSuccess){
                // 用户授权成功
                Log.d(TAG, "授权成功，获得权限：${authResp.grantedPermissions}")
                AccountManager.onAuthCodeUpdate(authResp.authCode, null, app)
            }else{
                // 用户点取消或者授权失败
                if(authResp.isCancel) {
                    // The pipes around the host app value make an empty value show as || in the
                    // reason.
                    AccountManager.onAuthCodeUpdate(null,  "user cancel " +
                            "---auth_pattern : |$authPatternR|" +
                            " ---error_code:${authResp.errorCode}" +
                            "---error_msg:${authResp.errorMsg}", app)
                    Log.d(TAG, "取消授权${authResp.grantedPermissions}")

                }else{
                    AccountManager.onAuthCodeUpdate(null, "unknown " +
                            "---auth_pattern : |$authPatternR|" +
                            " ---error_code:${authResp.errorCode}" +
                            "---error_msg:${authResp.errorMsg}", app)
                    Log.e(TAG, "授权失败${authResp.errorMsg}")
                }
            }
            // Runs after every type-2 branch, whether authorization succeeded or not.
            activity.finish()
        }
    }

    companion object {
        const val TAG = "AuthApiEventHandler"
    }
}
