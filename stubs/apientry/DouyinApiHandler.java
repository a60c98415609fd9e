// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// Reads the Douyin app's reply out of the intent that started the caller's entry activity. Nothing
// here can produce such a reply, so every intent is handed on as unreadable.
package apientry;

import android.app.Activity;
import android.content.Intent;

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
        handler.onErrorIntent(intent);
        return false;
    }
}
