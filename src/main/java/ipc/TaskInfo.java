package ipc;

import org.json.JSONObject;

/**
 * Task data that has a url and loads its fields from JSON.
 */
public interface TaskInfo {
    String getUrl();

    void loadJson(JSONObject json);
}
