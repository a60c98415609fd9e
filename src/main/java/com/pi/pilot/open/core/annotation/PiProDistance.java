/*
 * Gives focus distance codes. _2 holds 0 and infinite holds 100, so the names do not give the
 * values.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiProDistance._2, PiProDistance.infinite})
public @interface PiProDistance {

    int _2 = 0;
    int infinite = 100;
}
