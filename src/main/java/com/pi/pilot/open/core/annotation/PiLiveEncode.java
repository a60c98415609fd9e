/*
 * Lists the live encoder names H.264 and H.265 as strings.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiLiveEncode.H_264, PiLiveEncode.H_265})
public @interface PiLiveEncode {

    String H_264 = "H.264";
    String H_265 = "H.265";
}
