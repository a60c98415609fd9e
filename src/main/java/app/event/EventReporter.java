package app.event;

import android.os.Bundle;
import android.util.Log;

/**
 * Reports the live-broadcast events (clicks, failures, auth results) with their parameters.
 */
public class EventReporter {
    private static final String TAG = "EventReporter";

    public void onEvent(String event, Bundle params) {
        Log.d(TAG, event + " " + params);
    }
}
