// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// With the Douyin app installed, that app grants the request at once: it opens the caller's entry
// activity with an authorization code (the caller trades it for a token with the open platform).
// Without it there is nobody to authorize with, and authorize reports that the request could not
// be sent.
package openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public class DouyinOpenApi {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    public final Activity activity;

    public DouyinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent answer = new Intent();
        answer.setComponent(new ComponentName(activity, request.callerLocalEntry));
        answer.putExtra("type", 2);
        answer.putExtra("authCode", DOUYIN_PACKAGE + "." + Long.toHexString(System.nanoTime()));
        answer.putExtra("state", request.state);
        answer.putExtra("grantedPermissions", request.scope);
        answer.putExtra("aweme_auth_host_app", DOUYIN_PACKAGE);
        activity.startActivity(answer);
        return true;
    }
}
