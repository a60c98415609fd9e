/*
 * Lists the two language strings accepted by @StringDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiLanguage.En_cn, PiLanguage.Zh_cn})
public  @interface PiLanguage{
    String En_cn = "En_cn";
    String Zh_cn = "Zh_cn";

}
