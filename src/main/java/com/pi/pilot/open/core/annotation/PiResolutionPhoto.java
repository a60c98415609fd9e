/*
 * Lists photo resolutions as width*height strings, largest first.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

import java.util.Arrays;
import java.util.List;

@StringDef(value = {
        PiResolutionPhoto.p_8192_4096,
        PiResolutionPhoto.p_6144_3072,
        PiResolutionPhoto.p_4096_2048,
        PiResolutionPhoto.p_3072_1536,
        PiResolutionPhoto.p_2048_1024})
public @interface PiResolutionPhoto {

    String p_8192_4096 = "8192*4096";
    String p_6144_3072 = "6144*3072";
    String p_4096_2048 = "4096*2048";
    String p_3072_1536 = "3072*1536";
    String p_2048_1024 = "2048*1024";

    // Arrays.asList returns a fixed-size list, so add or remove throws
    // UnsupportedOperationException.
    List<String> data = Arrays.asList(
            p_8192_4096,
            p_6144_3072,
            p_4096_2048,
            p_3072_1536,
            p_2048_1024);

    // Lines up with data by index: entry 0, 8192*4096, shows as "8K".
    String[] showNames = {"8K", "6K", "4K", "3K", "2K"};

}
