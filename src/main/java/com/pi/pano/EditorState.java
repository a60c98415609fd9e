/*
 * Integer constants for the editor states accepted by setEditorState; ENUM_COUNT equals six, the
 * number of states 0 to 5.
 */
package com.pi.pano;

import androidx.annotation.IntDef;

@IntDef({EditorState.NONE,
        EditorState.MAKE_POINT,
        EditorState.CHANGE_SPEED,
        EditorState.PICTURE_IN_PICTURE,
        EditorState.TRACK,
        EditorState.CUT_VIDEO,
        EditorState.ENUM_COUNT})
public @interface EditorState {
    int NONE = 0;
    int MAKE_POINT = 1;
    int CHANGE_SPEED = 2;
    int PICTURE_IN_PICTURE = 3;
    int TRACK = 4;
    int CUT_VIDEO = 5;
    int ENUM_COUNT = 6;
}
