/*
 * Builds the JSON parameter objects for camera control and live streaming requests, one static
 * factory method per request. Each method makes a new Gson JsonObject, adds named properties from
 * its arguments and returns it, so the class keeps no state and its methods can be called in any
 * order. Many methods turn an int camera mode into its string name through changeCameraMode. File
 * paths are cut down to their last path segment through subFilename. Some methods add a fixed
 * value the caller cannot choose, such as the listing type version or the session timeout.
 */
package com.pi.pilot.open.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pi.pilot.open.core.annotation.PiBottomLogoSize;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiFanValue;
import com.pi.pilot.open.core.annotation.PiHdrState;
import com.pi.pilot.open.core.annotation.PiLanguage;
import com.pi.pilot.open.core.annotation.PiLiveCode;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.annotation.PiLiveSettingType;
import com.pi.pilot.open.core.annotation.PiOptions;
import com.pi.pilot.open.core.annotation.PiPhotoArgsType;
import com.pi.pilot.open.core.annotation.PiProExposureType;
import com.pi.pilot.open.core.annotation.PiProType;
import com.pi.pilot.open.core.annotation.PiVoiceType;
import com.pi.pilot.open.core.annotation.PreviewType;
import com.pi.pilot.osc.annotation.FileType;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

class ParamFactory {
  public ParamFactory() {
  }

  /**
   * Looks the mode up by index in PiCameraMode.modeStr, so the mode must be a valid index into
   * that array: mode 2 returns modeStr[2], and a negative or too-large mode throws
   * ArrayIndexOutOfBoundsException before any JSON is built.
   */
  @NotNull
  private static String changeCameraMode(@PiCameraMode int mode) {
    return PiCameraMode.modeStr[mode];
  }

  /**
   * Sends only the mode name under "type". The resolution value itself is set through
   * obtainSetResolution.
   */
  public static JsonObject obtainChangeResolution(@PiCameraMode int mode) {
    JsonObject params = new JsonObject();
    params.addProperty("type", changeCameraMode(mode));
    return params;

  }

  public static JsonObject obtainCloseSession(String sessionId) {
    JsonObject params = new JsonObject();
    params.addProperty("sessionId", sessionId);
    return params;
  }

  /**
   * Each URL is reduced to its file name, so "/DCIM/a.jpg" is sent as "a.jpg". A null list throws
   * when the loop starts. An empty list gives an empty "fileUrls" array. Duplicates are kept in
   * list order.
   */
  public static JsonObject obtainDelete(List<String> fileUrls) {
    JsonObject params = new JsonObject();
    JsonArray files = new JsonArray();
    for (String str : fileUrls) {
      files.add(subFilename(str));
    }
    params.add("fileUrls", files);
    return params;
  }

  /**
   * The names keep their argument order. Calling with no arguments sends an empty "optionNames"
   * array.
   */
  public static JsonObject obtainGetCameraOptions(String... optionNames) {
    JsonObject params = new JsonObject();
    JsonArray array = new JsonArray();
    for (String str : optionNames) {
      array.add(str);
    }
    params.add("optionNames", array);
    return params;
  }

  public static JsonObject obtainGetGoogleRateList(@PiCameraMode int mode) {
    JsonObject params = new JsonObject();
    params.addProperty("type", changeCameraMode(mode));
    return params;
  }

  public static JsonObject obtainGetLiveBitrateList(@PiLivePlatformIds int platformId, String definition) {
    JsonObject params = new JsonObject();
    params.addProperty("platformId", platformId);
    params.addProperty("definition", definition);
    return params;
  }

  public static JsonObject obtainGetLiveDefinitionList(@PiLivePlatformIds int platformId, String language) {
    JsonObject params = new JsonObject();
    params.addProperty("platformId", platformId);
    params.addProperty("language", language);
    return params;
  }

  /**
   * Same shape as obtainGetCameraOptions, but the names are marked as live option keys.
   */
  public static JsonObject obtainGetLiveOptions(@PiOptions.Live String... optionNames) {
    JsonObject params = new JsonObject();
    JsonArray array = new JsonArray();
    for (String str : optionNames) {
      array.add(str);
    }
    params.add("optionNames", array);
    return params;
  }

  /**
   * Builds the same two properties as obtainGetLiveDefinitionList; only the request it is sent
   * with tells them apart.
   */
  public static JsonObject obtainGetLiveSelectBitrateList(@PiLivePlatformIds int platformId, String language) {
    JsonObject params = new JsonObject();
    params.addProperty("platformId", platformId);
    params.addProperty("language", language);
    return params;
  }

  public static JsonObject obtainGetOrientationState(@PiCameraMode int mode) {
    JsonObject params = new JsonObject();
    params.addProperty("type", changeCameraMode(mode));
    return params;
  }

  public static JsonObject obtainGetPlatFormInfo(@PiLivePlatformIds int liveType, @PiLanguage String language) {
    JsonObject params = new JsonObject();
    params.addProperty("platformId", liveType);
    params.addProperty("language", language);
    return params;
  }

  public static JsonObject obtainGetProfessionalEx(int proId) {
    JsonObject params = new JsonObject();
    params.addProperty("proId", proId);
    return params;
  }

  /**
   * Asks for two fixed live option keys, so the reply can hold both the current RTMP encode value
   * and the supported values.
   */
  public static JsonObject obtainGetRtmpLiveOptions() {
    JsonObject params = new JsonObject();

    JsonArray array = new JsonArray();
    array.add("_live$rtmp$encode");
    array.add("_live$rtmp$encodeSupport");
    params.add("optionNames", array);
    return params;
  }

  /**
   * Same shape as obtainGetRtmpLiveOptions, but with the keys for the self live option.
   */
  @Deprecated
  public static JsonObject obtainGetSelfLiveOptions() {
    JsonObject params = new JsonObject();

    JsonArray array = new JsonArray();
    array.add("_live$self$encode");
    array.add("_live$self$encodeSupport");
    params.add("optionNames", array);
    return params;
  }

  public static JsonObject obtainGetTimeLapseTimeList(@PiCameraMode int mode) {
    JsonObject params = new JsonObject();

    params.addProperty("type", changeCameraMode(mode));
    return params;
  }

  /**
   * "typeVersion" is always "tours" whatever the arguments are. startPosition and entryCount are
   * passed through unchecked, so paging is handled by the caller.
   */
  public static JsonObject obtainListFiles(@FileType String fileType, int startPosition, int entryCount, String maxThumbSize) {
    JsonObject params = new JsonObject();

    params.addProperty("fileType", fileType);
    params.addProperty("startPosition", startPosition);
    params.addProperty("entryCount", entryCount);
    params.addProperty("maxThumbSize", maxThumbSize);
    params.addProperty("typeVersion", "tours");
    return params;
  }

  public static JsonObject obtainSetCameraWatermarkSelect(String imageName) {
    JsonObject params = new JsonObject();
    // A null name skips the trimming and is stored as a JSON null. "logos/mark.png" becomes
    // "mark.png", and a name with no slash is sent as given.
    String name = imageName;
    if (name != null && name.contains("/")) {
      name = name.substring(name.lastIndexOf("/") + 1);
    }
    params.addProperty("imageSelect", name);
    return params;
  }

  public static JsonObject obtainSetCameraWatermarkSize(@PiBottomLogoSize int watermarkSize) {
    JsonObject params = new JsonObject();

    params.addProperty("watermarkSize", watermarkSize);
    return params;
  }

  public static JsonObject obtainSetCameraWatermarkState(int watermarkState) {
    JsonObject params = new JsonObject();

    params.addProperty("watermarkState", watermarkState);
    return params;
  }

  public static JsonObject obtainSetDelay(@PiCameraMode int mode, int value) {
    JsonObject params = new JsonObject();

    params.addProperty("type", changeCameraMode(mode));
    params.addProperty("delay", value);
    return params;
  }

  public static JsonObject obtainSetDelayOpen(@PiCameraMode int mode, boolean isOpen) {
    JsonObject params = new JsonObject();

    params.addProperty("type", changeCameraMode(mode));
    params.addProperty("isOpen", isOpen);
    return params;
  }

  public static JsonObject obtainSetFan(@PiFanValue int value) {
    JsonObject params = new JsonObject();

    params.addProperty("value", value);
    return params;
  }

  /**
   * Unlike most methods here, the mode is sent as its raw int under "type" and is not turned into
   * a name.
   */
  public static JsonObject obtainSetLed(@PiCameraMode int type, int value) {
    JsonObject params = new JsonObject();

    params.addProperty("type", type);
    params.addProperty("value", value);
    return params;
  }

  public static JsonObject obtainSetLiveAutoDefinition(@PiLivePlatformIds int platformId, boolean autoDefinition) {
    JsonObject params = new JsonObject();

    params.addProperty("platformId", platformId);
    params.addProperty("autoDefinition", autoDefinition);
    return params;
  }

  public static JsonObject obtainSetLiveBitrate(@PiLivePlatformIds int platformId, String definition, String bitrate) {
    JsonObject params = new JsonObject();

    params.addProperty("platformId", platformId);
    params.addProperty("definition", definition);
    params.addProperty("bitrate", bitrate);
    return params;
  }

  public static JsonObject obtainSetLiveCode(@PiLiveCode String code) {
    JsonObject params = new JsonObject();

    params.addProperty("code", code);
    return params;
  }

  public static JsonObject obtainSetLiveDefinition(@PiLivePlatformIds int platformId, String definition) {
    JsonObject params = new JsonObject();

    params.addProperty("platformId", platformId);
    params.addProperty("definition", definition);
    return params;
  }

  /**
   * Wraps a single key and value in a nested "options" object. obtainSetLiveOptions(Map) builds
   * the same shape for several keys.
   */
  public static JsonObject obtainSetLiveOptions(@PiOptions.Live String key, String value) {
    JsonObject params = new JsonObject();

    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty(key, value);
    params.add("options", jsonObject);
    return params;
  }

  /**
   * Copies every entry into the nested "options" object in the map's own iteration order. A null
   * value is stored as a JSON null, and a null map throws.
   */
  public static JsonObject obtainSetLiveOptions(Map<String, String> map) {
    JsonObject params = new JsonObject();

    JsonObject jsonObject = new JsonObject();
    for (String key : map.keySet()) {
      jsonObject.addProperty(key, map.get(key));
    }
    params.add("options", jsonObject);
    return params;
  }

  /**
   * The state is sent under "value", and the type is sent as its raw int.
   */
  public static JsonObject obtainSetLiveOrientationState(@PiLiveSettingType int type, int state) {
    JsonObject params = new JsonObject();

    params.addProperty("type", type);
    params.addProperty("value", state);
    return params;
  }

  public static JsonObject obtainSetLivePrivacy(@PiLivePlatformIds int platformId, int privacy) {
    JsonObject params = new JsonObject();

    params.addProperty("platformId", platformId);
    params.addProperty("privacy", privacy);
    return params;
  }

  /**
   * The resolution is sent under "type" and the bitrate under "language".
   */
  public static JsonObject obtainSetLiveStart(@PiLivePlatformIds int platformId, int resolution, String bitrate) {
    JsonObject params = new JsonObject();

    params.addProperty("platformId", platformId);
    params.addProperty("type", resolution);
    params.addProperty("language", bitrate);
    return params;
  }

  public static JsonObject obtainSetLiveTitle(@PiLivePlatformIds int platformId, String title) {
    JsonObject params = new JsonObject();

    params.addProperty("platformId", platformId);
    params.addProperty("title", title);
    return params;
  }

  public static JsonObject obtainSetOrientationState(@PiCameraMode int mode, boolean isHorizontal) {
    JsonObject params = new JsonObject();

    params.addProperty("type", changeCameraMode(mode));
    params.addProperty("orientation", isHorizontal);
    return params;
  }

  /**
   * The mode is sent as its raw int under "mode", not as the string from changeCameraMode.
   */
  public static JsonObject obtainSetPhotoArgs(@PiCameraMode int mode, @PiPhotoArgsType String type, boolean value) {
    JsonObject params = new JsonObject();

    params.addProperty("mode", mode);
    params.addProperty("type", type);
    params.addProperty("value", value);
    return params;
  }

  /**
   * Only the mode is turned into a name; the HDR state string is passed through as given.
   */
  public static JsonObject obtainSetPhotoHdrState(@PiHdrState String hdrState, @PiCameraMode int mode) {
    JsonObject params = new JsonObject();

    params.addProperty("hdrState", hdrState);
    params.addProperty("type", changeCameraMode(mode));
    return params;
  }

  /**
   * The exposure mode goes under "mode" and proId under "proId", both as raw ints. None of the
   * values are checked against their annotated ranges.
   */
  public static JsonObject obtainSetProfessionalEx(@PiProType String type, int value, @PiProExposureType int mode, @PiCameraMode int proId) {
    JsonObject params = new JsonObject();

    params.addProperty("type", type);
    params.addProperty("value", value);
    params.addProperty("mode", mode);
    params.addProperty("proId", proId);
    return params;
  }

  /**
   * The node id is sent under the key "pubId".
   */
  public static JsonObject obtainSetPubTypeParam(int pubType, String nodeId) {
    JsonObject params = new JsonObject();

    params.addProperty("pubType", pubType);
    params.addProperty("pubId", nodeId);
    return params;
  }

  /**
   * The address string is sent under the key "pushId".
   */
  public static JsonObject obtainSetPushID(String address, @PiLivePlatformIds int platformId) {
    JsonObject params = new JsonObject();

    params.addProperty("pushId", address);
    params.addProperty("platformId", platformId);
    return params;
  }

  /**
   * Returns the text after the last "/". lastIndexOf gives -1 when there is no slash, so the name
   * comes back unchanged. A trailing slash gives an empty string, and a null name throws.
   */
  private static String subFilename(String name) {
    String result = name;
    int index = name.lastIndexOf("/");
    if (index >= 0) {
      result = name.substring(index + 1);
    }
    return result;
  }

  /**
   * Builds one "fileList" array with all plain files first, then all tours, each flagged by
   * "isTour". Unlike the one-list obtainDelete, a null list is skipped and does not throw. Each
   * entry holds a single trimmed name under the key "fileUrls". For example, files ["/a/1.jpg"]
   * and tours ["/t/x"] give [{fileUrls:"1.jpg",isTour:false},{fileUrls:"x",isTour:true}].
   */
  public static JsonObject obtainDelete(List<String> fileUrls, List<String> tours) {
    JsonObject params = new JsonObject();

    JsonArray array = new JsonArray();
    if (fileUrls != null) {
      for (String str : fileUrls) {
        JsonObject file = new JsonObject();
        file.addProperty("fileUrls", subFilename(str));
        file.addProperty("isTour", false);
        array.add(file);
      }
    }

    if (tours != null) {
      for (String str : tours) {
        JsonObject tour = new JsonObject();
        tour.addProperty("fileUrls", subFilename(str));
        tour.addProperty("isTour", true);
        array.add(tour);
      }
    }
    params.add("fileList", array);
    return params;
  }

  public static JsonObject obtainSetResolution(@PiCameraMode int mode, String resolution) {
    JsonObject params = new JsonObject();

    params.addProperty("type", changeCameraMode(mode));
    params.addProperty("resolution", resolution);
    return params;
  }

  /**
   * Writes the encode value under the fixed key that obtainGetRtmpLiveOptions reads back.
   */
  public static JsonObject obtainSetRtmpLiveOptions(String value) {
    JsonObject params = new JsonObject();

    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("_live$rtmp$encode", value);
    params.add("options", jsonObject);
    return params;
  }

  /**
   * Same shape as obtainSetRtmpLiveOptions, but with the self live encode key.
   */
  @Deprecated
  public static JsonObject obtainSetSelfLiveOptions(String value) {
    JsonObject params = new JsonObject();

    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("_live$self$encode", value);
    params.add("options", jsonObject);
    return params;
  }

  public static JsonObject obtainSetStartTour(String value) {
    JsonObject params = new JsonObject();

    params.addProperty("tourName", value);
    return params;
  }

  public static JsonObject obtainSetTimeLapseTime(@PiCameraMode int mode, String time) {
    JsonObject params = new JsonObject();

    params.addProperty("type", changeCameraMode(mode));
    params.addProperty("timeLapseTimes", time);
    return params;
  }

  /**
   * Same nested "options" shape as the single-key obtainSetLiveOptions, but the key is not limited
   * to live option names.
   */
  public static JsonObject obtainSetVideoEncode(String key, String value) {
    JsonObject params = new JsonObject();

    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty(key, value);
    params.add("options", jsonObject);
    return params;
  }

  public static JsonObject obtainSetVoice(@PiVoiceType String type, int value) {
    JsonObject params = new JsonObject();

    params.addProperty("type", type);
    params.addProperty("value", value);
    return params;
  }

  /**
   * Pairs the mode name with the chosen rate. The rate choices come from the list asked for with
   * obtainGetGoogleRateList.
   */
  public static JsonObject obtainSettGoogleRate(@PiCameraMode int mode, String rate) {
    JsonObject params = new JsonObject();

    params.addProperty("type", changeCameraMode(mode));
    params.addProperty("rate", rate);
    return params;
  }

  /**
   * The preview type is sent as an int under the key "targetId".
   */
  public static JsonObject obtainStartPreviewSession(String sessionId, @PreviewType int previewType) {
    JsonObject params = new JsonObject();

    params.addProperty("sessionId", sessionId);
    params.addProperty("targetId", previewType);
    return params;
  }

  public static JsonObject obtainStartSession(int timeOut, String sessionId, String language) {
    JsonObject params = new JsonObject();

    // The session timeout is always 120; the timeOut argument is not used.
    params.addProperty("timeout", 120);
    params.addProperty("sessionId", sessionId);
    // "alone" is always true for every session started through this method.
    params.addProperty("alone", true);
    params.addProperty("language", language);
    return params;
  }
}
