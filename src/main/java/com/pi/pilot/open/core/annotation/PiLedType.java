/*
 * Gives int codes 0 to 3 for LED types, checked by @IntDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiLedType.photo, PiLedType.video, PiLedType.live, PiLedType.low_battery})
public @interface PiLedType {

    int photo  =  0;
    int video  =  1;
    int live   =  2;
    int low_battery = 3;
}
