/*
 * Lists firmware strings in two sets. The *_FOR_APP values equal the PiChannel strings era, prof
 * and mini. ERA, LOCK and ONE hold standard, lock and one_standard.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value =
        {
         PiFirmware.ERA_FOR_APP,
         PiFirmware.LOCK_FOR_APP,
         PiFirmware.INSIGHT,
         PiFirmware.ONE_FOR_APP,
         PiFirmware.ERA,
         PiFirmware.LOCK,
        })
public @interface PiFirmware {

    String INSIGHT  = "insight";  // 以太坊

    String ERA_FOR_APP  = "era";
    String LOCK_FOR_APP = "prof"; // 专业版
    String ONE_FOR_APP  = "mini"; // 小二

    String ERA   = "standard";
    String LOCK = "lock";     //  小视界专业版
    String ONE    = "one_standard";// 标准版

}
