/*
 * Gives the two live setting kinds, 0 for steady and 1 for orientation.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

/***
 *
 *
 * 设置直播防抖方式  orientation
 */

@IntDef(value = {PiLiveSettingType.steady, PiLiveSettingType.orientation})
public @interface PiLiveSettingType {

    int steady = 0;

    int orientation = 1;


}
