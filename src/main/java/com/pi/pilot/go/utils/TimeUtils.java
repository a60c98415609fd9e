/*
 * Formats millisecond counts as clock text and parses colon-separated times back into a base-60
 * total.
 */
package com.pi.pilot.go.utils;

import android.text.TextUtils;

import com.pi.pilot.core.media.util.LogHelper;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TimeUtils {

    public static String formatTime(int time){
        // SimpleDateFormat treats the int as milliseconds since the epoch, and in GMT this prints
        // the elapsed time, wrapping every 24 hours. A leading "00" hour is dropped: 65000 gives
        // "01:05", while 3725000 gives "01:02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String hms = formatter.format(time);
        return hms.startsWith("00") ?
                hms.substring(hms.indexOf(":") + 1) : hms;
    }

    public static String formatTimeString(String input){
        String result;
        try {
            // Non-numeric input is returned unchanged instead of throwing.
            result = formatTime(Integer.parseInt(input));
        } catch (NumberFormatException e) {
            result = input;
            e.printStackTrace();
        }
        return result;
    }

    public static int parseTimeString(String time) {
        int result = 0;
        if (!TextUtils.isEmpty(time)) {
            String[] split = time.split(":");
            int bias = split.length - 1;
            // Walks from the last part, weighting each part by a power of 60: "1:02:05" gives 5 +
            // 2·60 + 1·3600 = 3725, and "90" gives 90. Null or empty input gives 0.
            for (int i = bias; i >= 0; i--) {
                result += Integer.parseInt(split[i]) * (int) Math.pow(60, (bias - i));
            }
        }
        LogHelper.d("TAG", "toInt time = " + result);
        return result;
    }
}
