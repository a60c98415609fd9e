/*
 * Builds a ZXing decode-hint map from an Intent's extras, using each DecodeHintType's name as the
 * extra key. It returns null when there are no extras. Otherwise it returns a possibly empty
 * EnumMap holding only the hints whose extra exists and whose value fits the hint's declared type.
 */
package app.scanner;

import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 解码提示解析器
 * 从Intent中解析解码提示类型
 */
public final class DecodeHintParser {
    public static final String TAG = "d";
    public static final Pattern COMMA_PATTERN = Pattern.compile(",");

    /**
     * 从Intent中解析解码提示
     * 返回支持的DecodeHintType到对象的映射
     */
    public static Map<DecodeHintType, Object> getHintsFromIntent(Intent intent) {
        BaseBundle bundle = intent.getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            for (DecodeHintType type : DecodeHintType.values()) {
                // These three hint types are never read from extras, even when a matching key is
                // present.
                if (!(type == DecodeHintType.CHARACTER_SET || type == DecodeHintType.NEED_RESULT_POINT_CALLBACK || type == DecodeHintType.POSSIBLE_FORMATS)) {
                    String key = type.name();
                    if (bundle.containsKey(key)) {
                        // Void-typed hints are flags: the key's presence alone stores TRUE,
                        // whatever the extra holds. For example, any TRY_HARDER extra yields
                        // TRY_HARDER set to true.
                        if (type.getValueType().equals(Void.class)) {
                            hints.put(type, Boolean.TRUE);
                        } else {
                            Object value = bundle.get(key);
                            // A value of the wrong type, or a null value, fails isInstance; it is
                            // logged and left out of the map.
                            if (type.getValueType().isInstance(value)) {
                                hints.put(type, value);
                            } else {
                                Log.w(TAG, "Ignoring hint " + type + " because it is not assignable from " + value);
                            }
                        }
                    }
                }
            }
            Log.i(TAG, "Hints from the Intent: " + hints);
            return hints;
        }
        // Null here means the Intent had no extras, which differs from an empty map, meaning
        // extras were present but none matched.
        return null;
    }
}
