// Stand-in for the Kwai (Kuaishou) open-platform auth SDK entry point com.kwai.auth.KwaiAuthAPI,
// which is not served here. It only records the application context the app hands it at start.
package com.kwai.auth;

import android.content.Context;

public class KwaiAuthAPI {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
