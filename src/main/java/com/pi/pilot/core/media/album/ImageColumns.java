/*
 * Adds location column names matching ImageDetail's three coordinate fields.
 */
package com.pi.pilot.core.media.album;

public interface ImageColumns extends BaseColumns {

    String longitude = "longitude";
    String latitude = "latitude";
    String altitude = "altitude";
}
