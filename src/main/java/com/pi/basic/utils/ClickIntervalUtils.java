/*
 * Process-wide click debounce: isTooFrequent returns true while fewer than interval ms have passed
 * since the last accepted call, and every caller shares one static timestamp.
 */
package com.pi.basic.utils;

/**
 * 点击防抖
 *
 */
public class ClickIntervalUtils {

    public static long lastTime;

    public ClickIntervalUtils() {
    }

    public static boolean isTooFrequent(long interval) {
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastTime) < interval) {
            return true;
        } else {
            lastTime = currentTime;
            return false;
        }
    }

}
