/*
 * Gives YouTube privacy codes: 0 private, 1 public, 2 unlisted, checked by @IntDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiPrivacyYouTube.PRIVATE, PiPrivacyYouTube.PUBLIC, PiPrivacyYouTube.UNLISTED})
public @interface PiPrivacyYouTube {

    int PRIVATE =  0;
    int PUBLIC   =  1;
    int UNLISTED = 2;

}
