/*
 * Lists fish-eye video resolutions from 8K to 4K.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

import java.util.Arrays;
import java.util.List;

@StringDef(value = {
        PiResolutionVideoFishEye.v_7680_3840,
        PiResolutionVideoFishEye.v_7040_3520,
        PiResolutionVideoFishEye.v_5760_2880,
        PiResolutionVideoFishEye.v_3840_1920,})
public @interface PiResolutionVideoFishEye {

    String v_7680_3840 = "7680*3840"; // 8K
    String v_7040_3520 = "7040*3520"; // 7K
    String v_5760_2880 = "5760*2880"; // 6K
    String v_3840_1920 = "3840*1920"; // 4k

    // Fixed-size list that lines up by index with the three name arrays below.
    List<String> data = Arrays.asList(
            v_7680_3840,
            v_7040_3520,
            v_5760_2880,
            v_3840_1920);

    // Entry 1, 7040*3520, shows as "7K 24fps"; the fish-eye fps labels differ from those in
    // PiResolutionVideo.
    String[] showNames = {"8K 24fps", "7K 24fps", "6K 30fps", "4K 30fps"};
    String[] showShortNames = {"8K" ,"7K", "6K","4K"};
    String[] showFpsNames = {"24fps", "24fps", "30fps", "30fps"};

}
