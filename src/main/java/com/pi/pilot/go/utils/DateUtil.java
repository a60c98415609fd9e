package com.pi.pilot.go.utils;

import com.pi.basic.utils.DateStyle;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * format date with DateStyle pattern
     *
     * @param date      date to format
     * @param dateStyle date style
     * @return format date with given dateStyle
     */
    public static final String formatDate(Date date, DateStyle dateStyle) {
        // A null style or a null date gives null.
        return dateStyle != null ? formatDateWithPattern(date, dateStyle.getValue()) : null;
    }

    /**
     * format date with date pattern
     *
     * @param date     date to format
     * @param datePatt date pattern
     * @return format date with given date pattern
     */
    public static final String formatDateWithPattern(Date date, String datePatt) {
        try {
            if (date != null) {
                // Uses the default locale; an invalid pattern is caught and gives null.
                SimpleDateFormat df = new SimpleDateFormat();
                df.applyPattern(datePatt);
                return df.format(date);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String formatYearMonthDay(String dateStr) {
        // Expects a colon-separated date, then the time and a numeric zone offset; unparseable
        // input is returned unchanged.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy:MM:dd HH:mm:ssZZZ", Locale.getDefault());
        Date d;
        try {
            d = fmt.parse(dateStr);
            return formatDate(d, DateStyle.YYYY_MM_DD_CN);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * format short timestamp whose year lacks the century digits
     *
     * @param shortStamp short timestamp
     * @param dateStyle  date style
     * @return format date string with given date style
     */
    public static String formatShortTimestamp(String shortStamp, DateStyle dateStyle) {
        // Prefixes "20" to the two-digit year and drops everything from the first dot on; input
        // without a dot throws StringIndexOutOfBoundsException.
        shortStamp = "20" + shortStamp.substring(0, shortStamp.indexOf("."));
        Date date = parseDateWithStyle(shortStamp, DateStyle.YYYY_MM_DD_HH_MM_SS_SSS);
        // An unparseable stamp gives an empty string rather than null.
        return (date == null) ? "" : formatDate(date, dateStyle);
    }

    /**
     * parse string to date automatically
     *
     * @param dateStr date string
     * @return date object
     */
    public static Date parseDateAuto(String dateStr) {
        // The compact style is tried first, then the plain style; null if neither matches.
        Date d = parseDateWithStyle(dateStr, DateStyle.YYYYMMDD_T_HHMMSS_SSS);
        if (d == null) {
            d = parseDateWithStyle(dateStr, DateStyle.YYYY_MM_DD_HH_MM_SS);
        }
        return d;
    }

    /**
     * parse date string with date style
     *
     * @param dateStr   date string
     * @param dateStyle date style
     * @return date object
     */
    public static Date parseDateWithStyle(String dateStr, DateStyle dateStyle) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateStyle.getValue());
            // The ParsePosition overload returns null instead of throwing on failure, and it
            // ignores trailing text after a match.
            return dateFormat.parse(dateStr, new ParsePosition(0));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * format date to String automatically
     *
     * @param dateStr   date string
     * @param dateStyle date style
     * @return format date with given date style
     */
    public static String formatDateString(String dateStr, DateStyle dateStyle) {
        return formatDate(parseDateAuto(dateStr), dateStyle);
    }

    public static Date parseCompactDate(String dateStr) {
        // Null and unparseable input both give null without logging.
        Date d = null;
        try {
            d = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS", Locale.getDefault()).parse(dateStr);
        } catch (ParseException | NullPointerException ignored) {
        }
        return d;
    }

    public static Date parseColonDate(String dateStr) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy:MM:dd HH:mm:ssZZZ", Locale.getDefault());
        Date d = null;

        try {
            d = fmt.parse(dateStr);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return d;
    }

    public static String formatHourMinute(String dateStr) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy:MM:dd HH:mm:ssZZZ", Locale.getDefault());
        Date d;

        try {
            d = fmt.parse(dateStr);
            return formatDate(d, DateStyle.HH_MM);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    public static String formatAnyDate(String dateStr, DateStyle dateStyle) {
        // Order matters: compact, then colon-separated, then YYYYMMDD_HHMMSS, and the first
        // success wins; if none matches, the input is returned unchanged.
        Date d = parseCompactDate(dateStr);
        if (d == null) {
            d = parseColonDate(dateStr);
        }

        if (d == null) {
            d = parseDateWithStyle(dateStr, DateStyle.YYYYMMDD_HHMMSS);
        }

        return d != null ? formatDate(d, dateStyle) : dateStr;
    }

    public static String formatDateTime(String dateStr) {
        Date d = parseCompactDate(dateStr);
        if (d == null) {
            d = parseColonDate(dateStr);
        }

        return d != null ? formatDate(d, DateStyle.YYYY_MM_DD_HH_MM_SS) : dateStr;
    }

    public static String formatFileTime(long time) {
        // Contains no colons or spaces, so it can be used in file names; uses the default locale
        // and time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        return fmt.format(new Date(time));
    }

}
