/*
 * Lists the channel strings for camera lines, checked by @StringDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiChannel.INSIGHT,
                    PiChannel.ERA,
                    PiChannel.ONE,
                    PiChannel.WIDE,PiChannel.LOCK,
                    PiChannel.LOCK_AIBEE,
                    PiChannel.ONE_SMARTDELTA
})
public @interface PiChannel {

    String INSIGHT = "insight";
    String ERA = "era";
    // ONE holds "mini", not "one"; the "one" string appears in PiChannelPrefix instead.
    String ONE = "mini";
    String WIDE = "wide";
    String LOCK = "prof";
    String PANO = "pano";
    String LOCK_AIBEE = "lock_aibee";
    String ONE_SMARTDELTA = "one_smartdelta";

}
