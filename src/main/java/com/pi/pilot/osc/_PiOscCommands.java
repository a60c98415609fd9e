/*
 * Names the camera's own command strings, held as constants on an annotation type so callers can
 * reference them without an instance. A '$' in a field name stands for the '.' in its value, e.g.
 * camera$_startTour sends "camera._startTour". Most values start with "camera._". The exceptions
 * are camera$_getOptions and camera$_setOptions, which reuse the standard "camera.getOptions" and
 * "camera.setOptions" strings from OscCommands. The value is what reaches the camera, so renaming
 * a constant leaves requests unchanged, but editing a value changes the command sent.
 */
package com.pi.pilot.osc;

/**
 * 相机独有的接口
 */
public @interface _PiOscCommands {


    /**
     * 开启预览
     */
    String camera$_startPreview = "camera._startPreview";

    /**
     * 关闭预览
     */
    String camera$_stopPreview = "camera._stopPreview";

    /**
     * Start and stop are separate command strings rather than one command with a flag.
     */
    String camera$_startTour = "camera._startTour";
    String camera$_stopTour = "camera._stopTour";

    /**
     * time-lapse  延时
     */
    String camera$_setLapseTime = "camera._setLapseTime";
    /**
     * Read side of camera$_setLapseTime; the getter name says TimeLapse while the setter says
     * Lapse, so search for both spellings.
     */
    String camera$_getTimeLapseTimeList = "camera._getTimeLapseTimeList";


    /* 设置分辨率 */
    String camera$_setResolution = "camera._setResolution";

    /* 获取当前分辨率 */
    String camera$_getResolution = "camera._getResolution";

    /**
     * 获取当前相机参数
     */
    String camera$_getOptions = "camera.getOptions";

    /**
     * 设置当前相机配置参数
     */
    String camera$_setOptions = "camera.setOptions";


    /* 状态 相机 ----------------------------------------------------------------
     ------------------参数与状态等相机特性 --------------------------------
     */

    String camera$_changeResolution = "camera._changeResolution";

    /**
     * A separate command string from camera._changeResolution, not an option of it.
     */
    String camera$_changeResolutionEx = "camera._changeResolutionEx";

    /**
     * 设置延时
     */
    String camera$_setDelay = "camera._setDelay";

    /**
     * 获取延时时间
     */
    String camera$_getDelay = "camera._getDelay";
    /**
     * A distinct command from camera$_setDelay; the two values differ only by the Open suffix.
     */
    String camera$_setDelayOpen = "camera._setDelayOpen";

    /**
     * 上传水印文件
     */
    String camera$_uploadWatermarkFile = "camera._uploadWatermarkFile";

    String camera$_setCameraWatermarkSelect = "camera._setCameraWatermarkSelect";//参数：水印选择
    String camera$_getCameraWatermarkList = "camera._getCameraWatermarkList"; //返回值: 水印列表

    String camera$_setCameraWatermarkSize = "camera._setCameraWatermarkSize";//参数：水印大小

    String camera$_setCameraWatermarkState = "camera._setCameraWatermarkState";//参数：水印开关

    String camera$_setPhotoHdrState = "camera._setPhotoHdrState";//_setPhotoHdrState 图片 HDR enable

    /**
     * Write side of camera$_getProcess, which is declared further down.
     */
    String camera$_setProcess = "camera._setProcess";

    /**
     * 专业模式参数
     */
    String camera$_getProfessional = "camera._getProfessional";
    /**
     * Pairs with camera$_getProfessional; the Ex pair below is a separate set of commands.
     */
    String camera$_setProfessional = "camera._setProfessional";

    /* 初始化预览 */
    String camera$_initSurfacePreview = "camera._initSurfacePreview";


    //  PILOT COMMON METHOD
    /* 方向状态 */
    String camera$_getOrientationState = "camera._getOrientationState";

    /**
     * Write side of camera$_getOrientationState; live streaming has its own orientation pair in
     * _PiOscCommandsForLive.
     */
    String camera$_setOrientationState = "camera._setOrientationState";

    /* 心跳 */
    String camera$_getHeart = "camera._getHeart";


    /**
     * 获取声音播报。
     */
    String camera$_getVoiceParams = "camera._getVoiceParams";

    /**
     * 设置声音播报。
     */
    String camera$_setVoiceParams = "camera._setVoiceParams";


    /** 获取指示灯 设置。 */
    String camera$_getSettingLedParams = "camera._getSettingLedParams";


    /** 设置指示灯 的设置。 */
    String camera$_setSettingLedParams = "camera._setSettingLedParams";
    /* 获取风扇参数 */
    String camera$_getFanParms = "camera._getFanParms";

    /* 设置风扇参数 */
    String camera$_setFanParms = "camera._setFanParms";


    // 传递拍照设置参数。
    String camera$_setPhotoArgs = "camera._setPhotoArgs";
    /**
     * Read side of camera$_setPhotoArgs above.
     */
    String camera$_getPhotoArgs = "camera._getPhotoArgs";
    String camera$_getProcess = "camera._getProcess";
    /**
     * Ex variants of the professional-mode commands, with values distinct from
     * camera._getProfessional and camera._setProfessional.
     */
    String camera$_getProfessionalEx = "camera._getProfessionalEx";
    String camera$_setProfessionalEx = "camera._setProfessionalEx";
    /**
     * Getter and setter pair sharing the SaveFish suffix.
     */
    String camera$_getSaveFish = "camera._getSaveFish";
    String camera$_setSaveFish = "camera._setSaveFish";
    /**
     * 获取上传进度
     */
    String camera$_getUploadProgress = "camera._getUploadProgress";

    /**
     * 设置是否可见
     */
    String camera$_setGoogleInVisible = "camera._setGoogleInVisible";

    /**
     * Shares the Google prefix with camera$_setGoogleInVisible and pairs with the list getter
     * below.
     */
    String camera$_setGoogleRate = "camera._setGoogleRate";

    String camera$_getGoogleRateList = "camera._getGoogleRateList";

}
