// Stand-in for the Douyin (ByteDance) lightweight live-broadcast SDK, which is not served here.
// Reply to the account query: nickname and avatar addresses in three sizes.
package com.bytedance.android.openlive.broadcast.model;

public class AccountInfoResp extends BaseResponse {
    public String nickName;
    public String avatarThumb;
    public String avatarMedium;
    public String avatarLarge;

    public String getNickName() {
        return nickName;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public String getAvatarMedium() {
        return avatarMedium;
    }

    public String getAvatarLarge() {
        return avatarLarge;
    }
}
