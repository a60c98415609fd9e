/*
 * Live-streaming command strings, held as constants on an annotation type. Two prefixes coexist:
 * most values start with "camera._", while the options and Facebook commands use "_live.". For
 * example, camera$_setLiveOptions sends "_live.setOptions", so a field name starting with camera$
 * does not guarantee a "camera." value.
 */
package com.pi.pilot.osc;

/**
 * 直播命令
 */
public @interface _PiOscCommandsForLive {

    /**
     * 获取可选码率
     */
    String camera$_getLiveBitrateList = "camera._getLiveBitrateList";
    /**
     * Pairs with camera$_setLiveDefinition below, while the bitrate list pairs with
     * camera$_setLiveBitrate.
     */
    String camera$_getLiveDefinitionList = "camera._getLiveDefinitionList";
    String camera$_setLiveBitrate = "camera._setLiveBitrate";

    /**
     * 获取直播平台信息
     */
    String camera$_getLivePlatformInfo = "camera._getLivePlatformInfo";

    /**获取选中的 直播平台*/
    String camera$_getLiveShowPlatform = "camera._getLiveShowPlatform";



    /**设置自动选择码率
     */
    String camera$_setLiveAutoDefinition = "camera._setLiveAutodefinition";

    String camera$_setLiveCode = "camera._setLiveCode";

    /**
     * 设置 码率/分辨率
     */
    String camera$_setLiveDefinition = "camera._setLiveDefinition";

    /**
     * A separate command string from camera$_getLiveBitrateList.
     */
    String camera$_getLiveSelectBitrateList = "camera._getLiveSelectBitrateList";

    /**开播接口
     */
    String camera$_setLiveStart = "camera._setLiveStart";

    /**关播接口
     */
    String camera$_setLiveStop = "camera._setLiveStop";

    String camera$_setLiveTitle = "camera._setLiveTitle";

    /**配置信息修改
     */
    String camera$_setLiveOptions = "_live.setOptions";
    /**
     * Read side of camera$_setLiveOptions, using the same "_live." prefix.
     */
    String camera$_getLiveOptions = "_live.getOptions";

    /**设置推流ID*/
    String camera$_setLivePushId = "camera._setLivePushId";

    /**
     * 直播方向状态
     */
    String camera$_setLiveOrientationState = "camera._setLiveOrientationState";
    /**
     * Read side of camera$_setLiveOrientationState.
     */
    String camera$_getLiveOrientationState = "camera._getLiveOrientationState";

    /**显示隐私模式
     */
    String camera$_setLivePrivacy = "camera._setLivePrivacy";
    /**异常情况的重启
     */
    String camera$_restartLive = "camera._restartLive";

    /**
     * Facebook queries use dotted "_live.facebook." paths instead of a camera prefix.
     */
    String camera$_getFacebookLiveGroups = "_live.facebook.groups";
    String camera$_getFacebookLivePages = "_live.facebook.pages";

    /**
     * 重置 所有的预览分辨率
     */
    String camera$_resetResolution = "camera._resetResolution";


    /*--------------------- Facebook 专属 接口  ------------------------
    */
    String camera$_setFacebookLivePubType = "_live.facebook.setPubType";

}
