/*
 * Lists the allowed file filter strings all, image and video. @StringDef lets lint flag other
 * String values.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {FileType.all, FileType.image, FileType.video})
public @interface FileType {

    String all = "all";
    String image = "image";
    String video = "video";

}
