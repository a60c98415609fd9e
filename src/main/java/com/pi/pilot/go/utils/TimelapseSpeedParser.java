/*
 * Maps each timelapse speed label to a fixed int interval by exact string comparison; every label
 * has two spaces before the parenthesis.
 */
package com.pi.pilot.go.utils;

public class TimelapseSpeedParser {
    public static int getIntervalForSpeed(String s) {
        if ("10x  (0.3spf)".equals(s)) {
            return 333;
        } else if ("20x  (0.6spf)".equals(s)) {
            return 666;
        } else if ("50x  (1.7spf)".equals(s)) {
            return 1665;
        } else if ("100x  (3.3spf)".equals(s)) {
            return 3330;
        } else if ("200x  (6.6spf)".equals(s)) {
            return 6660;
        } else if ("500x  (16.7spf)".equals(s)) {
            return 16650;
        } else if ("1000x  (33.3spf)".equals(s)) {
            return 33300;
        } else if ("2000x  (66.6spf)".equals(s)) {
            return 66600;
        } else if ("5000x  (2.8mpf)".equals(s)) {
            return 166500;
        } else if ("10000x  (5.6mpf)".equals(s)) {
            return 333000;
        }
        // Any label that matches none of the cases, including null, returns 1.
        return 1;
    }
}
