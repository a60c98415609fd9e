/*
 * Lists model display names as strings, checked by @StringDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

/**
 *
 * 小视界型号
 *
 */
@StringDef(value = {PiModel.PILOT_INSIGHT,
        PiModel.PILOT_ONE,
        PiModel.PILOT_ERA,
        PiModel.PILOT_WIDE,
        PiModel.PILOT_LOCK,
        PiModel.PILOT_PANO,
        PiModel.PILOT_LOCK_AIBEE,
        PiModel.PILOT_LOCK_PROF})
public @interface PiModel {
    String PILOT_INSIGHT = "Pilot Insight";
    String PILOT_ONE = "Pilot One";
    String PILOT_ERA = "Pilot Era";
    String PILOT_WIDE = "Pilot Wide";
    String PILOT_LOCK = "Pilot Lock";
    // Two models share the professional label in their comments but have different strings: "Pilot
    // Lock Aibee" and "Pilot Prof".
    String PILOT_LOCK_AIBEE = "Pilot Lock Aibee"; // 小视界 专业版
    String PILOT_LOCK_PROF  = "Pilot Prof"; // 小视界 专业版
    String PILOT_PANO = "PilotPano";
}
