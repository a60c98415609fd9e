/*
 * Lists the pro setting names distance, ev, exposure, iso and wb as strings, checked by
 * @StringDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiProType.distance, PiProType.ev, PiProType.exposure, PiProType.iso, PiProType.wb})
public @interface PiProType {

    String distance = "distance";
    String ev = "ev";
    String exposure = "exposure";
    String iso = "iso";
    String wb = "wb";

}
