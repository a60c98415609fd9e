/*
 * Lists EV steps from -4 to 4 in order.
 */
package com.pi.pilot.open.core.annotation;

public @interface PiProEv {

    int[] values = {-4, -3, -2, -1, 0, 1, 2, 3, 4};

}
