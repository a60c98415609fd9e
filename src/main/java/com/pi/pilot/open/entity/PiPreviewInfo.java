/*
 * Gson model pairing a preview id with its preview URL, both strings.
 */
package com.pi.pilot.open.entity;

import com.google.gson.annotations.SerializedName;

public class PiPreviewInfo {
    @SerializedName(value = "previewId")
    public String previewId;
    @SerializedName(value = "previewUrl")
    public String previewUrl;


}
