/*
 * Builds a log payload from an app context and a JSON config: each build() call returns a new
 * object holding the owner's appId under "appId" and a copy of the config under "config".
 */
package app.ads;

import org.json.JSONObject;

import logging.LogPayload;

/**
 * Builder for providing app config
 */
public class AppConfigBuilder implements LogPayload.Builder {

    public final AppContext owner;
    public final JSONObject config;

    public AppConfigBuilder(AppContext owner, JSONObject config) {
        this.owner = owner;
        this.config = config;
    }

    @Override public Object build() {
        JSONObject json = new JSONObject();
        JSONObject nestedJson = new JSONObject();

        JsonUtils.copy(this.config, nestedJson);

        // Any failure while adding the two fields is swallowed, so build() never throws here; a
        // caller may then get an object that lacks them.
        try {
            json.put("appId", this.owner.instance.appId);
            json.put("config", nestedJson);
        } catch (Throwable th) {
            // unexpected
        }

        return json;
    }
}
