/*
 * Gson model holding the fileUrls list from a capture reply.
 */
package com.pi.pilot.open.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TakeCaptureEntity {
    @SerializedName("fileUrls")
    public List<String> fileUrls;
}
