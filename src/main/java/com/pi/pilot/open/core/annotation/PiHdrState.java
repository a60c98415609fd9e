/*
 * Lists HDR scene codes as numeric strings "0" to "3", so they are compared with equals, not as
 * ints.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiHdrState.auto, PiHdrState.sunny, PiHdrState.cloudy, PiHdrState.indoor})
public @interface PiHdrState {

    String auto = "0";
    String sunny = "1";
    String cloudy = "2";
    String indoor = "3";
}
