/*
 * Turns Kuaishou error codes into a message and a known-error test.
 */
package app.share.kuaishou;

import android.content.Context;

import com.pi.share.kuaishou.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KuaiShouErrorUtils {
    /**
     * The code is not consulted, so every code gets the same localized message.
     */
    static public String getErrorMessage(Context context, int code) {
        return context.getString(R.string.kuaishou_error_message);
    }

    /**
     * Only publish codes count: 100200105 gives true, and token code 120001 gives false.
     */
    static public boolean isKnownError(int code) {
        List<Integer> publishError = new ArrayList<>(KuaiShouErrorCodes.publishErrorCodes.length);
        Collections.addAll(publishError, KuaiShouErrorCodes.publishErrorCodes);
        return publishError.contains(code);
    }
}
