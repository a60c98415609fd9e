/*
 * Top-level helpers that wrap each roam state value in its event class and post it on the default
 * EventBus, so callers never build the events directly.
 */
package com.pi.pilot.go.ui.control2.roam

import org.greenrobot.eventbus.EventBus

fun postLosing(isLosing:Boolean){
    EventBus.getDefault().post(LosingFlag(isLosing))
}

fun postPhotoCount(count:Int){
    EventBus.getDefault().post(PhotoCountEvent(count))
}

fun postDrawData(isVisibility: Boolean, url:String?){
    EventBus.getDefault().post(ShowUrlEvent(isVisibility,url))
}

fun postDrawVisible(isVisibility: Boolean){
    EventBus.getDefault().post(DrawVisibleEvent(isVisibility))
}

fun postTaking(isTaking:Boolean){
    EventBus.getDefault().post(TakingEvent(isTaking))
}
