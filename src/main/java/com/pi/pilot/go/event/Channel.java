/*
 * String constants for three distribution channel names and one app package name, compared as
 * plain strings.
 */
package com.pi.pilot.go.event;

public class Channel {

    public static final String GOOGLE_CHANNEL = "google";
    public static final String SYSTEM_STORE_CHANNEL = "system_store";
    public static final String WEB_CHANNEL = "webside";

    public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";

}
