/*
 * Lists the HDR switch strings state_on and state_off.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiHdr.ON, PiHdr.OFF})
public @interface PiHdr {

    String ON = "state_on";
    String OFF = "state_off";

}
