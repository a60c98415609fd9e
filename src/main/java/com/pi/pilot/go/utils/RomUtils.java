/*
 * A check is true when the build's manufacturer or brand equals one of its names, ignoring case.
 * For example, a Redmi phone counts as Xiaomi and a OnePlus as Oppo.
 */
package com.pi.pilot.go.utils;

import android.os.Build;

/**
 * Tells which vendor's system the phone runs, from its build manufacturer and brand.
 */
public final class RomUtils {

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isXiaomi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    /**
     * The match is exact, so "xiaomi inc" would not count.
     */
    private static boolean is(String vendor) {
        return vendor.equalsIgnoreCase(Build.MANUFACTURER) || vendor.equalsIgnoreCase(Build.BRAND);
    }
}
