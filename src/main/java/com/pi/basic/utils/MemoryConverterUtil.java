package com.pi.basic.utils;

import java.util.Locale;

/**
 * Sizes as text. Each constant is the unit its convert takes: B.convert(1536) gives "1.50KB".
 */
public enum MemoryConverterUtil {
    B;

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * The size in the largest unit it reaches, with two decimals.
     */
    public String convert(long size) {
        double value = size;
        int unit = ordinal();
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }
}
