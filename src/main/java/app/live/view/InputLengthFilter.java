package app.live.view;

import android.text.InputFilter;
import android.text.Spanned;

import com.pi.pilot.go.utils.StringUtils;

/**
 * Keeps a share title within 120 width units (StringUtils.getStringWidth: wide characters count 2),
 * the most the share server takes. Typed or pasted text is cut where it would go past the limit.
 */
public class InputLengthFilter implements InputFilter {
    public static final int MAX_WIDTH = 120;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        int room = MAX_WIDTH - StringUtils.getStringWidth(kept);
        int cut = start;
        while (cut < end && room >= StringUtils.getStringWidth(source.subSequence(start, cut + 1).toString())) {
            cut++;
        }
        return cut == end ? null : source.subSequence(start, cut);
    }
}
