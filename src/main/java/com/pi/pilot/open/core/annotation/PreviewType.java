/*
 * Gives preview types: 1 camera, 3 live, with no value 2.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PreviewType.CAMERA, PreviewType.LIVE})
public @interface PreviewType {
    int CAMERA = 1;
    int LIVE = 3;
}
