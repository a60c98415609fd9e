/*
 * Lists photo argument kinds hdr, gyroscope and flow as strings.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiPhotoArgsType.hdr, PiPhotoArgsType.gyroscope, PiPhotoArgsType.flow})
public  @interface PiPhotoArgsType {
    String hdr = "hdr";
    String gyroscope = "gyroscope";
    String flow = "flow";

}
