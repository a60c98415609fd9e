// Stand-in for the registration listener of ByteDance's device-registration SDK (AppLog), which is
// not served here: told about device registration and account binding results.
package app.register;

import org.json.JSONObject;

public interface RegisterCallback {
    void onBindFailure(String first, String second);

    void onBindSuccess(String first, String openId, String third);

    void onError(boolean flag, JSONObject json);

    void onRegisterSuccess(boolean flag, String first, String second, String third, String openId, String fifth, String sixth);

    void onResponse(boolean flag, JSONObject json);
}
