/*
 * Lists live-stream definitions as width*height strings, checked by @StringDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {
        PiLiveDefinition.HD,
        PiLiveDefinition.SD,
        PiLiveDefinition.FLUENT,
        PiLiveDefinition._4K_QULITY,
        PiLiveDefinition._4K_FPS,
        PiLiveDefinition._4K_QULITY_2,
        PiLiveDefinition._8k_unstitched,
        PiLiveDefinition._8k_stitched})
public @interface PiLiveDefinition {

    String FLUENT = "1280*640";
    String SD = "1920*960";
    String HD = "2560*1280";
    String _4K_QULITY = "3520*2200";
    String _4K_FPS = "3840*1920";
    // The #2 suffix separates two entries of the same size: "3840*1920" from "3840*1920#2", and
    // "3648*2280" from "3648*2280#2".
    String _4K_QULITY_2 = "3840*1920#2"; // 4k 高质量

    String _8k_unstitched = "3648*2280"; // 8k
    String _8k_stitched =  "3648*2280#2"; // 8k 拼接
}
