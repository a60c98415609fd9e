/*
 * Gives switch values 1 for on and 0 for off.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiOptionSwitch.ON, PiOptionSwitch.OFF})
public @interface PiOptionSwitch {

    int ON  = 1;
    int OFF = 0;
}
