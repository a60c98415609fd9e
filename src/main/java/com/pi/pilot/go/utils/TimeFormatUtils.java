/*
 * Converts seconds or milliseconds into zero-padded clock strings, and parses h:m:s back into
 * seconds, formatting with the default locale.
 */
package com.pi.pilot.go.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public final class TimeFormatUtils {

    /**
     * Hours do not wrap: 3725 gives "01:02:05" and 90000 gives "25:00:00".
     */
    public static String formatSecondsToHms(int seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / 60) / 60;
        return String.format(Locale.getDefault(),
                "%1$02d:%2$02d:%3$02d", h, m, s);
    }

    /**
     * Truncates to whole seconds and lets minutes go past 59: 61999 ms gives "01:01", and
     * 3,600,000 ms gives "60:00".
     */
    public static String formatMsToMinSec(long milliseconds) {
        long s = (milliseconds / 1000) % 60;
        long m = (milliseconds / 1000) / 60;
        return String.format(Locale.getDefault(), "%1$02d:%2$02d", m, s);
    }

    public static String formatMsRoundedToMinSec(long milliseconds) {
        // Rounds half up to whole seconds before splitting: 59500 ms becomes 60 and prints
        // "01:00", while 59499 ms prints "00:59".
        milliseconds = BigDecimal
                .valueOf(milliseconds)
                .divide(BigDecimal.valueOf(1000), RoundingMode.HALF_UP)
                .intValue();
        long s = (milliseconds) % 60;
        long m = (milliseconds) / 60;
        return String.format(Locale.getDefault(), "%1$02d:%2$02d", m, s);
    }

    public static long parseHmsToSeconds(String timeString) {
        String[] split = timeString.split(":");
        // Only h:m:s strings are parsed: "01:02:05" gives 3725, any other number of parts gives 0,
        // and non-numeric parts throw NumberFormatException.
        if (split.length == 3) {
            int h, m, s;
            h = Integer.parseInt(split[0]);
            m = Integer.parseInt(split[1]);
            s = Integer.parseInt(split[2]);
            return 0 + 60 * 60 * h + 60 * m + s;
        }
        return 0;
    }
}
