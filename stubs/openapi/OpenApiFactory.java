// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// Makes the API object an activity asks for authorization with.
package openapi;

import android.app.Activity;

public class OpenApiFactory {

    public static DouyinOpenApi create(Activity activity) {
        return new DouyinOpenApi(activity);
    }
}
