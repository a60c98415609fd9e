/*
 * Holds the bounds min 4 and max 30 for a bottom logo size.
 */
package com.pi.pilot.open.core.annotation;

public @interface PiBottomLogoSize {

    int min = 4;

    int max = 30;
}
