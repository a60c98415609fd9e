/*
 * Lists ISO labels for manual exposure, from 100 to 3200.
 */
package com.pi.pilot.open.core.annotation;

public @interface PiProIsoManual {
    String[] showNames = {"100", "200", "400", "600", "800", "1600", "3200"};
}
