/*
 * Gives live orientation codes: 0 is fixed, 1 follows the camera.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiLiveOrientation.FIXED, PiLiveOrientation.FOLLOW_TO_CAMERA})
public @interface PiLiveOrientation {

    int FIXED = 0;

    int FOLLOW_TO_CAMERA = 1;

}
