package com.pi.basic.utils;

/**
 * Date patterns for SimpleDateFormat, by the fields they hold. The _CN and _EN pairs are the same
 * fields in Chinese and English order.
 */
public enum DateStyle {
    YYYY_MM_EN("MMM yyyy"),
    YYYY_MM_CN("yyyy年MM月"),
    MM_DD_EN("MMM dd"),
    MM_DD_CN("MM月dd日"),
    YYYY_MM_DD_CN("yyyy年MM月dd日"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    /** The digits of a timestamp file name, such as 20190523143015123. */
    YYYY_MM_DD_HH_MM_SS_SSS("yyyyMMddHHmmssSSS"),
    YYYYMMDD_T_HHMMSS_SSS("yyyyMMdd'T'HHmmss.SSS"),
    YYYYMMDD_HHMMSS("yyyyMMdd_HHmmss"),
    HH_MM("HH:mm");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
