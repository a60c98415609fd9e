/*
 * Declares live-streaming controls: setting the device code and push options, starting, restarting
 * and stopping a stream, and per-platform title, definition, bitrate and privacy. An int index
 * marked @PiLivePlatformIds selects the platform. Getters that take an index and a @PiLanguage
 * source return platform info and lists of definitions and bitrates. setLiveOptions has three
 * overloads and getLiveOptions has two. Four methods are marked @Deprecated.
 */
package com.pi.pilot.open.core.work;

import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiLanguage;
import com.pi.pilot.open.core.annotation.PiLiveCode;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.annotation.PiLiveSettingType;
import com.pi.pilot.open.core.annotation.PiOptions;
import com.pi.pilot.open.core.annotation.PiProExposureType;
import com.pi.pilot.open.core.annotation.PiProType;
import com.pi.pilot.open.core.annotation.PiPubTypeFacebook;
import com.pi.pilot.open.core.entity.PiLiveBitrateList;
import com.pi.pilot.open.core.entity.PiLiveDefinitionList;
import com.pi.pilot.open.core.entity.PiLiveOptions;
import com.pi.pilot.open.core.entity.PiLiveOrientationState;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.entity.PiLiveSelectBitrateList;
import com.pi.pilot.open.core.entity.PiLiveShowPlatform;
import com.pi.pilot.open.core.entity.PiProfessional;
import com.pi.pilot.open.core.entity.PiPubTypeFacebookEntity;
import com.pi.pilot.open.core.exception.WorkException;

import java.util.Map;

public interface IPiLiveWork extends IPiBaseWork {

    void setLiveCode(@PiLiveCode String equipNumber) throws WorkException; // open引导设备直播时，设置生成的设备号

    @Deprecated
    void setLiveOptions(@PiLivePlatformIds int index, String key) throws WorkException; // open引导直播时key获取

    /**
     * A call with one int argument resolves to this deprecated form, while a call with strings or
     * no arguments resolves to getLiveOptions(String...).
     */
    @Deprecated
    PiLiveOptions getLiveOptions(@PiLivePlatformIds int platformId) throws WorkException; // open引导直播时，获取直播推流必须的数据

    PiLiveShowPlatform getLiveShowPlatform() throws WorkException; // 获取直播推流需要显示信息

    /**
     * This overload passes several string options in one call as a map.
     */
    void setLiveOptions(Map<String, String> maps) throws WorkException; // open引导直播时，设置推流地址

    void setLiveStart(@PiLivePlatformIds int index, int livePushUploadType, @PiLanguage String source) throws WorkException; // open引导直播时，开始推流。

    void restartLive() throws WorkException; // 重新开始直播

    void setLiveStop() throws WorkException; // 停止推流

    void setLiveTitle(@PiLivePlatformIds int index, String title) throws WorkException; // open引导直播时，设置直播标题

    void setLiveDefinition(@PiLivePlatformIds int index, String definition) throws WorkException; // 设置清晰度

    /**
     * Besides the platform index and the bit value, this takes a linkTypeName naming which link
     * the bitrate applies to.
     */
    void setLiveBitrate(@PiLivePlatformIds int index, String linkTypeName, String bit) throws WorkException; // 设置多码率

    void setLivePrivacy(@PiLivePlatformIds int index, int privacy) throws WorkException; // 设置隐私

    void setPubType(@PiPubTypeFacebook int index, String type) throws WorkException; // 设置Facebook直播间信息

    /**
     * getPubGroups and getPubPages return the same entity type, so the caller knows from the
     * method it called whether it holds groups or pages.
     */
    PiPubTypeFacebookEntity getPubGroups() throws WorkException; // open引导直播时，获取直播Facebook相关信息时设备返回群组数据

    PiPubTypeFacebookEntity getPubPages() throws WorkException; // open引导直播时，获取直播Facebook相关信息时设备返回页面数据

    void setLiveAutoDefinition(@PiLivePlatformIds int index, boolean open) throws WorkException; // 设置自动码率

    void resetResolution() throws WorkException; // 切换到非直播状态同时恢复直播前分辨率
    /**
     * This method is deprecated and has the same parameter shape as
     * IPiCameraWork.setProfessionalEx, with the mode last.
     */
    @Deprecated
    void setLiveProfessionalEx(@PiProType String type, int index, @PiProExposureType int id, @PiCameraMode int mode) throws WorkException; // 设置专业参数

    void setLiveOrientationState(@PiLiveSettingType int type, int index) throws WorkException; // 设置锁定机位和打开，设置延时打开关闭

    /**
     * The stream id comes before the platform index, the reverse of the other index-first setters.
     */
    void setLivePushID(String streamId, @PiLivePlatformIds int index) throws WorkException; // 设置推流ID

    void setLiveOptions(@PiOptions.Live String field, String value) throws WorkException; // 设置直播屏幕方向等等

    /**
     * This and the next three getters share the same (index, source) parameters and differ only in
     * the list they return.
     */
    PiLivePlatformInfo getLivePlatformInfo(@PiLivePlatformIds int index, @PiLanguage String source) throws WorkException; // 获取第三方平台信息

    PiLiveDefinitionList getLiveDefinitionList(@PiLivePlatformIds int index, @PiLanguage String source) throws WorkException; // 获取当前平台全部清晰度

    PiLiveSelectBitrateList getLiveSelectBitrateList(@PiLivePlatformIds int index, @PiLanguage String source) throws WorkException; // 获取当前平台所有档位


    PiLiveBitrateList getLiveBitrateList(@PiLivePlatformIds int index, @PiLanguage String source) throws WorkException; // 获取当前平台所支持的多码率

    PiLiveOrientationState refreshLiveOrientationState() throws WorkException; // 刷新直播中途打开和关闭锁定机位

    PiLiveOptions getLiveOptions(@PiOptions.Live String... field) throws WorkException; // 刷新直播中途所有配置

    /**
     * This method is deprecated and matches the signature of IPiCameraWork.getProfessionalEx.
     */
    @Deprecated
    PiProfessional getLiveProfessionalEx(@PiCameraMode int modeIndex) throws WorkException; // 直播或者直播前预览获取专业参数

}
