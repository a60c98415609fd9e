package com.pi.pilot.go.utils;

import android.text.TextUtils;

public class ResolutionChecker {

    /**
     * 检查分辨率的合法性
     *
     * @param camera     camera id
     * @param resolution 分辨率
     * @return 检查分辨率的合法性
     */
    public static int checkResolution(int camera, String resolution) {
        // Returns 0 only for camera 0 with "3648*2280", with or without the "#2" suffix. Every
        // other id or string, including null, gives 1.
        if (camera == 0) {
            if (TextUtils.equals("3648*2280#2", resolution)||TextUtils.equals("3648*2280", resolution)) {
                return 0;
            }
        }
        return 1;
    }
}
