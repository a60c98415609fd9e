/*
 * Progress payload of an in-progress command result, mapped by Gson. Each field's SerializedName
 * equals its JSON key, so a Java field can be renamed without changing the wire format. Missing
 * keys leave the defaults: 0 for numbers, null for strings, lists and objects.
 */
package com.pi.pilot.osc2.entity;

import com.google.gson.annotations.SerializedName;
import com.pi.pilot.osc2.annotation.TourTrackState;

import java.util.List;

public class ExecuteProgress {

    @SerializedName("completion")
    public float completion;
    @SerializedName("countdown")
    public int countdown;
    @SerializedName("flag")
    public String flag;
    @SerializedName("duration")
    public String duration;
    @SerializedName("mediaDuration")
    public String mediaDuration;
    @SerializedName("photoCount")
    public int photoCount;
    /**
     * One entry per photo in a multi-photo capture, in the order the JSON gives them.
     */
    @SerializedName("doPhotoProgress")
    public List<DoPhotoProgress> doPhotoProgress;
    /**
     * Holds a raw string; no StringDef constrains it here, unlike trackState.
     */
    @SerializedName("pushState")
    public String pushState;
    @SerializedName("pushUrl")
    public String pushUrl;
    /**
     * Nested object; stays null unless the reply includes it.
     */
    @SerializedName("retryReason")
    public RetryReason retryReason;
    @SerializedName("networkSpeed")
    public String networkSpeed;
    @SerializedName("drawDataUrl")
    public String drawDataUrl;

    /**
     * The annotation is a lint check only; Gson stores whatever string arrives.
     */
    @SerializedName("trackState")
    @TourTrackState
    public String trackState;
    @SerializedName("definition")
    public String definition;

    /**
     * Leaves out networkSpeed and definition, so log lines do not show them.
     */
    @Override
    public String toString() {
        return "ExecuteProgress{" +
                "completion=" + completion +
                ", countdown=" + countdown +
                ", flag='" + flag + '\'' +
                ", duration='" + duration + '\'' +
                ", mediaDuration='" + mediaDuration + '\'' +
                ", photoCount=" + photoCount +
                ", doPhotoProgress=" + doPhotoProgress +
                ", pushState='" + pushState + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", retryReason=" + retryReason +
                ", drawDataUrl =" + drawDataUrl +
                ", trackState=" + trackState +
                '}';
    }

    public static class DoPhotoProgress {

        @SerializedName("photoIndex")
        public int photoIndex;
        @SerializedName("countdown")
        public int countdown;
        /**
         * Declared as Object, so Gson keeps whatever JSON type arrives: a map, list, string,
         * number or boolean.
         */
        @SerializedName("flag")
        public Object flag;
        @SerializedName("completion")
        public float completion;


        @Override
        public String toString() {
            return "DoPhotoProgress{" +
                    "photoIndex=" + photoIndex +
                    ", countdown=" + countdown +
                    ", flag=" + flag +
                    ", completion=" + completion +
                    '}';
        }
    }

    /**
     * Retry details: the count so far and the error code and message that caused the retry.
     */
    public static class RetryReason {
        @SerializedName("retryCount")
        public int retryCount;

        @SerializedName("code")
        public String code;

        @SerializedName("message")
        public String message;

        @Override
        public String toString() {
            return "RetryReason{" +
                    "retryCount=" + retryCount +
                    ", code='" + code + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
