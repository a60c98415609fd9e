/*
 * Lists time-lapse video resolutions, largest first.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

import java.util.Arrays;
import java.util.List;

@StringDef(value = {
        PiResolutionVideoTimeLapse.v_7680_3840,
        PiResolutionVideoTimeLapse.v_5760_2880,
        PiResolutionVideoTimeLapse.v_3840_1920,
        PiResolutionVideoTimeLapse.v_1920_960})
public @interface PiResolutionVideoTimeLapse {

    String v_7680_3840 = "7680*3840";
    String v_5760_2880 = "5760*2880";
    String v_3840_1920 = "3840*1920";
    String v_1920_960 = "1920*960";


    // Fixed-size list; showNames follows it by index.
    List<String> data = Arrays.asList(
            v_7680_3840,
            v_5760_2880,
            v_3840_1920,
            v_1920_960);

    // Index 3, 1920*960, shows as "2K".
    String[] showNames = {"8K", "6K", "4K", "2K"};
}
