// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// Without the Douyin app or its web login there is nobody to authorize with, so authorize reports
// that the request could not be sent.
package openapi;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public class DouyinOpenApi {
    public final Activity activity;

    public DouyinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        return false;
    }
}
