/*
 * Gives exposure type codes: 0 auto, 1 manual.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiProExposureType.auto, PiProExposureType.manual})
public @interface PiProExposureType {

    int auto = 0;
    int manual = 1;

}
