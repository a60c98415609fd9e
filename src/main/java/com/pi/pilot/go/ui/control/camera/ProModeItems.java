/*
 * Static lookup tables map a camera mode id to the ordered PRO parameter names it offers. In
 * ProViewModel.refreshData, altModeItems serves cameraType 1 and modeItems serves every other
 * camera type.
 */
package com.pi.pilot.go.ui.control.camera;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProModeItems {

    /**
     * 主模式下可用的 PRO 参数
     */
    public static HashMap<Integer/*主模式*/, List<String>/*主模式下拥有子模式列表*/>
            modeItems = new HashMap<>();

    /**
     * 副模式下可用的 PRO 参数
     */
    public static HashMap<Integer/*主模式*/, List<String>/*主模式下拥有子模式列表*/>
            altModeItems = new HashMap<>();

    /**
     * 1.AMSD生效时不显示距离选项
     * 2.主模式为副模式时模式选项不包含曝光数据
     */
    static {
        // Order matters, because ProViewModel selects the first entry by default; for example,
        // mode 3 opens on "ev". Arrays.asList lists are fixed-size and shared, so ProViewModel
        // copies them before removing anything.
        modeItems.put(0, Arrays.asList("exposure", "iso", "ev", "wb", "distance"));
        modeItems.put(1, Arrays.asList("iso", "ev", "distance"));
        modeItems.put(2, Arrays.asList("iso", "ev", "distance"));
        modeItems.put(3, Arrays.asList("ev", "distance"));
        modeItems.put(4, Arrays.asList("iso", "ev", "distance"));
        modeItems.put(5, Arrays.asList("exposure", "iso", "ev", "wb", "distance"));

        // 副模式下曝光控制固定
        altModeItems.put(0, Arrays.asList("iso", "ev", "distance"));
    }


}
