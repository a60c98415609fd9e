/*
 * Lint-checked live-stream states, six values from unInit to retrying. The code shown here does
 * not enforce any order between them.
 */
package com.pi.pilot.osc2.annotation;

import androidx.annotation.StringDef;

@StringDef({PiLiveStatus.unInit, PiLiveStatus.preparing, PiLiveStatus.connecting, PiLiveStatus.pushing, PiLiveStatus.release, PiLiveStatus.retrying})
public @interface PiLiveStatus {
    String unInit = "unInit";
    String preparing = "preparing";
    String connecting = "connecting";
    String pushing = "pushing";
    String release = "release";
    String retrying = "retrying";
}
