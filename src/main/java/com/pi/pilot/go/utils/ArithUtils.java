package com.pi.pilot.go.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for progress values. divide keeps two decimals, rounding half up, so
 * 300 * 100.0 / 1200 gives 25.0.
 */
public class ArithUtils {

    public static double multiply(long value, double factor) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(factor)).doubleValue();
    }

    public static double divide(double value, long divisor) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
