/*
 * Calls the live room open API to create and close lightweight rooms and to read the signed-in
 * account, parsing each JSON reply into a response model. One shared instance is used through
 * getInstance. configure and setEventReporter must run before requests, since sendRequest reads
 * the configured ids and each room call reports an event through eventReporter. Every request goes
 * through sendRequest, which returns a synthesized unauthorized reply when no token is available.
 * Otherwise it adds auth headers and common query parameters, signs the URL when a signing client
 * is registered, and hands off to NetworkClient.
 */
package app.live;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.android.dy.saas.auth.DouyinAuthManager;
import com.bytedance.android.openlive.broadcast.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.model.CamType;
import com.bytedance.android.openlive.broadcast.model.EndLiveResp;
import com.bytedance.android.openlive.broadcast.model.LiveAngle;
import com.bytedance.android.openlive.broadcast.model.StartLiveResp;

import app.event.EventReporter;
import app.net.NetworkClient;
import analytics.DeviceIdProvider;
import security.TinyBroadcastClient;
import security.TinyBroadcastRegistry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoomApi {
    /**
     * Base URL for all endpoints. The JVM system property pilot.douyin.url overrides the built-in
     * default, and the value must end with a slash because paths are appended directly.
     */
    public static final String HOST = System.getProperty("pilot.douyin.url", "https://webcast-open.douyin.com/");
    /**
     * Key looked up in TinyBroadcastRegistry to find the signing client.
     */
    public String broadcastService;
    public String clientKey;
    public long aid;
    public long appId;
    public long versionCode;
    public String installId;

    public EventReporter eventReporter;

    /**
     * Holder idiom: the instance is created when InstanceHolder is first initialized, which
     * happens on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final LiveRoomApi instance = new LiveRoomApi();

        public static LiveRoomApi getInstance() {
            return instance;
        }
    }

    public static LiveRoomApi getInstance() {
        return InstanceHolder.getInstance();
    }

    public EndLiveResp closeRoom(String roomId) {
        // The close-click event is reported before the request, so it is sent even when closing
        // fails.
        reportCloseClick(roomId);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("open_room_id", roomId);
        String result = sendRequest(true, HOST + "webcast/openapi/lightweight_room/close/", paramMap);
        // An empty reply yields null. A reply without data still returns a response, and
        // status_code defaults to 0 when absent.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(result);
            EndLiveResp resp = new EndLiveResp();
            int statusCode = jSONObject.optInt("status_code");
            resp.statusCode = statusCode;
            JSONObject data = jSONObject.optJSONObject("data");
            if (data != null) {
                resp.prompts = data.optString("prompts");
            }
            return resp;
        } catch (JSONException ex) {
            return null;
        }
    }

    public StartLiveResp createRoom(LiveAngle angle, CamType camType) {
        reportStartClick(angle, camType);
        HashMap<String, String> paramMap = new HashMap<>();
        // STANDARD sends no viewing_angle parameter; other angles send the name from angleName.
        if (angle != LiveAngle.STANDARD) {
            paramMap.put("viewing_angle", angleName(angle));
        }
        String result = sendRequest(true, HOST + "webcast/openapi/lightweight_room/create/", paramMap);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(result);
            StartLiveResp resp = new StartLiveResp();
            int statusCode = jSONObject.optInt("status_code");
            resp.statusCode = statusCode;
            JSONObject data = jSONObject.optJSONObject("data");
            if (data != null) {
                resp.openRoomId = data.optString("open_room_id");
                resp.rtmpPushUrl = data.optString("rtmp_push_url");
                resp.prompts = data.optString("prompts");
            }
            // optString gives an empty string for a missing key, so a reply without rtmp_push_url
            // triggers the failure event. The response is still returned for the caller to
            // inspect.
            if (data == null || TextUtils.isEmpty(resp.rtmpPushUrl)) {
                reportStartFailure(resp);
            }
            return resp;
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * ANGLE_180 maps to 180, ANGLE_360 maps to 360, and every other angle, including STANDARD,
     * maps to vlog.
     */
    public final String angleName(LiveAngle angle) {
        String viewingAngle = "vlog";
        if (angle == LiveAngle.ANGLE_180) {
            viewingAngle = "180";
        } else if (angle == LiveAngle.ANGLE_360) {
            viewingAngle = "360";
        }
        return viewingAngle;
    }

    public final String sendRequest(boolean usePost, String baseUrl, HashMap<String, String> paramMap) {
        // Without a token no network call is made, and the synthesized reply parses like a server
        // reply with status_code 4019002.
        if (DouyinAuthManager.INSTANCE.fetchToken() == null) {
            return unauthorizedResponse();
        }
        RequestHeaders headers = RequestHeaders.builder()
            .setAuthorization("Bearer " + DouyinAuthManager.INSTANCE.fetchToken().getAccessToken())
            .setClientKey(clientKey)
            .setOpenId(DouyinAuthManager.INSTANCE.fetchToken().getOpenId())
            .build();
        HashMap<String, String> headerMap = headers.toMap();
        // A null map is replaced. A non-null map is changed in place, so the caller's map also
        // gains the common parameters.
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        paramMap.put("webcast_app_id", String.valueOf(appId));
        paramMap.put("version_code", String.valueOf(versionCode));
        paramMap.put("webcast_sdk_version", "10003");
        paramMap.put("bd_did", DeviceIdProvider.getDeviceId());
        paramMap.put("aid", String.valueOf(aid));
        paramMap.put("iid", installId);
        paramMap.put("device_type", Build.MODEL);
        paramMap.put("device_platform", "android");
        // Each pair is prefixed with &, then the first & becomes ?, e.g. {aid=1, iid=x} gives
        // ?aid=1&iid=x. HashMap order is unspecified, so the parameter order can differ between
        // calls, and values are appended as they are.
        StringBuilder queryBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            queryBuilder.append("&");
            queryBuilder.append(entry.getKey());
            queryBuilder.append("=");
            queryBuilder.append(entry.getValue());
        }
        // The common parameters always make the builder non-empty, so the leading & is replaced on
        // every call.
        if (queryBuilder.length() > 0) {
            queryBuilder.replace(0, 1, "?");
        }
        String fullUrl = baseUrl + queryBuilder;
        // Sign the request when the signing client is available, otherwise report the missing client
        TinyBroadcastClient tinyClient = TinyBroadcastRegistry.get(broadcastService);
        if (tinyClient != null) {
            // putAll lets signing headers replace any header of the same name already in the map.
            headerMap.putAll(tinyClient.signRequest(fullUrl, new byte[0]));
            tinyClient.report("sendTinyBroadcastRequest");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("live_type", "video_live");
            bundle.putString("aid", String.valueOf(aid));
            bundle.putString("bd_did", DeviceIdProvider.getDeviceId());
            bundle.putString("webcast_app_id", String.valueOf(appId));
            bundle.putString("device_type", Build.MODEL);
            bundle.putString("bd_did", DeviceIdProvider.getDeviceId());
            eventReporter.onEvent("tobsdk_livesdk_live_msmanager_init_error", bundle);
        }
        // The same paramMap is passed along with a URL that already carries it as a query string.
        return NetworkClient.getInstance().request(usePost, fullUrl, paramMap, headerMap);
    }

    /**
     * Called by createRoom even when the reply had no data. String.valueOf writes null prompts as
     * the text null.
     */
    public final void reportStartFailure(StartLiveResp resp) {
        Bundle bundle = new Bundle();
        bundle.putString("shoot_way", "direct_shoot");
        bundle.putString("live_type", "video_live");
        if (resp != null) {
            bundle.putString("error_code", String.valueOf(resp.statusCode));
            bundle.putString("message", String.valueOf(resp.prompts));
        }
        eventReporter.onEvent("tobsdk_livesdk_live_take_failure", bundle);
    }

    /**
     * Stores the values that sendRequest adds to every query and uses for the signing lookup; the
     * fields stay at their defaults until this is called.
     */
    public void configure(String installId, long versionCode, long appId, String clientKey, long aid, String broadcastService) {
        this.installId = installId;
        this.versionCode = versionCode;
        this.appId = appId;
        this.clientKey = clientKey;
        this.aid = aid;
        this.broadcastService = broadcastService;
    }

    public void setEventReporter(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public AccountInfoResp fetchAccountInfo() {
        String url = HOST + "webcast/openapi/user/me/";
        // Sent with usePost false and no parameters, so sendRequest creates the map and fills it
        // with only the common values.
        String result = sendRequest(false, url, null);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(result);
            AccountInfoResp accountInfo = new AccountInfoResp();
            accountInfo.statusCode = jSONObject.optInt("status_code");
            JSONObject data = jSONObject.optJSONObject("data");
            if (data != null) {
                accountInfo.prompts = data.optString("prompts");
                accountInfo.nickName = data.optString("nickname");
                // For each avatar size the first entry of url_list is taken; a missing object or
                // an empty list leaves that field unset.
                JSONObject avatarThumbObj = data.optJSONObject("avatar_thumb");
                if (avatarThumbObj != null) {
                    JSONArray thumbList = avatarThumbObj.optJSONArray("url_list");
                    if (thumbList != null && thumbList.length() > 0) {
                        accountInfo.avatarThumb = thumbList.get(0).toString();
                    }
                }

                JSONObject avatarMediumObj = data.optJSONObject("avatar_medium");
                if (avatarMediumObj != null) {
                    JSONArray mediumList = avatarMediumObj.optJSONArray("url_list");
                    if (mediumList != null && mediumList.length() > 0) {
                        accountInfo.avatarMedium = mediumList.get(0).toString();
                    }
                }
                JSONObject avatarLargeObj = data.optJSONObject("avatar_large");
                if (avatarLargeObj != null) {
                    JSONArray largeList = avatarLargeObj.optJSONArray("url_list");
                    if (largeList != null && largeList.length() > 0) {
                        accountInfo.avatarLarge = largeList.get(0).toString();
                    }
                }
            }
            return accountInfo;
        } catch (JSONException ex) {
            return null;
        }
    }

    public final void reportStartClick(LiveAngle angle, CamType camType) {
        Bundle bundle = new Bundle();
        bundle.putString("shoot_way", "direct_shoot");
        bundle.putString("event_type", "click");
        bundle.putString("live_type", "video_live");
        String liveMode = angleName(angle);
        // Any camType other than CAM is reported as app; steaming_method is the key exactly as
        // sent.
        bundle.putString("steaming_method", camType == CamType.CAM ? "cam" : "app");
        bundle.putString("live_mode", liveMode);
        bundle.putString("_param_live_platform", "live");
        eventReporter.onEvent("tobsdk_livesdk_live_action", bundle);
    }

    public final void reportCloseClick(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("live_type", "video_live");
        bundle.putString("room_id", roomId);
        eventReporter.onEvent("tobsdk_livesdk_live_overclick", bundle);
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }

    /**
     * Builds a reply shaped like a server error, with status_code 4019002 and a fixed prompts
     * message under data. A JSONException is only logged, and the partly built object is still
     * returned.
     */
    public final String unauthorizedResponse() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status_code", 4019002);
            JSONObject dataObj = new JSONObject();
            dataObj.put("prompts", "未授权");
            jSONObject.put("data", dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }
}
