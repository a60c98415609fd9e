// Stand-in for the Douyin (ByteDance) lightweight live-broadcast SDK, which is not served here.
// Viewing angle of a live room.
package com.bytedance.android.openlive.broadcast.model;

public enum LiveAngle {
    STANDARD, ANGLE_180, ANGLE_360
}
