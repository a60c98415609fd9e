/*
 * On creation, this entry activity passes its launching intent to DouyinApiHandler together with
 * an event handler; subclasses override getApiEventHandler to supply their own.
 */
package com.bytedance.android.dy.saas.auth.handler

import android.app.Activity
import android.os.Bundle

import apievent.ApiEventHandler

import apientry.DouyinApiHandler

open class DefaultDouyinAuthorizeActivity : Activity() {

    open fun getApiEventHandler(activity: Activity) : ApiEventHandler{
        return DefaultAuthApiEventHandler(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val handler = DouyinApiHandler.getInstance(this)
        handler.handleIntent(intent, getApiEventHandler(this))
    }
}
