/*
 * Lint-checked tracking states; ExecuteProgress.trackState carries this annotation. The values
 * match PiRoamStatus exactly.
 */
package com.pi.pilot.osc2.annotation;

import androidx.annotation.StringDef;

@StringDef({TourTrackState.initializing, TourTrackState.tracking, TourTrackState.losing, TourTrackState.unInit})
public @interface TourTrackState {
    String initializing = "initializing";
    String tracking = "tracking";
    String losing = "losing";
    String unInit = "unInit";
}
