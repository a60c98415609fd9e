package com.pi.pilot.osc;

/**    --------------------------------------- {@link OscOptions} ------------------------------------------------
 *      The value of each parameter can be set according to the type of required parameters, range value, option value
 *   be set as Number, String type
 */

@SuppressWarnings("ALL")
public @interface OscOptions {

    /**
     * clientVersion specify the version of OSC API that the client application supports.
     * <br> client设置自己支持的OSC-API版本
     */
    String clientVersion = "clientVersion";


    /**
     * fileFormat specifies the file format for the captured video file or picture file.
     * <br> 图片格式和视频格式
     * <br> suport: {@link OscOptions#fileFormatSupport}
     */
    String fileFormat = "fileFormat";

    /**
     * Each value is the JSON key used on the wire, so renaming a field is harmless but changing a
     * string is not. A key ending in Support names the option listing the values the camera
     * accepts for its partner key. Read it with camera.getOptions before setting the partner with
     * camera.setOptions.
     */
    String fileFormatSupport = "fileFormatSupport";


    String captureMode = "captureMode";
    String captureModeSupport = "captureModeSupport";


    String hdr = "hdr";
    String hdrSupport = "hdrSupport";


    String iso = "iso";
    String isoSupport = "isoSupport";

    String shutterSpeed = "shutterSpeed";
    String shutterSpeedSupport = "shutterSpeedSupport";

    String aperture = "aperture";
    String apertureSupport = "apertureSupport";

    String exposureProgram = "exposureProgram";
    String exposureProgramSupport = "exposureProgramSupport";

    //  exposure delay time in seconds
    String exposureDelay = "exposureDelay";
    /**
     * Lists the delays the camera accepts for exposureDelay.
     */
    String exposureDelaySupport = "exposureDelaySupport";

    //  captureNumber
    String captureNumber = "captureNumber";
    /**
     * When exposureBracket is used, captureNumber follows from it rather than being chosen freely:
     * 0 before and 2 after gives 1 + 0 + 2 = 3.
     */
    String captureNumberSupport = "captureNumberSupport";


    /**
     *   exposureBracket: {
     *       stepIndex: 3,
     *       picturesBefore: 0     ,
     *       picturesAfter: 2       }
     *   captureNumber: 3 (= 1 + picturesBefore + picturesAfter)
     *   note: stepIndex is the index of sensor stepping list.
     */
    String exposureBracket = "exposureBracket";
    String exposureBracketSupport = "exposureBracketSupport";

    String photoStitching = "photoStitching";
    String photoStitchingSupport = "photoStitchingSupport";

    String whiteBalance = "whiteBalance";
    String whiteBalanceSupport = "whiteBalanceSupport";

    String exposureCompensation = "exposureCompensation";
    String exposureCompensationSupport = "exposureCompensationSupport";

    /* Preview image returned .. 预览图片返回
     * usage :  "previewFormat": {"width": 300, "height": 300} */
    String previewFormat = "previewFormat";
    /**
     * Lists the width/height pairs that may be sent as previewFormat.
     */
    String previewFormatSupport = "previewFormatSupport";

    /* Image stabilization 图像稳定性 */
    String imageStabilization = "imageStabilization";
    String imageStabilizationSupport = "imageStabilizationSupport";

    String delayProcessing = "delayProcessing";
    String delayProcessingSupport = "delayProcessingSupport";

    /**
     * No Support key exists for wifiPassword, dateTimeZone or pollingDelay, so there is no list of
     * accepted values to check them against.
     */
    String wifiPassword = "wifiPassword";

    String dateTimeZone = "dateTimeZone";

    String pollingDelay = "pollingDelay";
    String captureInterval = "captureInterval";
    String captureIntervalSupport = "captureIntervalSupport";

    // 正在录制的GPS 定位。
    String gpsInfo = "gpsInfo";
    String gyro = "gyro";
    String gyroSupport = "gyroSupport";

    /* 定位信息 */
    String gps = "gps";
    String gpsSupport = "gpsSupport";

    //  视频录制中的 定位参数
    String videoGPS = "videoGPS";
    String videoGPSSupport = "videoGPSSupport";

    // remaining disk space of the camera media in bytes 。 剩余容量大小
    String remainingSpace = "remainingSpace";

    // 总容量大小
    String totalSpace = "totalSpace";

    /**
     * remaining video time in seconds
     * 剩余的视频录制时间
     * */
    String remainingVideoSeconds = "remainingVideoSeconds";

    /**
     * remaining number of pictures possibly taken
     * 剩余拍照数量
     * */
    String remainingPictures = "remainingPictures";

    String captureStatus = "captureStatus";
    String captureStatusSupport = "captureStatusSupport";

    String videoStitching ="videoStitching";
    String videoStitchingSupport = "videoStitchingSupport";

    /** 屏幕熄灭时间 */
    String offDelay = "offDelay";
    String offDelaySupport = "offDelaySupport";

    /**
     * 休眠时间
     */
    String sleepDelay = "sleepDelay";
    String sleepDelaySupport = "sleepDelaySupport";

}
