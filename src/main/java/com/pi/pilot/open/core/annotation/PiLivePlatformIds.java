/*
 * Gives live platform ids 0 to 6, checked by @IntDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiLivePlatformIds.rtmp,
        PiLivePlatformIds.weiBo,
        PiLivePlatformIds.facebook,
        PiLivePlatformIds.youTube,
        PiLivePlatformIds.self,
        PiLivePlatformIds.kuaishou,
        PiLivePlatformIds.douYin
})
public @interface PiLivePlatformIds {

    // The ids run in a row from 0; a new platform takes the next free number.
    int rtmp = 0;       // RTMP
    int weiBo = 1;      // weibo
    int facebook = 2;   // facebook
    int youTube = 3;    // youTube
    int self = 4;       // myServer
    int kuaishou = 5;     // kuaishou
    int douYin = 6;      // douYin

}
