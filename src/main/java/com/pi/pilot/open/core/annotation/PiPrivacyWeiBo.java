/*
 * Gives Weibo privacy codes: 1 public, 0 private.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value =  {PiPrivacyWeiBo.PUBLIC, PiPrivacyWeiBo.PRIVATE})
public @interface PiPrivacyWeiBo {

    int PUBLIC  = 1;
    int PRIVATE = 0;

}
