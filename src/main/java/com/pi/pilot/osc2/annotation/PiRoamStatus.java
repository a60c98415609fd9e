/*
 * Lint-checked tracking states. The strings are identical to those in TourTrackState, so the two
 * sets compare equal.
 */
package com.pi.pilot.osc2.annotation;

import androidx.annotation.StringDef;

@StringDef({PiRoamStatus.initializing, PiRoamStatus.tracking, PiRoamStatus.losing, PiRoamStatus.unInit})
public @interface PiRoamStatus {
    String initializing = "initializing";
    String tracking = "tracking";
    String losing = "losing";
    String unInit = "unInit";
}
