/*
 * Adds device-specific camera controls on top of ICameraWork, so an implementation must supply
 * both sets. Most setters take an int mode marked @PiCameraMode to pick the shooting mode the
 * value applies to. Paired refresh and get methods read state back as entity objects. Preview,
 * keep-alive and network session each have their own methods. startKeepHeart, stopKeepHeart and
 * obtainRealUrl are the only methods here that declare no WorkException.
 */
package com.pi.pilot.open.core.work;

import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiDelayTime;
import com.pi.pilot.open.core.annotation.PiHdrState;
import com.pi.pilot.open.core.annotation.PiOptions;
import com.pi.pilot.open.core.annotation.PiPhotoArgsType;
import com.pi.pilot.open.core.annotation.PiProExposureType;
import com.pi.pilot.open.core.annotation.PiProType;
import com.pi.pilot.open.core.annotation.PreviewType;
import com.pi.pilot.open.core.entity.PiCameraOptions;
import com.pi.pilot.open.core.entity.PiDelay;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.open.core.entity.PiHeart;
import com.pi.pilot.open.core.entity.PiOrientationState;
import com.pi.pilot.open.core.entity.PiPhotoArgs;
import com.pi.pilot.open.core.entity.PiProfessional;
import com.pi.pilot.open.core.entity.PiResolution;
import com.pi.pilot.open.core.entity.PiSessionEntity;
import com.pi.pilot.open.core.entity.PiStreetRateList;
import com.pi.pilot.open.core.entity.PiTimeLapseList;
import com.pi.pilot.open.core.exception.WorkException;

/**
 * Because it also extends ICameraWork, pi_takePicture, pi_startSession and pi_stopSession sit
 * beside the inherited takePicture, startSession and stopSession, which have different signatures.
 */
public interface IPiCameraWork extends IPiBaseWork, ICameraWork {
    /**
     * privacy is a String here, while setLivePrivacy in IPiLiveWork takes it as an int.
     */
    void startTour(String privacy) throws WorkException; //游览

    void stopTour() throws WorkException; //关闭游览模式

    /**
     * changeResolution takes only the mode, while setResolution below also takes a string value
     * for it.
     */
    void changeResolution(@PiCameraMode int mode) throws WorkException; //分辨率切换

    void setResolution(@PiCameraMode int mode, String value) throws WorkException;

    String startPreview(@PreviewType int type) throws WorkException;

    /**
     * Neither keep-alive method declares WorkException or returns a value, so callers get no
     * failure signal from them.
     */
    void startKeepHeart();//保活

    void stopKeepHeart();//停止保活

    void stopPreview() throws WorkException;//停止拉流

    void setStreetRate(@PiCameraMode int mode, String streetId) throws WorkException;//设置街景频率

    void setLapseTime(@PiCameraMode int mode, String time) throws WorkException;//设置间隔拍摄时间

    String obtainRealUrl(String preview_url);//获取实际播放地址

    void setOrientationState(@PiCameraMode int mode, boolean isPortrait) throws WorkException; //设置锁定机位关闭和打开

    void setDelayOpen(@PiCameraMode int mode, boolean isOpen) throws WorkException; //设置延时拍摄打开和关闭

    void setDelay(@PiCameraMode int mode, @PiDelayTime int delayTime) throws WorkException; //设置延时拍摄时间

    void setPhotoArgs(@PiCameraMode int mode, @PiPhotoArgsType String type, boolean isOpen) throws WorkException; //设置拍摄参数

    /**
     * The value comes before the mode here, unlike setDelay or setLapseTime, which take the mode
     * first.
     */
    void setPhotoHdrState(@PiHdrState String value, @PiCameraMode int mode) throws WorkException;//设置HDR

    void setProfessionalEx(@PiProType String type, int index, @PiProExposureType int id, @PiCameraMode int mode) throws WorkException; //专业参数设置

    PiFileEntries.PiFileEntity pi_takePicture() throws WorkException;//拍照

    /**
     * Keys are varargs, whereas setCameraOptions below sets one field to a string value per call.
     */
    PiCameraOptions getCameraOptions(@PiOptions String... args) throws WorkException;//获取设置所有的状态

    void setCameraOptions(@PiOptions String field, String value) throws WorkException;//设置摄像头第三方设置

    PiOrientationState getOrientationState(@PiCameraMode int modeIndex) throws WorkException; //获取锁定机位功能开关状态

    /**
     * Unlike refreshTimeLapseTimeList and refreshStreetRateList, this takes no mode and returns
     * one PiDelay.
     */
    PiDelay refreshDelay() throws WorkException;//获取延时拍摄每一种模式的当前状态和当前的数值，以及关闭打开的状态

    PiTimeLapseList refreshTimeLapseTimeList(@PiCameraMode int mode) throws WorkException; //获取间隔拍摄时间表段

    PiStreetRateList refreshStreetRateList(@PiCameraMode int mode) throws WorkException; //获取街景配置列表.当前街景频率

    PiResolution refreshResolution() throws WorkException; //刷新分辨率

    /**
     * Takes the SSID name and password and returns a PiSessionEntity, unlike the inherited
     * startSession, which takes nothing and returns void.
     */
    PiSessionEntity pi_startSession(String ssidName, String ssidPwd) throws WorkException; //配网

    void initSurfacePreview() throws WorkException; //初始化Video

    PiProfessional getProfessionalEx(@PiCameraMode int modeIndex) throws WorkException; //获取专业参数的配置和范围值

    void pi_stopSession() throws WorkException; //强制断链

    PiHeart getHeart() throws WorkException; //获取心跳

    PiPhotoArgs refreshPhotoArgs() throws WorkException; //获取拍摄参数

}
