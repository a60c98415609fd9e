// Stand-in for the Douyin (ByteDance) lightweight live-broadcast SDK, which is not served here.
// Reply to closing a live room.
package com.bytedance.android.openlive.broadcast.model;

public class EndLiveResp extends BaseResponse {
}
