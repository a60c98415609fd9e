/*
 * Lists video resolutions as width*height strings, largest first.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

import java.util.Arrays;
import java.util.List;

@StringDef(value = {
        PiResolutionVideo.v_7680_3840,
        PiResolutionVideo.v_5760_2880,
        PiResolutionVideo.v_3840_1920,
        PiResolutionVideo.v_1920_960})
public @interface PiResolutionVideo {

    String v_7680_3840 = "7680*3840";
    String v_5760_2880 = "5760*2880";
    String v_3840_1920 = "3840*1920";
    String v_1920_960 = "1920*960";


    // Fixed-size list; showNames, showShortNames and showFpsNames follow its order by index.
    List<String> data = Arrays.asList(
            v_7680_3840,
            v_5760_2880,
            v_3840_1920,
            v_1920_960);

    // 分辨率 清晰度
    String[] showNames = {"8K 7fps", "6K 15fps", "4K 30fps", "2K 30fps"};
    // 短名称
    String[] showShortNames ={"8K" ,"6K", "4K","2K"};
    // Entry 1, 5760*2880, shows as "6K 15fps", short "6K", fps "15fps".
    String[] showFpsNames = {"7fps", "15fps", "30fps", "30fps"};

}
