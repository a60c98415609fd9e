/*
 * Holds option keys as strings in a top-level set and nested Camera and Live sets. Each key starts
 * with an underscore and uses $ between group, mode and field, as in _camera$video$resolution.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = PiOptions.LANGUAGE)
public @interface PiOptions {

    String LANGUAGE = "_language";

    /****
     *
     * Camera options
     */
    public @interface Camera {

        /**
         * Most settings pair with a key that adds Support, such as PHOTO_RESOLUTION and
         * PHOTO_RESOLUTION_SUPPORT.
         */
        String PHOTO_RESOLUTION = "_camera$photo$resolution";
        String PHOTO_RESOLUTION_SUPPORT = "_camera$photo$resolutionSupport";
        String VIDEO_RESOLUTION = "_camera$video$resolution";
        String VIDEO_RESOLUTION_SUPPORT = "_camera$video$resolutionSupport";

        String VIDEO_ENCODE = "_camera$video$encode";
        String VIDEO_ENCODE_SUPPORT = "_camera$video$encodeSupport";
        String VIDEO_STORAGE_PART = "_camera$video$storagePart";
        String VIDEO_STORAGE_PART_SUPPORT = "_camera$video$storagePartSupport";
        String PHOTO_QRY = "_camera$photo$qry";
        String PHOTO_QRY_ABLE = "_camera$photo$qry$able"; // true | false
        /**
         * P1 and P2 add $p1_cd and $p2_cd under the qry key.
         */
        String PHOTO_QRY_P1 = "_camera$photo$qry$p1_cd";
        String PHOTO_QRY_P2 = "_camera$photo$qry$p2_cd";

        /***
         *
         * 视频鱼眼
         */
        String VIDEO_FISH_EYE_RESOLUTION = "_camera$videoFishEye$resolution";
        /**
         * Fish-eye keys use the videoFishEye segment and follow the same resolution, encode and
         * storagePart pattern as plain video.
         */
        String VIDEO_FISH_EYE_ENCODE = "_camera$videoFishEye$encode";

        String VIDEO_FISH_EYE_RESOLUTION_SUPPORT = "_camera$videoFishEye$resolutionSupport";
        String VIDEO_FISH_EYE_ENCODE_SUPPORT = "_camera$videoFishEye$encodeSupport";

        String VIDEO_FISH_EYE_STORAGE_PART = "_camera$videoFishEye$storagePart";
        String VIDEO_FISH_EYE_STORAGE_PART_SUPPORT = "_camera$videoFishEye$storagePartSupport";

        /***
         *
         *
         *
         * 图集
         */
        String ROAM_RESOLUTION = "_camera$roam$resolution";
        String ROAM_RESOLUTION_SUPPORT = "_camera$roam$resolutionSuppor";
        /**
         * Roam keys mirror the photo qry keys with roam in place of photo.
         */
        String ROAM_QRY = "_camera$roam$qry";
        String ROAM_QRY_ABLE = "_camera$roam$qry$able"; // true | false
        String ROAM_QRY_P1 = "_camera$roam$qry$p1_cd";
        String ROAM_QRY_P2 = "_camera$roam$qry$p2_cd";
        /**
         * TOUR_HEIGHT sits in the roam group with the key _camera$roam$height.
         */
        String TOUR_HEIGHT = "_camera$roam$height";


        /***
         *
         *
         * 视频延时
         */

        String VIDEO_TIME_LAPSE_RESOLUTION = "_camera$videoTimeLapse$resolution";
        /**
         * Time-lapse keys use the videoTimeLapse segment with the same six-key pattern.
         */
        String VIDEO_TIME_LAPSE_RESOLUTION_SUPPORT = "_camera$videoTimeLapse$resolutionSupport";
        String VIDEO_TIME_LAPSE_STORAGE_PART = "_camera$videoTimeLapse$storagePart";
        String VIDEO_TIME_LAPSE_STORAGE_PART_SUPPORT = "_camera$videoTimeLapse$storagePartSupport";
        String VIDEO_TIME_LAPSE_ENCODE_SUPPORT = "_camera$videoTimeLapse$encodeSupport";
        String VIDEO_TIME_LAPSE_ENCODE = "_camera$videoTimeLapse$encode";


        /****
         *
         * 街景
         */
        String VIDEO_STREET_VIEW_STORAGE_PART = "_camera$videoStreetView$storagePart";
        /**
         * Street-view keys use the videoStreetView segment with the same six-key pattern.
         */
        String VIDEO_STREET_VIEW_STORAGE_PART_SUPPORT = "_camera$videoStreetView$storagePartSupport";
        String VIDEO_STREET_VIEW_RESOLUTION = "_camera$videoStreetView$resolution";
        String VIDEO_STREET_VIEW_RESOLUTION_SUPPORT = "_camera$videoStreetView$resolutionSupport";
        String VIDEO_STREET_VIEW_ENCODE_SUPPORT = "_camera$videoStreetView$encodeSupport";
        String VIDEO_STREET_VIEW_ENCODE = "_camera$videoStreetView$encode";

    }

    /***
     *
     * Live Stream  的相关配置
     */
    public @interface Live {

        /**
         * Live keys start with _live, then the platform segment rtmp or self.
         */
        String RTMP_LOGIN = "_live$rtmp$login";
        String RTMP_TOKEN = "_live$rtmp$token";

        /**
         * The self platform pairs SELF_PROTOCOL with its Support key, like the camera options.
         */
        String SELF_PROTOCOL_SUPPORT = "_live$self$protocolSupport";
        String SELF_PROTOCOL = "_live$self$protocol";

    }

}
