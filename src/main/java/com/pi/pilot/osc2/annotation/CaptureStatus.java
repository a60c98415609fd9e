/*
 * Lint-checked capture states: idle, shooting and _living, the last with a leading underscore.
 */
package com.pi.pilot.osc2.annotation;

import androidx.annotation.StringDef;

@StringDef({CaptureStatus.idle, CaptureStatus.shooting, CaptureStatus._living})
public @interface CaptureStatus {
    String idle = "idle";
    String shooting = "shooting";
    String _living = "_living";
}
