/*
 * Names live-streaming targets: the app's own platform and several outside platforms. rtmp is
 * declared as a constant but is not in the @StringDef set, so it is not one of this annotation's
 * allowed values.
 */
package com.pi.pilot.open.annotation;

import androidx.annotation.StringDef;

@StringDef({
        LiveCaptureMode.self,       //自有直播平台
        LiveCaptureMode.douYin,     //抖音直播
        LiveCaptureMode.kuaiShou,   //快手直播
        LiveCaptureMode.youTube,    //youtube直播
        LiveCaptureMode.weibo,      //微博直播
        LiveCaptureMode.facebook    //facebook直播
})
public @interface LiveCaptureMode {
    // 自有直播
    String self = "_self";
    // 其他直播
    String douYin = "_douYin";
    String kuaiShou = "_kuaiShou";
    String youTube = "_youTube";
    String weibo = "_weibo";
    String facebook = "_facebook";
    //rtmp直播模式
    String rtmp = "_rtmp";
}
