/*
 * Gson model of a picture result holding a file URI plus stitched and unstitched URLs.
 */
package com.pi.pilot.open.entity;

import com.google.gson.annotations.SerializedName;

public class TakePictureEntity2 {

    @SerializedName(value = "fileUri")
    public String fileUri;
    /**
     * Gson fills these private fields by reflection, so they need no setters; toString prints all
     * three.
     */
    @SerializedName(value = "unStitchUrl")
    private String unStitchUrl;
    @SerializedName(value = "stitchUrl")
    private String stitchUrl;

    @Override
    public String toString() {
        return "TakePictureEntity2{" +
                "fileUri='" + fileUri + '\'' +
                ", unStitchUrl='" + unStitchUrl + '\'' +
                ", stitchUrl='" + stitchUrl + '\'' +
                '}';
    }
}
