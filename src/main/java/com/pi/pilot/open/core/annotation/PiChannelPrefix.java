/*
 * Lists the channel prefix strings era, one and lock, checked by @StringDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiChannelPrefix.ERA, PiChannelPrefix.LOCK, PiChannelPrefix.ONE})
public @interface PiChannelPrefix {
    String ERA = "era";
    String ONE = "one";
    String LOCK = "lock";
}
