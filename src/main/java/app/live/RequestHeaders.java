/*
 * Collects request header values through a Builder and turns them into a map keyed by header name.
 * The Builder has setters only for authorization, client key and open id. The device id, odin-tt
 * and user agent values are copied from the builder too, but with no setter they stay null unless
 * assigned directly. toMap emits only non-empty values.
 */
package app.live;

import android.text.TextUtils;

import java.util.HashMap;

public class RequestHeaders {
    public String authorization;
    public String clientKey;
    public String deviceId;
    public String odinTt;
    public String openId;
    public String userAgent;

    public RequestHeaders(Builder builder) {
        this.authorization = builder.authorization;
        this.userAgent = builder.userAgent;
        this.openId = builder.openId;
        this.clientKey = builder.clientKey;
        this.deviceId = builder.deviceId;
        this.odinTt = builder.odinTt;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Null and empty values are skipped, so no header is ever sent empty; e.g. with only
     * authorization and openId set, the map holds the two entries Authorization and openid.
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(this.authorization)) {
            map.put("Authorization", this.authorization);
        }
        if (!TextUtils.isEmpty(this.userAgent)) {
            map.put("user-agent", this.userAgent);
        }
        if (!TextUtils.isEmpty(this.openId)) {
            map.put("openid", this.openId);
        }
        if (!TextUtils.isEmpty(this.clientKey)) {
            map.put("clientKey", this.clientKey);
        }
        if (!TextUtils.isEmpty(this.deviceId)) {
            map.put("x-device-id", this.deviceId);
        }
        if (!TextUtils.isEmpty(this.odinTt)) {
            map.put("odin-tt", this.odinTt);
        }
        return map;
    }

    public static class Builder {
        public String authorization;
        public String clientKey;
        public String deviceId;
        public String odinTt;
        public String openId;
        public String userAgent;

        public Builder setAuthorization(String authorization) {
            this.authorization = authorization;
            return this;
        }

        public Builder setClientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        /**
         * Copies the builder's current values, so later setter calls on the builder do not change
         * headers already built.
         */
        public RequestHeaders build() {
            return new RequestHeaders(this);
        }
    }
}
