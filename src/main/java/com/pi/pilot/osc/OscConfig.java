/*
 * Holds one mutable, process-wide debug flag that stays false until code assigns it.
 */
package com.pi.pilot.osc;

public class OscConfig {

    public static boolean DEBUG = false;
}
