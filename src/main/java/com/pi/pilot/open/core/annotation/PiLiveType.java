/*
 * Gives live type codes: 0 for _8k, 1 for general.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiLiveType._8k, PiLiveType.general})
public @interface PiLiveType {

    int _8k = 0;
    int general = 1;

}
