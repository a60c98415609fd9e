package com.pi.pilot.go.ui.control2.roam

import uc.c_2

/**
 * Each helper builds a new event object per call; no instance is reused.
 */
fun postLosing(isLosing:Boolean){
    c_2.c().l(LosingFlag(isLosing))
}

fun postPhotoCount(count:Int){
    c_2.c().l(PhotoCountEvent(count))
}

fun postDrawData(isVisibility: Boolean, url:String?){
    c_2.c().l(ShowUrlEvent(isVisibility,url))
}

fun postDrawVisible(isVisibility: Boolean){
    c_2.c().l(DrawVisibleEvent(isVisibility))
}

fun postTaking(isTaking:Boolean){
    c_2.c().l(TakingEvent(isTaking))
}
