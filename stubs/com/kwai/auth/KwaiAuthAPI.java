// Stand-in for the Kwai (Kuaishou) open-platform auth SDK entry point com.kwai.auth.KwaiAuthAPI,
// which is not served here. It records the application context the app hands it at start. A
// request is answered by the first installed Kwai app of the request's list: that app grants the
// request at once with an authorization code (the caller trades it for a token with the open
// platform); with none installed the request fails.
package com.kwai.auth;

import android.app.Activity;
import android.content.Context;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.auth.utils.PlatformUtil;

public class KwaiAuthAPI {
    private static Context appContext;
    private static KwaiAuthAPI instance;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized KwaiAuthAPI getInstance() {
        if (instance == null) {
            instance = new KwaiAuthAPI();
        }
        return instance;
    }

    public boolean sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        for (String platform : request.getPlatformArray()) {
            if (PlatformUtil.isPlatformAppValidated(activity, platform)) {
                String code = PlatformUtil.getPackageName(platform) + "." + Long.toHexString(System.nanoTime());
                listener.onSuccess(new InternalResponse(code, request.getState(), "kwai.login"));
                return true;
            }
        }
        listener.onFailed(request.getState(), -1, "no kwai app to authorize with");
        return false;
    }
}
