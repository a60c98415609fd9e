// Stand-in for the Douyin (ByteDance) lightweight live-broadcast SDK, which is not served here.
// Reply of the broadcast open API: status code (0 = success) and the server's prompt text.
package com.bytedance.android.openlive.broadcast.model;

public class BaseResponse {
    public int statusCode;
    public String prompts;

    public int getStatusCode() {
        return statusCode;
    }

    public String getPrompts() {
        return prompts;
    }
}
