package com.pi.pilot.osc;

/**
 *  exchange current running Version
 */
public @interface _PiOscVersion {

    /**
     * Compare versions part by part numerically, because as plain strings "4.12.0" sorts before
     * "4.8".
     */
    String VERSION_3_0 = "3.0";
    String VERSION_3_1 = "3.1";
    String VERSION_3_2 = "3.2";
    String VERSION_3_3 = "3.3";
    // 4.3版本。
    String VERSION_4_3 = "4.3";

    // 4.7 版本
    String VERSION_4_7 = "4.7";

    // 4.8 版本
    String VERSION_4_8 = "4.8";


    // 4.12 版本
    String VERSION_4_12_0 = "4.12.0";

    // 4.13 版本
    String VERSION_4_13 = "4.13.0";

    // V 5.0 版本
    String VERSION_5 = "5.0.0";

}
