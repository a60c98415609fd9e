// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// Reads the Douyin app's reply out of the intent that started the caller's entry activity (as the
// stand-in DouyinOpenApi writes it); an intent without one is handed on as unreadable.
package apientry;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import apievent.ApiEventHandler;

public class DouyinApiHandler {
    public final Activity activity;

    public DouyinApiHandler(Activity activity) {
        this.activity = activity;
    }

    public static DouyinApiHandler getInstance(Activity activity) {
        return new DouyinApiHandler(activity);
    }

    public boolean handleIntent(Intent intent, ApiEventHandler handler) {
        if (intent == null || intent.getIntExtra("type", 0) != 2) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.authCode = intent.getStringExtra("authCode");
        response.state = intent.getStringExtra("state");
        response.grantedPermissions = intent.getStringExtra("grantedPermissions");
        response.extras = intent.getExtras();
        handler.onResp(response);
        return true;
    }
}
