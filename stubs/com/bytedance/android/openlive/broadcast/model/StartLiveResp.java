// Stand-in for the Douyin (ByteDance) lightweight live-broadcast SDK, which is not served here.
// Reply to creating a live room: its push address and room id.
package com.bytedance.android.openlive.broadcast.model;

public class StartLiveResp extends BaseResponse {
    public String rtmpPushUrl;
    public String openRoomId;

    public String getRtmpPushUrl() {
        return rtmpPushUrl;
    }

    public String getOpenRoomId() {
        return openRoomId;
    }
}
