/*
 * Holds the stored live settings for one platform: login, bitrate, definition text and value,
 * privacy, title, push target, token, account and the Facebook publish target. The definition and
 * facebookPubType fields are restricted by the project's annotations.
 */
package com.pi.pilot.open.core.entity;

import com.pi.pilot.open.core.annotation.PiLiveDefinition;
import com.pi.pilot.open.core.annotation.PiPubTypeFacebook;

public class PiLivePlatformInfo {

    public boolean login;

    public int bitrate;

    public int platformId;

    /**
     * HD 高清
     * UHD 超清
     */
    public String definitionText;

    @PiLiveDefinition
    public String definition;

    /**
     * 是否是自动档位
     */
    public boolean autoDefinition;

    public int privacy;

    public String title;

    public String pushId;

    public String token;

    public String account;

    public String facebookPubName;

    public String facebookPubId;

    @PiPubTypeFacebook
    public int facebookPubType;

}
