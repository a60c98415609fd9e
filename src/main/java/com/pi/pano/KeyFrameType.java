/*
 * Integer constants for key-frame types, with the same names and values as EditorState; ENUM_COUNT
 * equals six, the number of values 0 to 5.
 */
package com.pi.pano;

import androidx.annotation.IntDef;

@IntDef({KeyFrameType.NONE,
        KeyFrameType.MAKE_POINT,
        KeyFrameType.CHANGE_SPEED,
        KeyFrameType.PICTURE_IN_PICTURE,
        KeyFrameType.TRACK,
        KeyFrameType.CUT_VIDEO,
        KeyFrameType.ENUM_COUNT})
public @interface KeyFrameType {
    int NONE = 0;
    int MAKE_POINT = 1;
    int CHANGE_SPEED = 2;
    int PICTURE_IN_PICTURE = 3;
    int TRACK = 4;
    int CUT_VIDEO = 5;
    int ENUM_COUNT = 6;
}
