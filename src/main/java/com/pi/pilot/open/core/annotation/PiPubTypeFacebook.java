/*
 * Gives Facebook publishing targets: 0 timeline, 1 page, 2 group.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

/***
 *
 * 发布类型
 */

@IntDef(value = {PiPubTypeFacebook.TIMELINE, PiPubTypeFacebook.PAGE, PiPubTypeFacebook.GROUP})
public @interface PiPubTypeFacebook {

    int TIMELINE = 0;
    int PAGE = 1;
    int GROUP = 2;

}
