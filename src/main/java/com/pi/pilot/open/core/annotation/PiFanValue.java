/*
 * Gives fan setting codes, checked by @IntDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiFanValue.FAN_AUTO, PiFanValue.FAN_CLOSE, PiFanValue.FAN_OPEN})

public @interface PiFanValue {
    // FAN_AUTO 1    FAN_CLOSE 0   FAN_OPEN 2
    int FAN_AUTO = 1;
    int FAN_CLOSE = 0;
    int FAN_OPEN = 2;
}
