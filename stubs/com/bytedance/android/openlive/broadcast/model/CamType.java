// Stand-in for the Douyin (ByteDance) lightweight live-broadcast SDK, which is not served here.
// Where the live picture comes from: the phone app or an external camera.
package com.bytedance.android.openlive.broadcast.model;

public enum CamType {
    APP, CAM
}
