/*
 * Holds one mutable static debug switch, false by default.
 */
package com.pi.pilot.open.client;

public class ClientConfig {
    public static boolean DEBUG = false;
}
