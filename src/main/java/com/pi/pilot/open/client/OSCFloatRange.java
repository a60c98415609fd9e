/*
 * Holds an inclusive float range: with from 1.0 and to 2.0, inRange(2.0) is true.
 */
package com.pi.pilot.open.client;

public class OSCFloatRange {
    public final float from;
    public final float to;

    public OSCFloatRange(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public boolean inRange(float value) {
        return from <= value && value <= to;
    }
}
