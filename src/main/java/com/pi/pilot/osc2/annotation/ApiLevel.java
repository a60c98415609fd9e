/*
 * Integer constants one through four; the annotation declares no elements.
 */
package com.pi.pilot.osc2.annotation;

public @interface ApiLevel {
    int _1 = 1;
    int _2 = 2;
    int _3 = 3;
    int _4 = 4;
}
