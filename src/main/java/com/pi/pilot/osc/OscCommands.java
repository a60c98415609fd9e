package com.pi.pilot.osc;

public @interface OscCommands {


    /**
     * Start capture for recording video or taking pictures at specified interval.
     * 开始录制视频,
     * <br> options specify the desired capture conditions, see {@link OscOptions}
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_2)
    String camera$startCapture = "camera.startCapture";

    /**
     * Stop capture
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_2)
    String camera$stopCapture = "camera.stopCapture";

    /**
     * Get options that have been set or can be set to the camera, please refers to {@link OscOptions}
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_1,modified = OscApiLevel.Api_Level_2)
    String camera$getOptions = "camera.getOptions";

    /**
     * Set options and save them to camera, please refers to {@link OscOptions}
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_1,modified = OscApiLevel.Api_Level_2)
    String camera$setOptions = "camera.setOptions";

    /**
     * Obtain list of files
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_2)
    String camera$listFiles = "camera.listFiles";

    /**
     * Get the image data 获取照片
     * @deprecated 从2.0开始已经放弃的命令
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_1,deprecated = OscApiLevel.Api_Level_2)
    String camera$getImage = "camera.getImage";

    /**
     * File deletion
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_1,modified = OscApiLevel.Api_Level_2)
    String camera$delete = "camera.delete";

    /**
     * Special effects
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_2)
    String camera$processPicture = "camera.processPicture";

    /**
     * Reopen WIFI 重新打开 wifi
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_2_1)
    String camera$switchWifi = "camera.switchWifi";

    /**
     * File transfer
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_2_1)
    String camera$uploadFile = "camera.uploadFile";

    /**
     * 直播 预览
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_2)
    String camera$getLivePreview ="camera.getLivePreview";

    /**@deprecated 从2.0开始已经放弃的命令*/
    @OscApiLevel(level = OscApiLevel.Api_Level_1,deprecated = OscApiLevel.Api_Level_2)
    String camera$startSession = "camera.startSession";
    /**@deprecated 从2.0开始已经放弃的命令*/
    @OscApiLevel(level = OscApiLevel.Api_Level_1,deprecated = OscApiLevel.Api_Level_2)
    String camera$updateSession = "camera.updateSession";
    /**@deprecated 从2.0开始已经放弃的命令*/
    @OscApiLevel(level = OscApiLevel.Api_Level_1,deprecated = OscApiLevel.Api_Level_2)
    String camera$closeSession = "camera.closeSession";
    /**@deprecated 从2.0开始已经放弃的命令*/
    @OscApiLevel(level = OscApiLevel.Api_Level_1,deprecated = OscApiLevel.Api_Level_2)
    String camera$listImages = "camera.listImages";
    /**@deprecated 从2.0开始已经放弃的命令*/
    @OscApiLevel(level = OscApiLevel.Api_Level_1,deprecated = OscApiLevel.Api_Level_2)
    String camera$getMetadata = "camera.getMetadata";

    /**
     * Supported from level 2, so it is not available while the client declares level 1.
     */
    @OscApiLevel(level = OscApiLevel.Api_Level_2)
    String camera$reset = "camera.reset";

}
