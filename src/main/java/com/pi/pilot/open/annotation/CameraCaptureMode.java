/*
 * Lists the allowed string values for camera capture modes, photo modes first and video modes
 * after. @StringDef lets lint flag parameters annotated with @CameraCaptureMode that receive other
 * strings. The values follow no single pattern: most start with an underscore, but burstImage and
 * stitchVideo are plain words.
 */
package com.pi.pilot.open.annotation;

import androidx.annotation.StringDef;

@StringDef({
        CameraCaptureMode.image,
        CameraCaptureMode.streetPhoto,
        CameraCaptureMode.roam_photo,
        CameraCaptureMode.burstImage,
        CameraCaptureMode.intervalImage,
        CameraCaptureMode.stitchVideo,
        CameraCaptureMode.unStitchVideo,
        CameraCaptureMode.slowMotionVideo,
        CameraCaptureMode.timeLapseVideo,
        CameraCaptureMode.streetVideo,
        CameraCaptureMode.planeVideo
        })
public @interface CameraCaptureMode {
    //拍照
    String image = "_np";//普通拍照
    String streetPhoto = "_stp";//街景拍照
    String roam_photo = "_tour"; //tour照片
    String burstImage = "burstImage";//抓拍
    String intervalImage = "_itp";//定时拍照

    //录像
    String stitchVideo = "video";
    String unStitchVideo = "_nv_u";//普通录像
    String slowMotionVideo = "_smv";//慢动作录像
    String timeLapseVideo = "_tlv";//延时摄影
    String streetVideo = "_stv";//街景录像
    String planeVideo = "_plv"; //平面录像

}
